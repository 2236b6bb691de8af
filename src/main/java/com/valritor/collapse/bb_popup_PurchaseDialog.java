/*
 * Builds one coin button per entry of g_skuCoins, each labelled with the language's text and a
 * price string, and spreads them evenly under the header. On a touch the base popup did not
 * consume, the first enabled button hit plays a sound, reports its f_index to the callback and
 * hides the dialog.
 */
package com.valritor.collapse;

class bb_popup_PurchaseDialog extends bb_popup_Popup{
   /**
    * Stays empty until g_new sizes it, so input before construction checks no buttons.
    */
   bb_popup_MenuButtonWithCoins[] f_buttons=new bb_popup_MenuButtonWithCoins[0];
   public boolean m_receiveInput(){
      boolean t_handled=super.m_receiveInput();
      if(!t_handled){
         if(bb_input.bb_input_TouchHit(0)!=0){
            for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
               if(f_buttons[t_i].f_isEnabled && f_buttons[t_i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
                  bb_director.bb_director_soundManager.m_playSound(0,-1);
                  f_callback.m_onButtonPressed(this,f_buttons[t_i].f_index);
                  this.m_show(false);
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }
   public bb_popup_PurchaseDialog g_new(float t_width,float t_height,String t_headerTxt,bb_popup_IDialogCallback t_callback){
      super.g_new(t_width,t_height,t_headerTxt,t_callback);
      f_buttons=new bb_popup_MenuButtonWithCoins[bb_std_lang.arrayLength(bb_data2_Data.g_skuCoins)];
      float t_availHeight=t_height-f_headerBg.m_bottom();
      float t_buttonWidth=t_width*0.95f;
      float t_buttonHeight=t_buttonWidth*0.2f;
      // With n buttons there are n+1 equal gaps. For example, four items with width 400, height
      // 600 and header bottom 44 give 380x76 buttons and a gap of (556-304)/5 = 50.4. With no
      // items the loop adds nothing.
      float t_stepY=(t_availHeight-bb_std_lang.arrayLength(f_buttons)*t_buttonHeight)/(bb_std_lang.arrayLength(f_buttons)+1);
      float t_buttonY=f_headerBg.m_bottom()+t_stepY;
      for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
         f_buttons[t_i]=new bb_popup_MenuButtonWithCoins().g_new(t_i,t_buttonWidth,t_buttonHeight,bb_textmanager_TextManager.g_pbBigText[bb_data2_Data.g_language][t_i],bb_textmanager_TextManager.g_pbPricePrefix[bb_data2_Data.g_language]+" "+bb_data2_Data.g_skuPrice[bb_data2_Data.g_language][t_i],bb_data2_Data.g_skuCoins[t_i],true,"");
         f_buttons[t_i].m_setAnchorPoint(0.5f,0.0f);
         f_buttons[t_i].m_setPosition(0.5f*t_width,t_buttonY);
         t_buttonY=t_buttonY+t_stepY+t_buttonHeight;
         this.m_addChild(f_buttons[t_i]);
      }
      return this;
   }
   public bb_popup_PurchaseDialog g_new2(){
      super.g_new2();
      return this;
   }
}
