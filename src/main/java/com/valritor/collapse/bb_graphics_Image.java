/*
 * Cuts one surface into equal frames side by side. The frame width is integer division, e.g. 100
 * pixels over 3 frames gives 33, and the handle offsets every draw.
 */
package com.valritor.collapse;

class bb_graphics_Image{
	static int g_DefaultFlags;
	gxtkSurface f_surface=null;
	int f_width=0;
	int f_height=0;
	float f_tx=0.0f;
	float f_ty=0.0f;
	public bb_graphics_Image g_new(gxtkSurface t_surf,int t_nframes,int t_flags){
		f_surface=t_surf;
		f_width=t_surf.Width()/t_nframes;
		f_height=t_surf.Height();
		return this;
	}
	public int m_Width(){
		return f_width;
	}
	public int m_Height(){
		return f_height;
	}
	public int m_SetHandle(float t_tx,float t_ty){
		f_tx=t_tx;
		f_ty=t_ty;
		return 0;
	}
}
