/*
 * Draws the top bar of a word level (level title, solved counter, coin total, exit button) and
 * runs a help flag that appears after a delay and then pulses. m_init3 fills the labels for a
 * level and calls m_resetHelpButton, which restarts the delay timer. When that timer completes,
 * m_onActionComplete shows the flag and starts the pulse timer. Each pulse completion nudges the
 * flag and tweens it back. Tapping the visible flag opens the scene's help dialog and hides the
 * flag, which also removes both timers until the next reset.
 */
package com.valritor.collapse;

class bb_scene_word_HeaderArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver, bb_action_IActionCallback{
	bb_coincounter_CoinCounter f_coinCounter= null;
	bb_sprite_Sprite f_helpButton= null;
	/**
	 * Y where the flag is fully tucked up; with its top-left-style anchor this puts its lower edge
	 * on the header's bottom.
	 */
	float f_hiddenHelpButtonY= .0f;
	/**
	 * Resting Y, one tenth of the flag's height past the hidden Y; for a flag 100 high the slide
	 * covers 90 units.
	 */
	float f_finalHelpButtonY= .0f;
	boolean f_helpEnabled= false;
	bb_timer_TimerAction f_pulseTimer= null;
	bb_label_Label f_levelLabel= null;
	/**
	 * Word total cached by m_init3 so m_updateSolvedCount can rebuild the label without reading
	 * level data again; it stays 0 until m_init3 runs.
	 */
	int f_wordCount= 0;
	bb_label_Label f_wordLabel= null;
	bb_timer_TimerAction f_initialDelayTimer= null;
	bb_sprite_Sprite f_exitButton= null;
	bb_sprite_Sprite f_questionMark= null;
	/**
	 * Showing starts the flag at the hidden Y, slides it to the resting Y, and (re)starts the
	 * pulse timer. Hiding also cancels the pending delay timer, so no later completion can re-show
	 * the flag.
	 */
	public void m_showHelpButton(boolean on){ 
		if(on){
			f_helpButton.m_visible2(true);
			f_helpButton.m_setPosition(f_helpButton.m_x(),f_hiddenHelpButtonY);
			f_helpButton.m_addAction((new bb_move_MoveToWithTweenAction()).g_new(f_helpButton,f_helpButton.m_x(),f_finalHelpButtonY,750,null,23));
			f_helpEnabled=true;
			f_pulseTimer.m_reset();
			m_addAction(f_pulseTimer);
		}else{
			f_helpButton.m_visible2(false);
			f_helpButton.m_removeAllActions();
			f_helpEnabled=false;
			m_removeAction(f_pulseTimer);
			m_removeAction(f_initialDelayTimer);
		}
	}
	public void m_resetHelpButton(){ 
		m_showHelpButton(false);
		// The delay timer is reset before being re-added so it counts its full length again; the
		// hasAction check keeps it from being attached twice.
		f_initialDelayTimer.m_reset();
		if(!m_hasAction(f_initialDelayTimer)){
			m_addAction(f_initialDelayTimer);
		}
	}
	/**
	 * The level index is displayed as level+1, so level 0 reads as 1. The word label reads like
	 * "<solved> 2 <of> 5" for solved 2 and a total of 5. Removing all actions first drops any
	 * timers still running from a previous level before the reset re-adds the delay timer.
	 */
	public void m_init3(int level,int solved){
		m_removeAllActions();
		m_showHelpButton(false);
		f_levelLabel.m_setText(bb_textmanager_TextManager.g_level[bb_data2_Data.g_language]+" "+String.valueOf(level+1));
		f_wordCount=bb_data2_Data.g_getWordCount(level);
		f_wordLabel.m_setText(bb_textmanager_TextManager.g_solved[bb_data2_Data.g_language]+" "+String.valueOf(solved)+" "+bb_textmanager_TextManager.g_of[bb_data2_Data.g_language]+" "+String.valueOf(f_wordCount));
		f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		m_resetHelpButton();
	}
	public void m_updateSolvedCount(int solved){
		f_wordLabel.m_setText(bb_textmanager_TextManager.g_solved[bb_data2_Data.g_language]+" "+String.valueOf(solved)+" "+bb_textmanager_TextManager.g_of[bb_data2_Data.g_language]+" "+String.valueOf(f_wordCount));
	}
	public boolean m_receiveInput(){ 
		// An exit tap plays a sound and asks the scene to exit, then falls through to the help
		// check; only a help tap returns true to consume the touch.
		if(bb_input.bb_input_TouchHit(0)!=0){
			if(f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				((bb_scene_word_WordScene)m_scene()).m_exitScene(true);
			}
			if(f_helpButton.m_visible() && f_helpButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				((bb_scene_word_WordScene)m_scene()).f_helpDialog.m_show(true);
				m_showHelpButton(false);
				return true;
			}
		}
		return false;
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d source){
		// Actions are matched by identity, so only these two timer instances drive the flag.
		if(action==f_pulseTimer){
			// Each pulse moves the flag 7% of its height beyond the resting Y and tweens it back;
			// for a flag 100 high it jumps 7 units.
			f_helpButton.m_setPosition(f_helpButton.m_x(),f_finalHelpButtonY+f_helpButton.m_height()*0.07f);
			f_helpButton.m_addAction((new bb_move_MoveToWithTweenAction()).g_new(f_helpButton,f_helpButton.m_x(),f_finalHelpButtonY,500,null,23));
		}else if(action==f_initialDelayTimer){
			m_showHelpButton(true);
		}
	}
	/**
	 * The background strip starts at x = height and is width-height wide, leaving a square of side
	 * height at the left for the exit button. The labels are scaled to 60% and 45% of the header
	 * height. The word label overlaps the level label's bottom by 20% of that label's height.
	 */
	public bb_scene_word_HeaderArea g_new(float width,float height){ 
		super.g_new();
		m_setSize(width,height,true,true);
		bb_sprite_Sprite bgSprite=(new bb_sprite_Sprite()).g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		bgSprite.m_setSize(width-height,height,true,true);
		bgSprite.m_setAnchorPoint(0.0f,0.0f);
		bgSprite.m_setPosition(height,0);
		bgSprite.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_FADED_GREEN);
		m_addChild(bgSprite);
		f_levelLabel=(new bb_label_Label()).g_new("level",bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		f_levelLabel.m_resizeBy2(0.6f*height/f_levelLabel.m_height(),true,true);
		f_levelLabel.m_setAnchorPoint(.5f,0.0f);
		f_levelLabel.m_setPosition(width*.5f,height*0.03f);
		m_addChild(f_levelLabel);
		f_wordLabel=(new bb_label_Label()).g_new("set 0 of 0",bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		f_wordLabel.m_resizeBy2(0.45f*height/f_wordLabel.m_height(),true,true);
		f_wordLabel.m_setAnchorPoint(0.5f,0.0f);
		f_wordLabel.m_setPosition(width*0.5f,f_levelLabel.m_bottom()-f_levelLabel.m_height()*0.2f);
		f_wordLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		m_addChild(f_wordLabel);
		f_exitButton=(new bb_sprite_Sprite()).g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		f_exitButton.m_resizeBy2(height/f_exitButton.m_height(),true,true);
		f_exitButton.m_setAnchorPoint(0.0f,0.0f);
		f_exitButton.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_FADED_ORANGE);
		m_addChild(f_exitButton);
		bb_sprite_Sprite arrow=(new bb_sprite_Sprite()).g_new(bb_imagemanager_ImageManager.g_getCached("arrow.png",1));
		arrow.m_resizeBy2(f_exitButton.m_height()*.5f/arrow.m_height(),true,true);
		arrow.m_setPosition(f_exitButton.m_width()*.45f,f_exitButton.m_height()*.5f);
		f_exitButton.m_addChild(arrow);
		f_coinCounter=(new bb_coincounter_CoinCounter()).g_new(0.7f*height,bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		f_coinCounter.m_setAnchorPoint(1.0f,0.5f);
		f_coinCounter.m_setPosition(width,height*0.45f);
		f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		m_addChild(f_coinCounter);
		f_helpButton=(new bb_sprite_Sprite()).g_new(bb_imagemanager_ImageManager.g_getCached("flag.png",1));
		f_helpButton.m_resizeBy2(height/f_helpButton.m_width(),true,true);
		f_helpButton.m_setAnchorPoint(1.0f,0.0f);
		// These two Y values must be computed after the flag is resized, because both depend on
		// its scaled height.
		f_finalHelpButtonY=m_bottom()-f_helpButton.m_height()*.1f;
		f_hiddenHelpButtonY=m_bottom()-f_helpButton.m_height();
		f_helpButton.m_setPosition(f_coinCounter.m_x(),f_hiddenHelpButtonY);
		// The flag is added with z -1 and starts invisible; it only appears through
		// m_showHelpButton.
		m_addChild2(f_helpButton,-1);
		f_questionMark=(new bb_sprite_Sprite()).g_new(bb_imagemanager_ImageManager.g_getCached("question.png",1));
		f_questionMark.m_resizeBy2(f_helpButton.m_width()*.5f/f_questionMark.m_width(),true,true);
		f_questionMark.m_setAnchorPoint(.5f,1.0f);
		f_questionMark.m_setPosition(f_helpButton.m_width()*.52f,f_helpButton.m_height()*.68f);
		f_questionMark.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_YELLOW);
		f_helpButton.m_addChild(f_questionMark);
		f_helpButton.m_visible2(false);
		// Both timers report back to this header through m_onActionComplete.
		f_pulseTimer=(new bb_timer_TimerAction()).g_new(10000,0,this,true);
		f_initialDelayTimer=(new bb_timer_TimerAction()).g_new(3000,0,this,false);
		return this;
	}
	public bb_scene_word_HeaderArea g_new2(){ 
		super.g_new();
		return this;
	}
}
