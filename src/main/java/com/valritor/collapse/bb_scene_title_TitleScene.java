/*
 * Title screen with play, reset, sound and language buttons plus a reset confirmation dialog that
 * starts hidden. All buttons stay hidden and touches are swallowed until the timer added in m_init
 * completes; m_onActionComplete then shows the buttons and sets f_isInitialized. While the dialog
 * is visible it receives every touch. Play opens the level scene and language opens the language
 * scene. The dialog reports back through m_onButtonPressed, where button 0 erases the saved data.
 */
package com.valritor.collapse;

class bb_scene_title_TitleScene extends bb_scene_Scene implements bb_popup_IDialogCallback,bb_action_IActionCallback{
	bb_scene_title_TileButton f_playButton=null;
	bb_scene_title_TileButton f_resetButton=null;
	bb_popup_ResetDialog f_resetDialog=null;
	bb_scene_title_SoundButton f_soundButton=null;
	bb_node2d_Node2d f_languageButton=null;
	/**
	 * Decides whether showing the buttons also shows reset; it is set from the all-levels-unlocked
	 * check and cleared after an erase.
	 */
	boolean f_isResetVisible=false;
	boolean f_isInitialized=false;
	/**
	 * Reset becomes visible only when show is true and f_isResetVisible is also true; hiding
	 * always hides it.
	 */
	public void m_showButtons(boolean show){
		f_languageButton.m_visible2(show);
		f_soundButton.m_visible2(show);
		f_playButton.m_visible2(show);
		if(show){
			f_resetButton.m_visible2(f_isResetVisible);
		}else{
			f_resetButton.m_visible2(false);
		}
	}
	public bb_scene_title_TitleScene g_new(){
		super.g_new();
		bb_tiledbackground_TiledBackground background=new bb_tiledbackground_TiledBackground().g_new(bb_imagemanager_ImageManager.g_getCached("bg.png",1),1.0f);
		m_addChild(background);
		f_playButton=new bb_scene_title_TileButton().g_new(bb_textmanager_TextManager.g_play[bb_data2_Data.g_language].toLowerCase(),false);
		// The smaller of two factors is used, so the word is at most 10% of the scene height and
		// 80% of its width.
		float scale=bb_math.bb_math_Min2(m_height()*0.1f/f_playButton.m_height(),m_width()*0.8f/f_playButton.m_width());
		f_playButton.m_resizeBy2(scale,true,true);
		f_playButton.m_setPosition(m_width()*0.5f,m_height()*0.35f);
		m_addChild(f_playButton);
		f_resetButton=new bb_scene_title_TileButton().g_new(bb_textmanager_TextManager.g_reset[bb_data2_Data.g_language].toLowerCase(),true);
		// The reset word is capped at 80% of the scaled play button's height and 80% of the scene
		// width.
		scale=bb_math.bb_math_Min2(f_playButton.m_height()*0.8f/f_resetButton.m_height(),m_width()*0.8f/f_resetButton.m_width());
		f_resetButton.m_resizeBy2(scale,true,true);
		f_resetButton.m_setPosition(m_width()*0.5f,m_height()*0.6f);
		m_addChild(f_resetButton);
		f_resetDialog=new bb_popup_ResetDialog().g_new(m_width()*0.7f,m_width()*0.7f,bb_textmanager_TextManager.g_reset[bb_data2_Data.g_language]+"?",this);
		f_resetDialog.m_setPosition(m_centerX(),m_height()*0.45f);
		f_resetDialog.m_visible2(false);
		m_addChild(f_resetDialog);
		f_soundButton=new bb_scene_title_SoundButton().g_new();
		f_soundButton.m_setAnchorPoint(0.0f,0.5f);
		f_soundButton.m_resizeBy2(m_height()*0.065f/f_soundButton.m_height(),true,true);
		m_addChild(f_soundButton);
		f_languageButton=new bb_node2d_Node2d().g_new();
		bb_sprite_Sprite globe=new bb_sprite_Sprite().g_new(bb_graphics.bb_graphics_LoadImage("images/globe.png",1,bb_graphics_Image.g_DefaultFlags));
		globe.m_resizeBy2(f_soundButton.m_height()/globe.m_height(),true,true);
		globe.m_setAnchorPoint(1.0f,0.0f);
		bb_label_Label language=new bb_label_Label().g_new(bb_textmanager_TextManager.g_languageLabel[bb_data2_Data.g_language].toLowerCase(),bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		language.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		language.m_resizeBy2(globe.m_height()*0.75f/language.m_height(),true,true);
		language.m_setAnchorPoint(0.0f,0.5f);
		// The language button is the label width plus 1.1 globe widths and as tall as the globe,
		// which is scaled to the sound button's height.
		f_languageButton.m_setSize(language.m_width()+globe.m_width()*1.1f,globe.m_height(),true,true);
		globe.m_setPosition(f_languageButton.m_width(),0.0f);
		globe.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_BLUE);
		globe.m_setAlpha(0.8f,true);
		f_languageButton.m_addChild(globe);
		language.m_setPosition(0.0f,f_languageButton.m_height()*0.5f);
		f_languageButton.m_addChild(language);
		f_languageButton.m_setAnchorPoint(1.0f,1.0f);
		f_languageButton.m_setPosition(m_width()*0.98f,m_height()-m_width()*0.02f);
		m_addChild(f_languageButton);
		// This placement must come after the language button is positioned, since it uses that
		// button's vertical centre.
		f_soundButton.m_setPosition(m_width()*0.02f,f_languageButton.m_centerY());
		m_showButtons(false);
		return this;
	}
	public void m_init(){
		// When this timer completes it calls m_onActionComplete on this scene, which reveals the
		// buttons.
		m_addAction(new bb_timer_TimerAction().g_new(200,0,this,false));
	}
	public boolean m_receiveInput(){
		// input counts as handled until the scene has finished initializing
		boolean eventProcessed=true;
		// The exit check runs before the initialization check, so it works even while the buttons
		// are hidden.
		if(bb_input.bb_input_KeyHit(27)!=0 || (bb_input.bb_input_JoyHit(6,0)!=0)){
			bb_director.bb_director_activity.m_exitApp();
		}else{
			if(f_isInitialized){
				if(bb_input.bb_input_TouchHit(0)!=0){
					// While the dialog is open, touches go only to it and its result is returned.
					if(f_resetDialog!=null && f_resetDialog.m_visible()){
						return f_resetDialog.m_receiveInput();
					}
					if(f_playButton.m_visible() && f_playButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
						bb_director.bb_director_replaceScene(new bb_scene_levels_LevelScene().g_new(),true,true);
						return eventProcessed;
					}
					// A reset touch does not return here, so the sound and language checks still
					// run and the method can end reporting false.
					if(f_resetButton!=null && f_resetButton.m_visible() && f_resetButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
						if(f_resetDialog!=null){
							f_resetDialog.m_show(true);
						}
					}
					if(f_soundButton.m_receiveInput()){
						return eventProcessed;
					}
					if(f_languageButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
						bb_director.bb_director_replaceScene(new bb_scene_language_LanguageScene().g_new(),true,true);
						return eventProcessed;
					}
				}
				// After initialization, a missing or unmatched touch is reported as not handled.
				eventProcessed=false;
			}
		}
		return eventProcessed;
	}
	public void m_onButtonPressed(bb_popup_Popup source,int button){
		// Only button 0 erases data and hides reset for good; any other button just closes the
		// dialog. Both paths show the buttons again.
		if(button==0){
			bb_data2_Data.g_eraseData();
			f_isResetVisible=false;
		}
		f_resetDialog.m_show(false);
		m_showButtons(true);
	}
	public void m_onActionComplete(bb_action_Action source,bb_node2d_Node2d node){
		// Reset is offered only once every level is unlocked.
		f_isResetVisible=bb_data2_Data.g_allLevelsUnlocked();
		m_showButtons(true);
		f_isInitialized=true;
	}
}
