/*
 * Shows a popup of orange message text with a green install button and a grey remind label, all
 * sized as fractions of the popup height. Taps go first to the base popup. A tap on either control
 * plays a sound, hides the dialog and reports the button to the callback: 0 for the button, 1 for
 * the label.
 */
package com.valritor.collapse;

class bb_popup_AdDialog extends bb_popup_Popup {
	bb_popup_ButtonWithShadow f_downloadButton = null;
	bb_label_Label f_remindButton = null;
	
	public bb_popup_AdDialog() {
	}
	
	@Override
	public boolean m_receiveInput() {
		// Base popup input handling wins; touches are only tested here when it declines them.
		if(super.m_receiveInput()) {
			return true;
		}
		if(bb_input.bb_input_TouchHit(0) != 0) {
			if(f_downloadButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))) {
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				m_show(false);
				f_callback.m_onButtonPressed(this,0);
				return true;
			} else if(f_remindButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))) {
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				m_show(false);
				f_callback.m_onButtonPressed(this,1);
				return true;
			}
		}
		return false;
	}
	
	public bb_popup_AdDialog g_new(float t_width,float t_height,String t_headerTxt,String t_adText,bb_popup_IDialogCallback t_callback) {
		super.g_new(t_width,t_height,t_headerTxt,t_callback);
		// Scales the small font so one text line is 9% of the popup height, e.g. height 400 with
		// font height 20 gives scale 1.8.
		float t_txtScale = 0.09f * t_height / (float)bb_.bb__smallFont.m_GetFontHeight();
		bb_label_Label t_textLabel = (new bb_label_Label().g_new(t_adText,bb_.bb__smallFont,t_txtScale,2,false,false,t_width * 0.9f,0.0f));
		t_textLabel.m_setPosition(0.5f * t_width,0.45f * t_height);
		t_textLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		m_addChild(t_textLabel);
		f_downloadButton = new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_install[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,null);
		// The button is scaled to 14% of the popup height, whatever its text length.
		f_downloadButton.m_resizeBy2(0.14f * t_height / f_downloadButton.m_height(),true,true);
		f_downloadButton.m_setPosition(0.5f * t_width,0.75f * t_height);
		m_addChild(f_downloadButton);
		f_remindButton = new bb_label_Label().g_new(bb_textmanager_TextManager.g_remind[bb_data2_Data.g_language],bb_.bb__smallFont,t_txtScale,2,false,false,t_width * 0.9f,0.0f);
		f_remindButton.m_setPosition(0.5f * t_width,0.92f * t_height);
		f_remindButton.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_GREY);
		m_addChild(f_remindButton);
		return this;
	}
	
	@Override
	public bb_popup_AdDialog g_new2() {
		super.g_new2();
		return this;
	}
}
