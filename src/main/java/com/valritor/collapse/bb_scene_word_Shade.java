/*
 * Darkens the screen behind a zoomed picture by fading to 0.85 alpha, then fades it out and hides
 * it. Clearing actions first keeps an earlier fade-out's callback from hiding a shade just shown
 * again.
 */
package com.valritor.collapse;

class bb_scene_word_Shade extends bb_sprite_Sprite implements bb_action_IActionCallback{
	public void m_show(boolean on){ 
		m_removeAllActions();
		if(on){
			m_setAlpha(0.0f,true);
			m_visible2(true);
			m_addAction((new bb_fade_FadeAction()).g_new(this,.85f,0.25f,null));
		}else{
			m_addAction((new bb_fade_FadeAction()).g_new(this,.0f,0.25f,this));
		}
	}
	public bb_scene_word_Shade g_new(){ 
		super.g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_black.png",1));
		return this;
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d source){
		m_visible2(false);
	}
}
