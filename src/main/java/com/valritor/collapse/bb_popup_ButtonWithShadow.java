/*
 * Draws a text label with a dark grey copy behind it at z order -1. The copy is offset down and
 * right by 2% of the node's height. The node takes the size of the front label, and the font
 * defaults to the bold font when null.
 */
package com.valritor.collapse;

class bb_popup_ButtonWithShadow extends bb_node2d_Node2d {
	bb_label_Label f_textLabel = null;
	bb_label_Label f_shadowLabel = null;
	
	public bb_popup_ButtonWithShadow() {
	}
	
	public bb_popup_ButtonWithShadow g_new(String t_text,int[] t_color,bb_bitmapfont_BitmapFont t_font) {
		super.g_new();
		if(t_font == null) {
			t_font = bb_.bb__boldFont;
		}
		f_textLabel = (new bb_label_Label().g_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f));
		// Size is set before the shadow is placed because the shadow offset is computed from
		// m_height.
		m_setSize(f_textLabel.m_width(),f_textLabel.m_height(),true,true);
		f_textLabel.m_setAnchorPoint(0.0f,0.0f);
		m_addChild(f_textLabel);
		f_textLabel.m_setColor2(t_color);
		f_shadowLabel = (new bb_label_Label().g_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f));
		f_shadowLabel.m_setAnchorPoint(0.0f,0.0f);
		f_shadowLabel.m_setPosition(m_height() * 0.02f,m_height() * 0.02f);
		m_addChild2(f_shadowLabel,-1);
		f_shadowLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
		return this;
	}
	
	public bb_popup_ButtonWithShadow g_new2() {
		super.g_new();
		return this;
	}
}
