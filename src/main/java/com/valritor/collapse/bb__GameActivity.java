package com.valritor.collapse;

class bb__GameActivity extends bb_director_MainActivity{
	public bb__GameActivity g_new(){
		super.g_new();
		return this;
	}
	public void m_loadFonts(){
		bb_.bb__boldFont=bb_bitmapfont_BitmapFont.g_Load("fonts/bold.txt",false);
		bb_.bb__smallFont=bb_bitmapfont_BitmapFont.g_Load("fonts/small.txt",false);
		bb_.bb__thinFont=bb_bitmapfont_BitmapFont.g_Load("fonts/thin.txt",false);
	}
	/**
	 * After the MainActivity part: sounds, saved data, paying flag, ads, billing, fonts, and the
	 * first scene (the language list until a language is chosen, else the title).
	 */
	public int m_OnCreate(){
		super.m_OnCreate();
		bb_director.bb_director_soundManager.m_loadSound(0,"sounds/tap.wav",0);
		bb_director.bb_director_soundManager.m_loadSound(1,"sounds/level.wav",1);
		bb_director.bb_director_soundManager.m_loadSound(2,"sounds/word.wav",2);
		bb_data2_Data.g_loadData();
		bb_.bb__isPayingUser=bb_director.bb_director_sharedPreferences.m_GetItem5("hadIAP",false);
		bb_.bb__adManager=new bb_admanager_AdManager().g_new("ads.json");
		bb_.bb__adManager.m_init();
		bb_.bb__billingManager=new BillingManager(bb_data2_Data.g_getAllSkus(),new bb_purchaseobserver_PurchaseObserver().g_new());
		m_loadFonts();
		bb_scene_Scene t_first;
		if(bb_data2_Data.g_language<0){
			t_first=new bb_scene_language_LanguageScene().g_new();
		}else{
			t_first=new bb_scene_title_TitleScene().g_new();
		}
		bb_director.bb_director_replaceScene(t_first,true,true);
		return 0;
	}
}
