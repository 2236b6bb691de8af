/*
 * Level selection screen. It builds a header with an exit button and a title label, plus a
 * vertical carousel holding one tile per level. While building, it scrolls so that the first level
 * with status 0 is visible. If no such level exists, it scrolls to the last level when that level
 * still has unfinished words. For input, the back key leaves first, then the carousel gets a
 * chance, then a tap on the exit button. Tapping an unlocked tile starts a word scene.
 */
package com.valritor.collapse;

//LevelScene
class bb_scene_levels_LevelScene extends bb_scene_Scene implements bb_carousel_ICarouselCallback
{
	bb_sprite_Sprite f_exitButton=null;
	bb_carousel_Carousel f_levelList=null;
	public bb_scene_levels_LevelScene(){
	}
	public void m_scrollToTile( bb_scene_levels_LevelTile t_tile){
		// The tile's bottom-left corner is converted to scene coordinates. If it lies below the
		// screen, the list scrolls up by exactly the overflow. For example, height 800 and a
		// bottom at 950 reduce the scroll position by 150. Tiles already on screen cause no
		// change.
		bb_geometry_Point t_pt=t_tile.m_toScene(t_tile.m_left(),t_tile.m_bottom());
		if(t_pt.f_y>m_height()){
			f_levelList.m_setScrollPosition(f_levelList.m_getScrollPosition()-(t_pt.f_y-m_height()));
		}
	}
	@Override
	public bb_scene_levels_LevelScene g_new(){
		super.g_new();
		bb_tiledbackground_TiledBackground t_bg=new bb_tiledbackground_TiledBackground().g_new(bb_imagemanager_ImageManager.g_getCached("bg.png",1),1.0f);
		m_addChild(t_bg);
		// The header is 7.5% of the screen height, for example 96 px on a 1280 px screen. The exit
		// button is a square of that size, and the header background starts to its right.
		float t_headerHeight=m_height()*0.075f;
		bb_sprite_Sprite t_headerBgSprite=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		t_headerBgSprite.m_setSize(m_width()-t_headerHeight,t_headerHeight,true,true);
		t_headerBgSprite.m_setAnchorPoint(0.0f,0.0f);
		t_headerBgSprite.m_setPosition(t_headerHeight,0.0f);
		t_headerBgSprite.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_FADED_GREEN);
		m_addChild2(t_headerBgSprite,1);
		f_exitButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		// Dividing the target height by the sprite's own height gives the factor that makes its
		// height equal to the header height.
		f_exitButton.m_resizeBy2(t_headerHeight/f_exitButton.m_height(),true,true);
		f_exitButton.m_setAnchorPoint(0.0f,0.0f);
		f_exitButton.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_FADED_ORANGE);
		m_addChild2(f_exitButton,1);
		bb_sprite_Sprite t_arr=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("arrow.png",1));
		// The arrow is half the button's height and placed slightly left of the button's center.
		t_arr.m_resizeBy2(f_exitButton.m_height()*0.5f/t_arr.m_height(),true,true);
		t_arr.m_setPosition(f_exitButton.m_width()*0.45f,f_exitButton.m_height()*0.5f);
		f_exitButton.m_addChild(t_arr);
		bb_label_Label t_headerLabel=new bb_label_Label().g_new(bb_textmanager_TextManager.g_chooseLevel[bb_data2_Data.g_language],bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		t_headerLabel.m_resizeBy2(t_headerHeight*0.7f/t_headerLabel.m_height(),true,true);
		t_headerLabel.m_setPosition(t_headerBgSprite.m_width()*0.5f,t_headerBgSprite.m_height()*0.5f);
		t_headerBgSprite.m_addChild(t_headerLabel);
		// The carousel's top sits at 1.12 header heights and it is the screen height minus 1.25
		// header heights tall. It therefore ends 0.13 header heights above the bottom.
		f_levelList=new bb_carousel_Carousel().g_new(0,this,m_width()*0.95f,m_height()-t_headerHeight*1.25f,true);
		f_levelList.m_setAnchorPoint(0.5f,0.0f);
		f_levelList.m_setPosition(m_width()*0.5f,t_headerHeight*1.12f);
		m_addChild(f_levelList);
		// Stays −1 until a qualifying tile is found; after that, no later tile triggers a scroll.
		int t_firstUnfinished=-1;
		for(int t_i=0;t_i<bb_data2_Data.g_getLevelCount();t_i=t_i+1){
			bb_scene_levels_LevelTile t_tile=new bb_scene_levels_LevelTile().g_new(t_i,f_levelList.m_width(),m_height()*0.12f);
			// The tile is added before scrolling, so its scene position reflects the carousel
			// layout.
			f_levelList.m_addTile(t_tile);
			if(t_firstUnfinished<0){
				if(bb_data2_Data.g_getLevelStatus(t_i)==0){
					t_firstUnfinished=t_i;
					m_scrollToTile(t_tile);
				}else{
					// Reached only when no earlier level had status 0. The last level is scrolled
					// to if its done count is below its word count.
					if(t_i==bb_data2_Data.g_getLevelCount()-1 && bb_data2_Data.g_getDoneCount(t_i)<bb_data2_Data.g_getWordCount(t_i)){
						m_scrollToTile(t_tile);
					}
				}
			}
		}
		return this;
	}
	public void m_exitScene2(){
		bb_director.bb_director_replaceScene(new bb_scene_title_TitleScene().g_new(),true,true);
	}
	@Override
	public boolean m_receiveInput(){
		boolean t_handled=false;
		// The back key or joystick button always leaves, even if the carousel would also take the
		// input.
		if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
			m_exitScene2();
			t_handled=true;
		}else{
			// If the carousel consumes the input, the exit button is not tested.
			if(!f_levelList.m_receiveInput()){
				if(bb_input.bb_input_TouchHit(0)!=0){
					if(f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
						m_exitScene2();
					}
				}
			}else{
				t_handled=true;
			}
		}
		return t_handled;
	}
	@Override
	public void m_onCarouselTileTap(int t_carouselId, bb_node2d_Node2d t_tile,  float t_x,  float t_y){
		bb_scene_levels_LevelTile t_tap=(bb_scene_levels_LevelTile)t_tile;
		// Taps on locked tiles are ignored with no sound.
		if(!t_tap.f_isLocked){
			bb_scene_word_WordScene t_scene=new bb_scene_word_WordScene().g_new();
			// A completed level opens in the mode selected by the true flag, and its analytics
			// label gains an "r" suffix, such as "<language>:4r" for level 4.
			if(t_tap.f_isComplete){
				GA2Nut.sendEvent("UA-XXXXXXXX-X","start","market 1",bb_textmanager_TextManager.g_language[bb_data2_Data.g_language]+":"+String.valueOf(t_tap.f_index)+"r",bb_data2_Data.g_getCoinCount());
				t_scene.m_initWith(t_tap.f_index,true);
			}else{
				GA2Nut.sendEvent("UA-XXXXXXXX-X","start","market 1",bb_textmanager_TextManager.g_language[bb_data2_Data.g_language]+":"+String.valueOf(t_tap.f_index),bb_data2_Data.g_getCoinCount());
				t_scene.m_initWith(t_tap.f_index,false);
			}
			// The sound is played before the scene is replaced.
			bb_director.bb_director_soundManager.m_playSound(0,-1);
			bb_director.bb_director_replaceScene(t_scene,true,true);
		}
	}
}
