/*
 * Lays out a coin-count label on the left and a coin sprite at the right edge, both centred
 * vertically. Each m_value call rewrites the label, then resizes the counter and repositions both
 * parts from the new label width.
 */
package com.valritor.collapse;

/**
 * The coin count followed by a coin, both as tall as the counter, which is as wide as they are.
 */
class bb_coincounter_CoinCounter extends bb_node2d_Node2d{
	int f_value=0;
	bb_label_Label f_label=null;
	bb_sprite_Sprite f_coin=null;
	public bb_coincounter_CoinCounter g_new(float t_height,int[] t_color){
		super.g_new();
		f_coin=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("coin.png",1));
		f_coin.m_resizeBy2(t_height/f_coin.m_height(),true,true);
		f_coin.m_setAnchorPoint(1.0f,0.5f);
		f_coin.m_setColor2(t_color);
		m_addChild(f_coin);
		f_label=new bb_label_Label().g_new("0",bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
		f_label.m_resizeBy2(t_height/f_label.m_height(),true,true);
		f_label.m_setAnchorPoint(0.0f,0.5f);
		f_label.m_setColor2(t_color);
		m_addChild(f_label);
		m_setSize(0.0f,t_height,false,false);
		m_value(0);
		return this;
	}
	public void m_value(int t_value){
		f_value=t_value;
		f_label.m_setText(String.valueOf(t_value));
		// The width adds 15% of the coin's width as a gap, e.g. a label 40 wide and a coin 20 wide
		// give 63.
		m_setSize(f_label.m_width()+f_coin.m_width()*1.15f,m_height(),false,false);
		f_label.m_setPosition(0.0f,m_height()*0.5f);
		f_coin.m_setPosition(m_width(),m_height()*0.5f);
	}
	public int m_value2(){
		return f_value;
	}
}
