/*
 * Builds a fixed-size node with an orange background and a centred text label in the given font
 * and colour.
 */
package com.valritor.collapse;

class bb_popup_SimpleButton extends bb_node2d_Node2d{
   int f_id=0;
   public bb_popup_SimpleButton g_new(float t_width,float t_height,String t_text,bb_bitmapfont_BitmapFont t_font,int[] t_color){
      super.g_new();
      this.m_setSize(t_width,t_height,true,true);
      bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
      t_bg.m_setSize(t_width,t_height,true,true);
      t_bg.m_setPosition(0.5f*t_width,0.5f*t_height);
      t_bg.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
      this.m_addChild(t_bg);
      bb_label_Label t_lbl=new bb_label_Label().g_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f);
      // A uniform scale fits the label within 60% of the height and 90% of the width. For example,
      // a 200x50 button with a 100x20 label gives min(1.5, 1.8) = 1.5.
      float t_lblScale=bb_math.bb_math_Min2(0.6f*t_height/t_lbl.m_height(),0.9f*t_width/t_lbl.m_width());
      t_lbl.m_resizeBy2(t_lblScale,true,true);
      t_lbl.m_setPosition(0.5f*t_width,0.52f*t_height);
      t_lbl.m_setColor2(t_color);
      this.m_addChild(t_lbl);
      return this;
   }
   public bb_popup_SimpleButton g_new2(){
      super.g_new();
      return this;
   }
}
