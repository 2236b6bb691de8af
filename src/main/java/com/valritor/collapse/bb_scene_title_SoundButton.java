/*
 * Sprite button that flips the sound manager's enabled flag when touched. It swaps between on and
 * off icons to match the flag and keeps its on-screen height across the swap.
 */
package com.valritor.collapse;

class bb_scene_title_SoundButton extends bb_sprite_Sprite implements bb_scene_IUserInputReceiver{
	public void m_changeImage(){
		if(bb_director.bb_director_soundManager.m_soundEnabled2()){
			m_setImage(bb_imagemanager_ImageManager.g_getCached("sound_on.png",1),true,true);
		}else{
			m_setImage(bb_imagemanager_ImageManager.g_getCached("sound_off.png",1),true,true);
		}
	}
	public bb_scene_title_SoundButton g_new(){
		super.g_new3();
		m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		m_changeImage();
		return this;
	}
	public void m_setSoundImage(){
		// The height is saved before the image swap so the new icon can be scaled back to the same
		// displayed height.
		float height=m_height();
		m_changeImage();
		m_resizeBy2(height/m_height(),true,true);
	}
	public boolean m_receiveInput(){
		boolean eventProcessed=false;
		if(m_visible() && (bb_input.bb_input_TouchHit(0)!=0)){
			if(m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				// The click sound is played before the flag flips.
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				bb_director.bb_director_soundManager.m_soundEnabled(!bb_director.bb_director_soundManager.m_soundEnabled2());
				m_setSoundImage();
				eventProcessed=true;
			}
		}
		return eventProcessed;
	}
}
