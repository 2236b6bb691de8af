/*
 * One glyph of a bitmap font, holding its packed font index, position and size, its drawing
 * metrics, and an image loaded lazily from a resource name.
 */
package com.valritor.collapse;

class bb_bitmapchar_BitMapChar{
	int f_packedFontIndex=0;
	bb_drawingpoint_DrawingPoint f_packedPosition=new bb_drawingpoint_DrawingPoint().g_new();
	bb_drawingpoint_DrawingPoint f_packedSize=new bb_drawingpoint_DrawingPoint().g_new();
	bb_bitmapcharmetrics_BitMapCharMetrics f_drawingMetrics=new bb_bitmapcharmetrics_BitMapCharMetrics().g_new();
	bb_graphics_Image f_image=null;
	String f_imageResourceName="";
	String f_imageResourceNameBackup="";
	public bb_bitmapchar_BitMapChar g_new(){
		return this;
	}
	public int m_SetImageResourceName(String t_value){
		this.f_imageResourceName=t_value;
		return 0;
	}
	public boolean m_CharImageLoaded(){
		// An empty resource name counts as loaded, so after a load clears the name, later calls
		// skip loading; the name is kept in the backup field.
		return this.f_image!=null || this.f_imageResourceName.compareTo("")==0;
	}
	public int m_LoadCharImage(){
		if(!m_CharImageLoaded()){
			this.f_image=bb_graphics.bb_graphics_LoadImage(this.f_imageResourceName,1,bb_graphics_Image.g_DefaultFlags);
			// Setting the handle to the negated drawing offset shifts the drawn image by that
			// offset from the draw point.
			this.f_image.m_SetHandle(-this.f_drawingMetrics.f_drawingOffset.f_x,-this.f_drawingMetrics.f_drawingOffset.f_y);
			this.f_imageResourceNameBackup=this.f_imageResourceName;
			this.f_imageResourceName="";
		}
		return 0;
	}
}
