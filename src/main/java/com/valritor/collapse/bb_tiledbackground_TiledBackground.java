/*
 * A sprite whose size follows its scene, or the device size until a scene is set, and whose
 * content repeats the image from the top-left corner at a fixed scale.
 */
package com.valritor.collapse;

/**
 * Covers its scene from the top left with the image repeated, each copy at the given scale.
 */
class bb_tiledbackground_TiledBackground extends bb_sprite_Sprite{
	float f_scale=1.0f;
	public bb_tiledbackground_TiledBackground g_new(bb_graphics_Image t_image,float t_scale){
		super.g_new3();
		f_image=t_image;
		f_scale=t_scale;
		// With the anchor at 0,0 the node's position is its top-left, so the tiles start there.
		m_setAnchorPoint(0.0f,0.0f);
		m_setSize((float)bb_graphics.bb_graphics_DeviceWidth(),(float)bb_graphics.bb_graphics_DeviceHeight(),false,false);
		return this;
	}
	@Override
	public void m_setScene(bb_scene_Scene t_scene){
		super.m_setScene(t_scene);
		if(t_scene!=null){
			m_setSize(t_scene.m_width(),t_scene.m_height(),false,false);
		}
	}
	@Override
	public void m_drawContent(){
		float t_w=f_image.m_Width()*f_scale;
		float t_h=f_image.m_Height()*f_scale;
		// Tiles keep coming while their top-left corner is inside the node, so the last row and
		// column may run past the edge: a 100-wide node with 30-wide tiles draws at x 0, 30, 60
		// and 90.
		for(float t_y=0.0f;t_y<m_height();t_y+=t_h){
			for(float t_x=0.0f;t_x<m_width();t_x+=t_w){
				bb_graphics.bb_graphics_DrawImage2(f_image,t_x,t_y,0.0f,f_scale,f_scale,0);
			}
		}
	}
}
