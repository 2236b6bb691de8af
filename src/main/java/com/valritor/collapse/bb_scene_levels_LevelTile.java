/*
 * Builds one tile of the level-selection screen: a translucent yellow background holding a
 * progress bar, a "level N" label and either a lock icon or a done/total word count. Lock and
 * completion state are read once from the saved level data when the tile is built, so later
 * progress shows only on a newly built tile. The label colour, bar split and lock or count choice
 * all follow from those two flags and the done count. g_new2 only runs the base node construction.
 */
package com.valritor.collapse;

class bb_scene_levels_LevelTile extends bb_node2d_Node2d{
	int f_index=0;
	boolean f_isLocked=false;
	boolean f_isComplete=false;
	bb_label_Label f_levelLabel=null;
	bb_label_Label f_countLabel=null;
	public bb_scene_levels_LevelTile g_new(int level,float width,float height){
		super.g_new();
		f_index=level;
		m_setSize(width,height,true,true);
		// A level counts as locked only when its stored status is exactly 0.
		f_isLocked=bb_data2_Data.g_getLevelStatus(level)==0;
		bb_sprite_Sprite bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		bg.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		bg.m_setAlpha(0.25f,true);
		bg.m_setSize(width,0.9f*height,true,true);
		bg.m_setPosition(0.5f*width,0.5f*height);
		m_addChild(bg);
		int done=bb_data2_Data.g_getDoneCount(level);
		// Completion means the done count has reached or passed the level's word count.
		f_isComplete=done>=bb_data2_Data.g_getWordCount(level);
		float pbWidth=bg.m_width()*0.95f;
		float pbHeight=bg.m_height()*0.18f;
		float pbX=0.025f*bg.m_width();
		float pbY=bg.m_height()*0.07f;
		// The green part takes the done fraction of the full bar width, e.g. 3 of 10 words with a
		// 100-wide bar gives 30 green, and the orange part then gets the remaining 70, starting at
		// pbX+30.
		float donePbWidth=(float)(done)/(float)(bb_data2_Data.g_getWordCount(level))*pbWidth;
		// The green segment is only added when some words are done.
		if(donePbWidth>0.0f){
			bb_sprite_Sprite donePb=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_green.png",1));
			donePb.m_setSize(donePbWidth,pbHeight,true,true);
			// Both bar segments are anchored at their left end and lifted pbY from the
			// background's edge, so they line up side by side.
			donePb.m_setAnchorPoint(0.0f,1.0f);
			donePb.m_setPosition(pbX,bg.m_height()-pbY);
			bg.m_addChild(donePb);
		}
		bb_sprite_Sprite pb=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_orange.png",1));
		pb.m_setSize(pbWidth-donePbWidth,pbHeight,true,true);
		pb.m_setAnchorPoint(0.0f,1.0f);
		pb.m_setPosition(pbX+donePbWidth,bg.m_height()-pbY);
		bg.m_addChild(pb);
		// The label band runs from the bar's top edge back to the pbY margin, and the level and
		// count labels are centred in it.
		float labelHeight=pb.m_top()-pbY;
		float labelY=pbY+0.5f*labelHeight;
		f_levelLabel=new bb_label_Label().g_new(bb_textmanager_TextManager.g_level[bb_data2_Data.g_language]+" "+String.valueOf(level+1),bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		f_levelLabel.m_resizeBy2(0.7f*labelHeight/f_levelLabel.m_height(),true,true);
		f_levelLabel.m_setAnchorPoint(0.0f,0.4f);
		f_levelLabel.m_setPosition(pbX,labelY);
		bg.m_addChild(f_levelLabel);
		// Completion wins over the lock when choosing the label colour, giving green, then grey
		// for locked, otherwise red.
		if(f_isComplete){
			f_levelLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN);
		}else{
			if(f_isLocked){
				f_levelLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_GREY);
			}else{
				f_levelLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED);
			}
		}
		if(f_isLocked){
			bb_graphics_Image lockImg=bb_imagemanager_ImageManager.g_getCached("lock.png",1);
			bb_sprite_Sprite lock=new bb_sprite_Sprite().g_new(lockImg);
			lock.m_resizeBy2(bg.m_height()*0.4f/lock.m_height(),true,true);
			lock.m_setAnchorPoint(1.0f,1.0f);
			// The lock is placed toward the right end of the bar, offset by fractions of the bar
			// height.
			lock.m_setPosition(pb.m_right()-pb.m_height()*0.5f,pb.m_top()-pb.m_height()*0.6f);
			bg.m_addChild(lock);
		}else{
			// The count label is right-aligned with the bar's right edge and scaled to half the
			// band height.
			f_countLabel=new bb_label_Label().g_new(String.valueOf(done)+"/"+String.valueOf(bb_data2_Data.g_getWordCount(level)),bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
			f_countLabel.m_resizeBy2(0.5f*labelHeight/f_countLabel.m_height(),true,true);
			f_countLabel.m_setAnchorPoint(1.0f,0.3f);
			f_countLabel.m_setPosition(pb.m_right(),labelY);
			f_countLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
			bg.m_addChild(f_countLabel);
		}
		return this;
	}
	public bb_scene_levels_LevelTile g_new2(){
		super.g_new();
		return this;
	}
}
