/*
 * A mutable 2D point with float coordinates, both starting at zero.
 */
package com.valritor.collapse;

class bb_drawingpoint_DrawingPoint{
	float f_x;
	float f_y;
	public bb_drawingpoint_DrawingPoint g_new(){
		return this;
	}
	public bb_drawingpoint_DrawingPoint(){
		f_x=0.0f;
		f_y=0.0f;
	}
}
