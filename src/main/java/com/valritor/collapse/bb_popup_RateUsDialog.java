/*
 * Builds a prompt with a wrapped help message and two shadowed buttons, rate at index 0 and close
 * at index 1, placed at 67% and 87% of the height. The message wording and the header text depend
 * on bb__canUseCoinsForRating. A touch on either button plays a sound, starts hiding and then
 * reports the index, so the callback runs after the hide has begun. The inherited exit control
 * still reports -1.
 */
package com.valritor.collapse;

class bb_popup_RateUsDialog extends bb_popup_Popup{
   bb_popup_ButtonWithShadow[] f_buttons=new bb_popup_ButtonWithShadow[2];
   bb_label_Label f_helpLabel=null;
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
   public bb_popup_RateUsDialog g_new(float t_width,float t_height,String t_headerTxt,bb_popup_IDialogCallback t_callback){
      super.g_new(t_width,t_height,t_headerTxt,t_callback);
      // Scales the text so one line of the small font is a tenth of the popup height; for example,
      // height 600 and font height 30 give 2.0.
      float t_txtScale=0.1f*t_height/bb_.bb__smallFont.m_GetFontHeight();
      String t_helpText=bb_textmanager_TextManager.g_rateInvitationStart[bb_data2_Data.g_language];
      if(bb_.bb__canUseCoinsForRating){
         t_helpText=t_helpText+bb_textmanager_TextManager.g_rateInvitationWithCoins[bb_data2_Data.g_language];
      }else{
         t_helpText=t_helpText+bb_textmanager_TextManager.g_rateInvitationFree[bb_data2_Data.g_language];
         // Without coins the header shows the plain rate text instead of t_headerTxt.
         f_headerLabel.m_setText(bb_textmanager_TextManager.g_rate[bb_data2_Data.g_language]);
      }
      f_helpLabel=new bb_label_Label().g_new(t_helpText,bb_.bb__smallFont,t_txtScale,2,false,false,0.9f*t_width,0.0f);
      f_helpLabel.m_setPosition(0.5f*t_width,0.4f*t_height);
      f_helpLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
      this.m_addChild(f_helpLabel);
      float[] t_h={0.67f,0.87f};
      String[] t_txt=new String[]{bb_textmanager_TextManager.g_rate[bb_data2_Data.g_language],bb_textmanager_TextManager.g_close[bb_data2_Data.g_language]};
      int[][] t_color={bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,bb_imagemanager_ImageManager.g_COLOR_GREY};
      for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
         f_buttons[t_i]=new bb_popup_ButtonWithShadow().g_new(t_txt[t_i],t_color[t_i],null);
         // Each button is scaled to 14% of the popup height, whatever its text width.
         f_buttons[t_i].m_resizeBy2(0.14f*t_height/f_buttons[t_i].m_height(),true,true);
         f_buttons[t_i].m_setPosition(0.5f*t_width,t_h[t_i]*t_height);
         this.m_addChild(f_buttons[t_i]);
      }
      return this;
   }
   public bb_popup_RateUsDialog g_new2(){
      super.g_new2();
      return this;
   }
}
