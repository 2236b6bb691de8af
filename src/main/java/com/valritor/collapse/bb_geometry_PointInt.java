/*
 * The integer version of the float point: x and y start at zero, and g_new2 sets both.
 */
package com.valritor.collapse;

class bb_geometry_PointInt{
	int f_x;
	int f_y;
	public bb_geometry_PointInt g_new(){
		return this;
	}
	public bb_geometry_PointInt g_new2(int x,int y){
		this.f_x=x;
		this.f_y=y;
		return this;
	}
	public bb_geometry_PointInt(){
		f_x=0;
		f_y=0;
	}
}
