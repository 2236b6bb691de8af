/*
 * Language picker. It makes one button for each active slot out of six and centers the buttons
 * vertically. A tap saves the chosen language, reloads fonts only if the language changed, and
 * opens the title scene. Key 27 or joystick button 6 exits the app instead.
 */
package com.valritor.collapse;

//LanguageScene
class bb_scene_language_LanguageScene extends bb_scene_Scene
{
	bb_collections_ArrayList5 f_buttons=new bb_collections_ArrayList5().g_new();
	public bb_scene_language_LanguageScene(){
	}
	@Override
	public bb_scene_language_LanguageScene g_new(){
		super.g_new();
		bb_tiledbackground_TiledBackground t_bg=new bb_tiledbackground_TiledBackground().g_new(bb_imagemanager_ImageManager.g_getCached("bg.png",1),1.0f);
		m_addChild(t_bg);
		bb_bitmapfont_BitmapFont t_font=bb_bitmapfont_BitmapFont.g_Load("fonts/russo/russo_65_white_lang.txt",false);
		// The slot index becomes the button id, and that id is later passed to setLanguage.
		for(int t_i=0;t_i<6;t_i=t_i+1){
			if(bb_data2_Data.g_langActive[t_i]!=0){
				bb_popup_SimpleButton t_langBtn=new bb_popup_SimpleButton().g_new(m_width()*0.75f,m_width()*0.75f*0.2f,bb_textmanager_TextManager.g_language[t_i],t_font,bb_imagemanager_ImageManager.g_COLOR_WHITE);
				t_langBtn.f_id=t_i;
				f_buttons.m_Add3(t_langBtn);
				m_addChild(t_langBtn);
			}
		}
		int t_count=f_buttons.m_Size();
		// With 3 buttons the middle is 1, so the offsets are −1, 0 and 1 times 1.25 button heights
		// around mid-screen. With no active languages, nothing is placed.
		float t_middle=(float)(t_count-1)*0.5f;
		for(int t_i2=0;t_i2<t_count;t_i2=t_i2+1){
			bb_popup_SimpleButton t_btn=f_buttons.m_Get(t_i2);
			t_btn.m_setPosition(m_width()*0.5f,m_height()*0.5f+((float)t_i2-t_middle)*t_btn.m_height()*1.25f);
		}
		return this;
	}
	@Override
	public boolean m_receiveInput(){
		boolean t_acceptedTouch=false;
		if(bb_input.bb_input_KeyHit(27)==0 && bb_input.bb_input_JoyHit(6,0)==0){
			if(bb_input.bb_input_TouchHit(0)!=0){
				for(int t_i=0;t_i<f_buttons.m_Size();t_i=t_i+1){
					bb_popup_SimpleButton t_btn=f_buttons.m_Get(t_i);
					if(t_btn.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
						// Tapping the current language skips saving and the font reload but still
						// goes to the title scene.
						if(t_btn.f_id!=bb_data2_Data.g_language){
							bb_data2_Data.g_setLanguage(t_btn.f_id);
							bb_data2_Data.g_saveData();
							((bb__GameActivity)bb_director.bb_director_activity).m_loadFonts();
						}
						bb_director.bb_director_replaceScene(new bb_scene_title_TitleScene().g_new(),true,true);
						t_acceptedTouch=true;
						// The loop stops at the first hit, so overlapping buttons act only once.
						break;
					}
				}
			}
		}else{
			bb_director.bb_director_activity.m_exitApp();
			t_acceptedTouch=true;
		}
		return t_acceptedTouch;
	}
}
