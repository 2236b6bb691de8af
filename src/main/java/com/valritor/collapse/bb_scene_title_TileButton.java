/*
 * Lays out a word as a row of letter tiles, left to right. Tiles are either all yellow with dark
 * letters, or white letters on orange with green for the last three.
 */
package com.valritor.collapse;

class bb_scene_title_TileButton extends bb_node2d_Node2d{
	public bb_scene_title_TileButton g_new(String text,boolean allYellow){
		super.g_new();
		int x=0;
		for(int i=0;i<text.length();++i){
			int[] letterColor;
			int[] bgColor;
			if(allYellow){
				bgColor=bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW;
				letterColor=bb_imagemanager_ImageManager.g_COLOR_DARK_GREY;
			}else{
				letterColor=bb_imagemanager_ImageManager.g_COLOR_WHITE;
				// the last three letters get a green tile, the rest orange
				if(i>=text.length()-3){
					bgColor=bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN;
				}else{
					bgColor=bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE;
				}
			}
			bb_scene_title_LetterTile tile=new bb_scene_title_LetterTile().g_new(bb_std_lang.slice(text,i,i+1),letterColor,bgColor);
			tile.m_setAnchorPoint(0.0f,0.0f);
			tile.m_setPosition(x,0.0f);
			m_addChild(tile);
			// The node's size grows with each letter so it always spans up to the right edge of
			// the latest tile.
			m_setSize(x+tile.m_width(),tile.m_height(),false,false);
			// Each step adds 1.1 tile widths, leaving a 10% gap, and truncates to int, e.g. a
			// 50-wide tile moves x from 0 to 55.
			x=(int)(x+tile.m_width()*1.1f);
		}
		return this;
	}
	public bb_scene_title_TileButton g_new2(){
		super.g_new();
		return this;
	}
}
