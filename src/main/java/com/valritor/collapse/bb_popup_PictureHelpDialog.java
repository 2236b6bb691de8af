/*
 * Builds a popup with three equal-width coin buttons stacked under the inherited header, each
 * showing fixed text for the current language. Costs live in f_cost, which starts as zeros and
 * reaches the buttons only through m_setItemCosts or m_updateButtonStatus. Touches go first to the
 * base popup's close handling. Otherwise the first enabled button under the touch plays a sound,
 * reports its index 0 to 2 to the callback and then hides the dialog.
 */
package com.valritor.collapse;

class bb_popup_PictureHelpDialog extends bb_popup_Popup{
   bb_popup_MenuButtonWithCoins[] f_buttons = new bb_popup_MenuButtonWithCoins[3];
   int[] f_cost = new int[3];
   public void m_updateButtonStatus(){
      for(int t_i = 0; t_i < bb_std_lang.arrayLength(f_buttons); t_i = t_i + 1){
         f_buttons[t_i].m_setCostText(f_cost[t_i],true,"");
      }
   }
   public boolean m_receiveInput(){
      boolean t_handled = super.m_receiveInput();
      if(!t_handled){
         if(bb_input.bb_input_TouchHit(0)!=0){
            for(int t_i = 0; t_i < bb_std_lang.arrayLength(f_buttons); t_i = t_i + 1){
               if(f_buttons[t_i].f_isEnabled && f_buttons[t_i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
                  bb_director.bb_director_soundManager.m_playSound(0,-1);
                  f_callback.m_onButtonPressed(this,t_i);
                  this.m_show(false);
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }
   /**
    * Keeps the caller's array itself, not a copy, so a later m_updateButtonStatus shows any
    * changes made to it; the array needs at least three entries.
    */
   public void m_setItemCosts(int[] t_cost){
      this.f_cost = t_cost;
      for(int t_i = 0; t_i < bb_std_lang.arrayLength(f_buttons); t_i = t_i + 1){
         f_buttons[t_i].m_setCostText(t_cost[t_i],true,"");
      }
   }
   public bb_popup_PictureHelpDialog g_new(float t_width,float t_height,String t_headerTxt,bb_popup_IDialogCallback t_callback){
      super.g_new(t_width,t_height,t_headerTxt,t_callback);
      float t_availHeight = t_height - f_headerBg.m_bottom();
      float t_buttonWidth = t_width*0.95f;
      float t_buttonHeight = t_buttonWidth*0.25f;
      // Four equal gaps surround three buttons. For example, width 400, height 600 and header
      // bottom 44 give 380x95 buttons and a step of (556-285)/4 = 67.75, so the tops fall at
      // 111.75, 274.5 and 437.25.
      float t_stepY = (t_availHeight - 3.0f*t_buttonHeight)/4.0f;
      float t_buttonY = f_headerBg.m_bottom() + t_stepY;
      for(int t_i = 0; t_i < 3; t_i = t_i + 1){
         f_buttons[t_i] = new bb_popup_MenuButtonWithCoins().g_new(t_i,t_buttonWidth,t_buttonHeight,bb_textmanager_TextManager.g_hbBigText[bb_data2_Data.g_language][t_i],bb_textmanager_TextManager.g_hbSmallText[bb_data2_Data.g_language][t_i],f_cost[t_i],false,"");
         f_buttons[t_i].m_setAnchorPoint(0.5f,0.0f);
         f_buttons[t_i].m_setPosition(0.5f*t_width,t_buttonY);
         t_buttonY = t_buttonY + t_stepY + t_buttonHeight;
         this.m_addChild(f_buttons[t_i]);
      }
      return this;
   }
   public bb_popup_PictureHelpDialog g_new2(){
      super.g_new2();
      return this;
   }
}
