/*
 * A mutable float 2D point; g_new2 sets both coordinates and returns this for chaining.
 */
package com.valritor.collapse;

class bb_geometry_Point{
	float f_x;
	float f_y;
	public bb_geometry_Point g_new(){
		return this;
	}
	public bb_geometry_Point g_new2(float x,float y){
		this.f_x=x;
		this.f_y=y;
		return this;
	}
	public bb_geometry_Point(){
		f_x=0.0f;
		f_y=0.0f;
	}
}
