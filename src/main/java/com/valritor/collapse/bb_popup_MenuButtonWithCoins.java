/*
 * Builds a menu entry with a translucent background, a large orange title, a smaller grey
 * subtitle, and a coin icon above a cost label. All of them are sized from the entry height.
 * m_setCostText picks the cost wording and refits the cost label, and it can be called again later
 * to update the price.
 */
package com.valritor.collapse;

class bb_popup_MenuButtonWithCoins extends bb_node2d_Node2d {
	bb_label_Label f_coinsLabel = null;
	bb_label_Label f_smallLabel = null;
	boolean f_isEnabled = true;
	int f_index = 0;
	bb_label_Label f_bigLabel = null;
	bb_sprite_Sprite f_coin = null;
	
	public bb_popup_MenuButtonWithCoins() {
	}
	
	/**
	 * Non-empty t_coinsText always wins. Otherwise a cost of zero or below shows the free text,
	 * and a positive cost shows the number. When t_alwaysShowCost is false and the player has
	 * fewer coins than the cost, the number is replaced by the get text.
	 */
	public void m_setCostText(int t_coins,boolean t_alwaysShowCost,String t_coinsText) {
		String t_text;
		if(t_coinsText.length() > 0) {
			t_text = t_coinsText;
		} else {
			t_text = bb_textmanager_TextManager.g_free[bb_data2_Data.g_language];
			if(t_coins > 0) {
				t_text = String.valueOf(t_coins);
				if(!t_alwaysShowCost) {
					int t_playerCoins = bb_data2_Data.g_getCoinCount();
					if(t_coins > t_playerCoins) {
						t_text = bb_textmanager_TextManager.g_get[bb_data2_Data.g_language];
					}
				}
			}
		}
		f_coinsLabel.m_setText(t_text);
		// Keeps the cost label at 1.1 times the subtitle height, so the subtitle must exist before
		// this runs.
		f_coinsLabel.m_resizeBy2((f_smallLabel.m_height() * 1.1f) / f_coinsLabel.m_height(),true,true);
		if(f_coinsLabel.m_right() > m_width()) {
			// The label is centred on its x, so only half its width lies right of x. The factor
			// fits that half into the space left, e.g. width 300, x 250, label width 120 gives
			// 50/120*2 ≈ 0.83 and a right edge at 300.
			f_coinsLabel.m_resizeBy2(((m_width() - f_coinsLabel.m_x()) / f_coinsLabel.m_width()) * 2.0f,true,true);
		}
	}
	
	public bb_popup_MenuButtonWithCoins g_new(int t_index,float t_width,float t_height,String t_bigText,String t_smallText,int t_coins,boolean t_alwaysShowCost,String t_coinsText) {
		super.g_new();
		m_setSize(t_width,t_height,true,true);
		f_index = t_index;
		bb_sprite_Sprite t_bg = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		t_bg.m_setSize(t_width,t_height,true,true);
		t_bg.m_setPosition(0.5f * t_width,0.5f * t_height);
		t_bg.m_setAlpha(0.5f,true);
		m_addChild(t_bg);
		float t_bigLabelSize = 0.47f;
		float t_smallLabelSize = 0.4f;
		// Languages 1 and 2 use smaller label heights; language 1 also shrinks the subtitle.
		if(bb_data2_Data.g_language == 1) {
			t_bigLabelSize = 0.45f;
			t_smallLabelSize = 0.36f;
		} else if(bb_data2_Data.g_language == 2) {
			t_bigLabelSize = 0.45f;
		}
		f_bigLabel = new bb_label_Label().g_new(t_bigText,bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		f_bigLabel.m_resizeBy2((t_height * t_bigLabelSize) / f_bigLabel.m_height(),true,true);
		f_bigLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		f_bigLabel.m_setAnchorPoint(0.0f,1.0f);
		f_bigLabel.m_setPosition(0.04f * t_width,0.62f * t_height);
		m_addChild(f_bigLabel);
		f_smallLabel = new bb_label_Label().g_new(t_smallText,bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		f_smallLabel.m_resizeBy2((t_height * t_smallLabelSize) / f_smallLabel.m_height(),true,true);
		f_smallLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
		f_smallLabel.m_setAnchorPoint(0.0f,0.5f);
		f_smallLabel.m_setPosition(0.05f * t_width,0.72f * t_height);
		f_smallLabel.m_setAlpha(0.75f,true);
		m_addChild(f_smallLabel);
		// The coin sits near the right edge, inset by a distance tied to the height, and the cost
		// label below it shares the same x.
		float t_coinX = (0.95f * t_width) - (0.28f * t_height);
		float t_coinY = t_height * 0.57f;
		f_coin = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("coin.png",1));
		f_coin.m_resizeBy2((t_height * 0.47f) / f_coin.m_height(),true,true);
		f_coin.m_setAnchorPoint(0.5f,1.0f);
		f_coin.m_setPosition(t_coinX,t_coinY);
		f_coin.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		m_addChild(f_coin);
		f_coinsLabel = new bb_label_Label().g_new(" ",bb_.bb__smallFont,1.0f,1,false,false,0.0f,0.0f);
		f_coinsLabel.m_resizeBy2((f_smallLabel.m_height() * 1.1f) / f_coinsLabel.m_height(),true,true);
		f_coinsLabel.m_setAnchorPoint(0.5f,0.5f);
		f_coinsLabel.m_setPosition(t_coinX,0.77f * t_height);
		f_coinsLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN);
		// Runs after the subtitle and coin label exist, since it sizes from both.
		m_setCostText(t_coins,t_alwaysShowCost,t_coinsText);
		m_addChild(f_coinsLabel);
		return this;
	}
	
	public bb_popup_MenuButtonWithCoins g_new2() {
		super.g_new();
		return this;
	}
}
