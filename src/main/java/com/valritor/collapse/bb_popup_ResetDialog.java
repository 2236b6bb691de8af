/*
 * Builds a confirmation popup with a dark warning label and two shadowed buttons: reset in red at
 * index 0 and cancel in green at index 1. Input goes to the base popup first, so its exit control
 * reports -1. Otherwise a touch on a button plays a sound, starts hiding and then reports the
 * index. These buttons have no enabled check.
 */
package com.valritor.collapse;

class bb_popup_ResetDialog extends bb_popup_Popup{
   bb_popup_ButtonWithShadow[] f_buttons=new bb_popup_ButtonWithShadow[2];
   public bb_popup_ResetDialog g_new(float t_width,float t_height,String t_headerTxt,bb_popup_IDialogCallback t_callback){
      super.g_new(t_width,t_height,t_headerTxt,t_callback);
      // Makes one line of the bold font a tenth of the popup height.
      float t_txtScale=0.1f*t_height/bb_.bb__boldFont.m_GetFontHeight();
      bb_label_Label t_txt=new bb_label_Label().g_new(bb_textmanager_TextManager.g_eraseWarning[bb_data2_Data.g_language],bb_.bb__boldFont,t_txtScale,2,false,false,0.9f*t_width,0.0f);
      t_txt.m_setPosition(0.5f*t_width,0.35f*t_height);
      t_txt.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
      this.m_addChild(t_txt);
      f_buttons[0]=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_reset[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED,null);
      f_buttons[1]=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_cancel[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,null);
      // Both buttons are scaled to 16% of the height and placed at 62% and 82% of it, centred
      // across the width.
      f_buttons[0].m_resizeBy2(0.16f*t_height/f_buttons[0].m_height(),true,true);
      f_buttons[0].m_setPosition(0.5f*t_width,0.62f*t_height);
      this.m_addChild(f_buttons[0]);
      f_buttons[1].m_resizeBy2(0.16f*t_height/f_buttons[1].m_height(),true,true);
      f_buttons[1].m_setPosition(0.5f*t_width,0.82f*t_height);
      this.m_addChild(f_buttons[1]);
      return this;
   }
   public bb_popup_ResetDialog g_new2(){
      super.g_new2();
      return this;
   }
   public boolean m_receiveInput(){
      boolean t_handled=super.m_receiveInput();
      if(!t_handled){
         if(bb_input.bb_input_TouchHit(0)!=0){
            for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
               if(f_buttons[t_i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
                  bb_director.bb_director_soundManager.m_playSound(0,-1);
                  this.m_show(false);
                  f_callback.m_onButtonPressed(this,t_i);
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }
}
