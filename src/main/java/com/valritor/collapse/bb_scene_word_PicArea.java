/*
 * Keeps the row of word pictures for the current level: m_addPic creates a picture (skipping file
 * names already present), and m_initAnimation then lays every picture out centred in this area.
 * The pictures themselves are added to the scene at z 4, not to this node, while the list here
 * decides their order and slots. m_removePic animates a picture out once the word area no longer
 * needs it. Zooming is allowed only while every picture is idle.
 */
package com.valritor.collapse;

class bb_scene_word_PicArea extends bb_node2d_Node2d implements bb_action_IActionCallback, bb_scene_IUserInputReceiver{
	bb_collections_ArrayList11 f_pictures=(new bb_collections_ArrayList11()).g_new();
	bb_label_Label f_hintLabel= null;
	float f_picSize= .0f;
	float f_picSpacing= .0f;
	public void m_showZoomHint(boolean on){ 
		if(on){
			if(f_hintLabel==null){
				// The hint is built only on the first show and then merely toggled. It is rotated
				// 90 degrees and placed half a picture plus one spacing left of the area's centre.
				f_hintLabel=(new bb_label_Label()).g_new(bb_textmanager_TextManager.g_zoomHint[bb_data2_Data.g_language],bb_.bb__smallFont,m_height()*0.15f/bb_.bb__smallFont.m_GetFontHeight(),2,false,false,m_height()*.75f,0.0f);
				f_hintLabel.m_setAngle(90.0f);
				f_hintLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
				f_hintLabel.m_setAlpha(0.5f,true);
				f_hintLabel.m_setPosition(m_width()*.5f-f_picSize*.5f-f_picSpacing-f_hintLabel.m_height()*.5f,m_height()*.5f);
				m_addChild(f_hintLabel);
			}else{
				f_hintLabel.m_visible2(true);
			}
		}else{
			if(f_hintLabel!=null){
				f_hintLabel.m_visible2(false);
			}
		}
	}
	public void m_removePic(String picFile,String dropPic){
		// A picture is kept while the word area still needs it or while it is the one being
		// dropped; otherwise only the first match is removed. It shrinks out and removes itself
		// from the scene when done.
		if(!((bb_scene_word_WordScene)m_scene()).f_wordArea.m_isPicNeeded(picFile) && picFile.compareTo(dropPic)!=0){
			for(int i=0;i<f_pictures.m_Size();i=i+1){
				bb_scene_word_Picture pic=f_pictures.m_Get(i);
				if(pic.f_fileName.compareTo(picFile)==0){
					pic.m_animateOut();
					f_pictures.m_RemoveAt(i);
					m_showZoomHint(false);
					return;
				}
			}
		}
	}
	public boolean m_addPic(String picFile){
		for(int i=0;i<f_pictures.m_Size();i=i+1){
			if(f_pictures.m_Get(i).f_fileName.compareTo(picFile)==0){
				return false;
			}
		}
		bb_scene_word_Picture pic=(new bb_scene_word_Picture()).g_new(picFile,f_picSize);
		// New pictures start at 5% scale so m_animateIn can grow them; they are positioned only by
		// a later m_initAnimation.
		pic.m_resizeBy2(.05f,true,true);
		f_pictures.m_Add10(pic);
		m_scene().m_addChild2(pic,4);
		return true;
	}
	public void m_initAnimation(){ 
		int count=f_pictures.m_Size();
		float totalSpacing=f_picSpacing*(count-1);
		// Centres are spread symmetrically around the area's centre. Example: 3 pictures, size 90,
		// spacing 5 give startX -95 and centres at -95, 0 and 95.
		float startX=-(f_picSize*count*.5f+totalSpacing*.5f)+f_picSize*.5f;
		for(int i=0;i<f_pictures.m_Size();i=i+1){
			bb_scene_word_Picture pic=f_pictures.m_Get(i);
			pic.f_origX=m_centerX()+startX;
			pic.f_origY=m_centerY();
			startX+=f_picSize+f_picSpacing;
			// A y of 0 is taken to mean the picture was never placed, so it is set on its slot and
			// grown in. Placed pictures glide only if their slot's x changed.
			if(pic.m_y()==0.0f){
				pic.m_setPosition(pic.f_origX,pic.f_origY);
				pic.m_animateIn();
			}else if(pic.f_origX!=pic.m_x()){
				pic.m_moveToPosition();
			}
		}
	}
	/**
	 * Returns true for an empty list too.
	 */
	public boolean m_canZoomIn(){ 
		for(int i=0;i<f_pictures.m_Size();i=i+1){
			if(f_pictures.m_Get(i).f_state!=0){
				return false;
			}
		}
		return true;
	}
	public boolean m_receiveInput(){ 
		if(bb_input.bb_input_TouchHit(0)!=0){
			for(int i=0;i<f_pictures.m_Size();i=i+1){
				if(f_pictures.m_Get(i).m_receiveInput()){
					return true;
				}
			}
		}
		return false;
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d source){
	}
	public bb_scene_word_PicArea g_new(float width,float height){ 
		super.g_new();
		m_setSize(width,height,true,true);
		bb_sprite_Sprite bgSprite=(new bb_sprite_Sprite()).g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_black.png",1));
		bgSprite.m_setAlpha(0.5f,true);
		bgSprite.m_setSize(m_width(),m_height()*0.9f,true,true);
		bgSprite.m_setPosition(m_width()*0.5f,m_height()*0.5f);
		m_addChild(bgSprite);
		f_picSpacing=m_height()*0.05f;
		// Fits three pictures with four gaps across the width, capped at 90% of the height.
		// Example: width 400 and height 100 give spacing 5 and size min(90, 126.7) = 90.
		f_picSize=bb_math.bb_math_Min2(m_height()*0.9f,(m_width()-4.0f*f_picSpacing)/3.0f);
		return this;
	}
	public bb_scene_word_PicArea g_new2(){ 
		super.g_new();
		return this;
	}
}
