/*
 * Holds how one glyph is drawn: an offset point, a size point and a drawing width that starts at
 * 0.
 */
package com.valritor.collapse;

class bb_bitmapcharmetrics_BitMapCharMetrics{
	bb_drawingpoint_DrawingPoint f_drawingOffset=new bb_drawingpoint_DrawingPoint().g_new();
	bb_drawingpoint_DrawingPoint f_drawingSize=new bb_drawingpoint_DrawingPoint().g_new();
	float f_drawingWidth=0.0f;
	public bb_bitmapcharmetrics_BitMapCharMetrics g_new(){
		return this;
	}
}
