/*
 * Wraps a single gxtkGraphics device, which must be set before anything else here runs, and keeps
 * a current transform matrix with a float stack for saving it. Transform calls change only the
 * local matrix, and DrawImage copies that matrix to the device before every draw. Alpha is
 * remembered locally, so GetAlpha needs no device call.
 */
package com.valritor.collapse;

class bb_graphics{
	static gxtkGraphics bb_graphics_device;
	static bb_geometry_Matrix bb_graphics_matrix=new bb_geometry_Matrix().g_new();
	/**
	 * Room for 64 saved matrices of six floats each; bb_graphics_matrixSp counts floats, so it
	 * moves in steps of six.
	 */
	static float[] bb_graphics_matrixStack=new float[6*64];
	static int bb_graphics_matrixSp;
	static float bb_graphics_alpha=1.0f;
	public static int bb_graphics_SetGraphicsDevice(gxtkGraphics t_dev){
		bb_graphics_device=t_dev;
		return 0;
	}
	public static int bb_graphics_DeviceWidth(){
		return bb_graphics_device.Width();
	}
	public static int bb_graphics_DeviceHeight(){
		return bb_graphics_device.Height();
	}
	public static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=bb_graphics_device.LoadSurface(bb_data.bb_data_FixDataPath(t_path));
		// Gives null when the device returns no surface, so callers must check before drawing.
		return t_surf!=null ? new bb_graphics_Image().g_new(t_surf,t_frameCount,t_flags) : null;
	}
	/**
	 * Resets the matrix, alpha and colour at the start of each frame; the picture is not cleared.
	 */
	public static int bb_graphics_BeginRender(){
		bb_graphics_matrix.m_setIdentity();
		// Emptying the stack each frame stops pushes left over from the last frame from carrying
		// on.
		bb_graphics_matrixSp=0;
		bb_graphics_SetAlpha(1.0f);
		bb_graphics_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public static int bb_graphics_PushMatrix(){
		bb_geometry_Matrix t_m=bb_graphics_matrix;
		float[] t_s=bb_graphics_matrixStack;
		int t_sp=bb_graphics_matrixSp;
		// The order ix, iy, jx, jy, tx, ty is the order in which PopMatrix passes the values back
		// to m_setMatrix.
		t_s[t_sp]=t_m.f__ix;
		t_s[t_sp+1]=t_m.f__iy;
		t_s[t_sp+2]=t_m.f__jx;
		t_s[t_sp+3]=t_m.f__jy;
		t_s[t_sp+4]=t_m.f__tx;
		t_s[t_sp+5]=t_m.f__ty;
		bb_graphics_matrixSp=t_sp+6;
		return 0;
	}
	public static int bb_graphics_PopMatrix(){
		int t_sp=bb_graphics_matrixSp-6;
		float[] t_s=bb_graphics_matrixStack;
		bb_graphics_matrix.m_setMatrix(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
		bb_graphics_matrixSp=t_sp;
		return 0;
	}
	public static int bb_graphics_Translate(float t_x,float t_y){
		bb_graphics_matrix.m_translate(t_x,t_y);
		return 0;
	}
	public static int bb_graphics_Rotate(float t_angle){
		bb_graphics_matrix.m_rotate(t_angle);
		return 0;
	}
	public static int bb_graphics_Scale(float t_x,float t_y){
		bb_graphics_matrix.m_scale(t_x,t_y);
		return 0;
	}
	public static int bb_graphics_SetAlpha(float t_alpha){
		bb_graphics_alpha=t_alpha;
		bb_graphics_device.SetAlpha(t_alpha);
		return 0;
	}
	public static float bb_graphics_GetAlpha(){
		return bb_graphics_alpha;
	}
	public static int bb_graphics_SetColor(float t_r,float t_g,float t_b){
		bb_graphics_device.SetColor(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * Draws the frame's top left corner at (x,y) minus the image's handle, under the current matrix.
	 */
	public static int bb_graphics_DrawImage(bb_graphics_Image t_image,float t_x,float t_y,int t_frame){
		bb_geometry_Matrix t_m=bb_graphics_matrix;
		bb_graphics_device.SetMatrix(t_m.f__ix,t_m.f__iy,t_m.f__jx,t_m.f__jy,t_m.f__tx,t_m.f__ty);
		// The source rectangle starts at frame times frame width on row 0, e.g. frame 2 of 32-wide
		// frames starts at x 64.
		bb_graphics_device.DrawSurface2(t_image.f_surface,t_x-t_image.f_tx,t_y-t_image.f_ty,t_frame*t_image.f_width,0,t_image.f_width,t_image.f_height);
		return 0;
	}
	public static int bb_graphics_DrawImage2(bb_graphics_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// Saving and restoring the matrix keeps this draw's translation, rotation and scale from
		// reaching later draws; drawing at the origin puts the handle on the translated point.
		bb_graphics_PushMatrix();
		bb_graphics_Translate(t_x,t_y);
		bb_graphics_Rotate(t_rotation);
		bb_graphics_Scale(t_scaleX,t_scaleY);
		bb_graphics_DrawImage(t_image,0.0f,0.0f,t_frame);
		bb_graphics_PopMatrix();
		return 0;
	}
}
