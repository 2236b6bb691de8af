/*
 * Base for the modal dialogs. g_new builds a tinted background over an enlarged, half-transparent
 * shadow, a header bar with a fitted label and a round exit button, and records the full size.
 * m_receiveInput closes the popup on KeyHit(27), on JoyHit(6,0) or on a touch inside the exit
 * button; subclasses call it first and check their own buttons only when it returns false. m_show
 * animates with a scale action, and m_onActionComplete finishes a hide by making the node
 * invisible and restoring the recorded size.
 */
package com.valritor.collapse;

class bb_popup_Popup extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver,bb_action_IActionCallback{
   bb_popup_IDialogCallback f_callback=null;
   float f_standardWidth=.0f;
   float f_standardHeight=.0f;
   bb_sprite_Sprite f_headerBg=null;
   bb_label_Label f_headerLabel=null;
   bb_sprite_Sprite f_exitButton=null;
   bb_scale_ScaleAction f_scaleAction=null;
   public boolean m_receiveInput(){
      if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
         this.m_exitPopup();
         return true;
      }
      if(bb_input.bb_input_TouchHit(0)!=0 && f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
         this.m_exitPopup();
         return true;
      }
      return false;
   }
   /**
    * The callback gets -1 so a close can be told apart from a chosen button index; the callback is
    * skipped when none was given.
    */
   public void m_exitPopup(){
      bb_director.bb_director_soundManager.m_playSound(0,-1);
      this.m_show(false);
      if(f_callback!=null){
         f_callback.m_onButtonPressed(this,-1);
      }
   }
   /**
    * Only the hide action passes this popup as its callback, so this runs when a hide finishes.
    * Restoring f_standardWidth and f_standardHeight matters because the next m_show shrinks from
    * whatever the current size is.
    */
   public void m_onActionComplete(bb_action_Action t_action,bb_node2d_Node2d t_node2d){
      if(t_action==f_scaleAction){
         this.m_visible2(false);
         this.m_setSize(f_standardWidth,f_standardHeight,true,true);
      }
   }
   public void m_show(boolean t_on){
      // Removing any running scale action first keeps a show and a hide from acting on the node at
      // the same time.
      if(f_scaleAction!=null){
         this.m_removeAction(f_scaleAction);
      }
      if(t_on){
         this.m_visible2(true);
         // Showing starts from a tenth of the current size and passes growth to a scale action
         // built with 10.0 and 250 and no callback.
         this.m_resizeBy2(0.1f,true,true);
         f_scaleAction=new bb_scale_ScaleAction().g_new(this,10.0f,250,null,23);
         this.m_addAction(f_scaleAction);
      }else{
         f_scaleAction=new bb_scale_ScaleAction().g_new(this,0.1f,250,this,22);
         this.m_addAction(f_scaleAction);
      }
   }
   public bb_popup_Popup g_new(float t_width,float t_height,String t_headerTxt,bb_popup_IDialogCallback t_callback){
      super.g_new();
      f_callback=t_callback;
      this.m_setSize(t_width,t_height,true,true);
      f_standardWidth=t_width;
      f_standardHeight=t_height;
      bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
      t_bg.m_setSize(t_width,t_height,true,true);
      t_bg.m_setPosition(0.5f*t_width,0.5f*t_height);
      t_bg.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_STICKY_NOTE);
      this.m_addChild(t_bg);
      bb_sprite_Sprite t_shadow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
      t_shadow.m_setSize(2.0f+t_width,2.0f+t_height,true,true);
      t_shadow.m_setPosition(0.5f*t_width,0.5f*t_height);
      t_shadow.m_setAlpha(0.5f,true);
      t_shadow.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
      this.m_addChild2(t_shadow,-1);
      f_headerBg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
      f_headerBg.m_setSize(0.98f*t_width,0.1f*t_width,true,true);
      f_headerBg.m_setAnchorPoint(0.5f,0.0f);
      f_headerBg.m_setPosition(0.5f*t_width,0.01f*t_width);
      this.m_addChild(f_headerBg);
      f_headerLabel=new bb_label_Label().g_new(t_headerTxt,bb_.bb__boldFont,1.0f,1,false,false,0.0f,0.0f);
      // Takes the smaller ratio so the label fits 90% of the header height and 70% of its width.
      // For example, a 392x40 header and a 100x20 label give min(1.8, 2.744) = 1.8.
      f_headerLabel.m_resizeBy2(bb_math.bb_math_Min2(f_headerBg.m_height()*0.9f/f_headerLabel.m_height(),f_headerBg.m_width()*0.7f/f_headerLabel.m_width()),true,true);
      f_headerLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
      f_headerLabel.m_setPosition(f_headerBg.m_width()*0.5f,f_headerBg.m_height()*0.5f);
      f_headerBg.m_addChild(f_headerLabel);
      f_exitButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_filled.png",1));
      f_exitButton.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
      bb_sprite_Sprite t_cross=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("cross.png",1));
      t_cross.m_resizeBy2(f_exitButton.m_height()*0.4f/t_cross.m_height(),true,true);
      t_cross.m_setPosition(f_exitButton.m_width()*0.5f,f_exitButton.m_height()*0.5f);
      f_exitButton.m_addChild(t_cross);
      // The cross is sized against the unscaled button. The button is then scaled to 1.7 times the
      // header height and placed at x equal to half the header height, at the header's vertical
      // centre.
      f_exitButton.m_resizeBy2(f_headerBg.m_height()*1.7f/f_exitButton.m_height(),true,true);
      f_exitButton.m_setPosition(f_headerBg.m_height()*0.5f,f_headerBg.m_centerY());
      this.m_addChild(f_exitButton);
      return this;
   }
   public bb_popup_Popup g_new2(){
      super.g_new();
      return this;
   }
}
