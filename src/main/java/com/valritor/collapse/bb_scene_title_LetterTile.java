/*
 * Sprite showing one letter on a tile tinted with the given background colour and made 1.2 times
 * as tall as it is wide.
 */
package com.valritor.collapse;

class bb_scene_title_LetterTile extends bb_sprite_Sprite{
	public bb_scene_title_LetterTile g_new(String letter,int[] color,int[] bgColor){
		super.g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		m_setSize(m_width(),m_width()*1.2f,true,true);
		m_setColor2(bgColor);
		bb_label_Label label=new bb_label_Label().g_new(letter,bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		// The label is scaled to the tile's full height, centred, and tinted with the letter
		// colour.
		label.m_resizeBy2(m_height()/label.m_height(),true,true);
		label.m_setPosition(m_width()*0.5f,m_height()*0.5f);
		label.m_setColor2(color);
		m_addChild(label);
		return this;
	}
	public bb_scene_title_LetterTile g_new2(){
		super.g_new3();
		return this;
	}
}
