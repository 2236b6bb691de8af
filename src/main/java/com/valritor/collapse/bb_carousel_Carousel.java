package com.valritor.collapse;

/**
 * A window onto a column of tiles. The scroll position is the content's y, from 0 (top) down to
 * the window height minus the content height.
 */
class bb_carousel_Carousel extends bb_node2d_Node2d{
	int f_id=0;
	bb_carousel_ICarouselCallback f_callback=null;
	bb_node2d_Node2d f_content=null;
	boolean f_touching=false;
	boolean f_dragging=false;
	float f_startY=.0f;
	float f_startScroll=.0f;
	float f_touchX=.0f;
	float f_touchY=.0f;
	public bb_carousel_Carousel g_new(int t_id,bb_carousel_ICarouselCallback t_callback,float t_width,float t_height,boolean t_vertical){
		super.g_new();
		f_id=t_id;
		f_callback=t_callback;
		m_setSize(t_width,t_height,false,false);
		f_content=new bb_node2d_Node2d().g_new();
		f_content.m_setAnchorPoint(0.0f,0.0f);
		f_content.m_setSize(t_width,0.0f,false,false);
		m_addChild(f_content);
		return this;
	}
	/**
	 * Puts the tile below the last one, centred across the window, in a slot of its own size where
	 * it sits at its anchor, so its left and bottom are also its local left and bottom.
	 */
	public void m_addTile(bb_node2d_Node2d t_tile){
		float t_top=f_content.m_height();
		bb_node2d_Node2d t_slot=new bb_node2d_Node2d().g_new();
		t_slot.m_setAnchorPoint(0.0f,0.0f);
		t_slot.m_setSize(t_tile.m_width(),t_tile.m_height(),false,false);
		t_slot.m_setPosition((m_width()-t_tile.m_width())*0.5f,t_top);
		t_tile.m_setPosition(t_tile.m_width()*t_tile.m_anchorX(),t_tile.m_height()*t_tile.m_anchorY());
		t_slot.m_addChild(t_tile);
		f_content.m_addChild(t_slot);
		f_content.m_setSize(m_width(),t_top+t_tile.m_height(),false,false);
	}
	public float m_getScrollPosition(){
		return f_content.m_y();
	}
	public void m_setScrollPosition(float t_y){
		f_content.m_setPosition(0.0f,bb_math.bb_math_Clamp2(t_y,Math.min(0.0f,m_height()-f_content.m_height()),0.0f));
	}
	/**
	 * A touch that starts on the window is taken until it is let go. Moving it further than the
	 * scroll threshold makes it a drag; let go without a drag, it taps the tile under it, also when
	 * it is pressed and let go between two updates.
	 */
	public boolean m_receiveInput(){
		boolean t_down=bb_input.bb_input_TouchDown(0)!=0;
		if(t_down || !f_touching && bb_input.bb_input_TouchHit(0)!=0){
			float t_x=bb_input.bb_input_TouchX(0);
			float t_y=bb_input.bb_input_TouchY(0);
			if(!f_touching){
				if(bb_input.bb_input_TouchHit(0)==0 || !m_containsPoint(t_x,t_y)){
					return false;
				}
				f_touching=true;
				f_dragging=false;
				f_startY=t_y;
				f_startScroll=m_getScrollPosition();
			}else if(Math.abs(t_y-f_startY)>bb_director.bb_director_scrollThreshold){
				f_dragging=true;
			}
			if(f_dragging){
				m_setScrollPosition(f_startScroll+t_y-f_startY);
			}
			f_touchX=t_x;
			f_touchY=t_y;
			if(t_down){
				return true;
			}
		}
		if(!f_touching){
			return false;
		}
		f_touching=false;
		if(!f_dragging && m_containsPoint(f_touchX,f_touchY)){
			for(int t_i=0;t_i<f_content.f_children.m_Size();t_i=t_i+1){
				bb_node2d_Node2d t_tile=f_content.f_children.m_Get(t_i).f_children.m_Get(0);
				if(t_tile.m_containsPoint(f_touchX,f_touchY)){
					f_callback.m_onCarouselTileTap(f_id,t_tile,f_touchX,f_touchY);
					break;
				}
			}
		}
		return true;
	}
}
