/*
 * A node that draws an image stretched to its own size, tinted by an RGB array, and then draws its
 * children inside the same transform and alpha.
 */
package com.valritor.collapse;

class bb_sprite_Sprite extends bb_node2d_Node2d{
	bb_graphics_Image f_image=null;
	/**
	 * The array is held by reference; setColor2 swaps in the caller's array.
	 */
	int[] f_color=bb_imagemanager_ImageManager.g_COLOR_WHITE;
	public bb_sprite_Sprite g_new(bb_graphics_Image t_image){
		super.g_new();
		m_setImage(t_image,true,true);
		return this;
	}
	public bb_sprite_Sprite g_new3(){
		super.g_new();
		return this;
	}
	public void m_setColor2(int[] t_rgb){
		f_color=t_rgb;
		// Only a visible sprite flags the director to redraw.
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_setImage(bb_graphics_Image t_image,boolean t_scaleChildren,boolean t_repositionChildren){
		f_image=t_image;
		if(t_image!=null){
			// Sizing to the image makes drawContent's scale 1; the two flags are passed on to
			// setSize for the children.
			m_setSize((float)t_image.m_Width(),(float)t_image.m_Height(),t_scaleChildren,t_repositionChildren);
		}
	}
	/**
	 * Draws this node's own content in local coordinates, from (0,0) to (width,height).
	 */
	public void m_drawContent(){
		if(f_image!=null){
			// Scale is node size over image size: a 64-wide image on a 128-wide node draws at 2.
			bb_graphics.bb_graphics_DrawImage2(f_image,0.0f,0.0f,0.0f,m_width()/(float)f_image.m_Width(),m_height()/(float)f_image.m_Height(),0);
		}
	}
	@Override
	public void m_draw(){
		if(f__visible){
			bb_graphics.bb_graphics_PushMatrix();
			float t_oldAlpha=bb_graphics.bb_graphics_GetAlpha();
			bb_graphics.bb_graphics_SetAlpha(m_alpha());
			bb_graphics.bb_graphics_Translate(m_x(),m_y());
			bb_graphics.bb_graphics_Rotate(m_angle());
			// After translating to the position and rotating, shifting by anchor times size puts
			// the anchor point on (x,y): anchor 0.5 on a 40-wide node shifts by -20.
			bb_graphics.bb_graphics_Translate(-m_width()*m_anchorX(),-m_height()*m_anchorY());
			bb_graphics.bb_graphics_SetColor((float)f_color[0],(float)f_color[1],(float)f_color[2]);
			m_drawContent();
			// White is restored before the children draw, so this sprite's tint does not carry
			// into them.
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			for(int t_index=0;t_index<f_children.m_Size();t_index=t_index+1){
				f_children.m_Get(t_index).m_draw();
			}
			// Alpha is put back to the value saved on entry, which a parent sprite may have set,
			// rather than reset.
			bb_graphics.bb_graphics_SetAlpha(t_oldAlpha);
			bb_graphics.bb_graphics_PopMatrix();
		}
	}
}
