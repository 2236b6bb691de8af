/*
 * A rectangle stored as left, top, right and bottom float edges, all zero by default. m_set
 * assigns all four edges, and g_new2 uses it to build a rectangle with those edges.
 */
package com.valritor.collapse;

class bb_geometry_RectF{
	float f_left;
	float f_top;
	float f_right;
	float f_bottom;
	public bb_geometry_RectF g_new(){
		return this;
	}
	public int m_set(float left,float top,float right,float bottom){
		this.f_left=left;
		this.f_top=top;
		this.f_right=right;
		this.f_bottom=bottom;
		return 0;
	}
	public bb_geometry_RectF g_new2(float left,float top,float right,float bottom){
		m_set(left,top,right,bottom);
		return this;
	}
	public bb_geometry_RectF(){
		f_left=0.0f;
		f_top=0.0f;
		f_right=0.0f;
		f_bottom=0.0f;
	}
}
