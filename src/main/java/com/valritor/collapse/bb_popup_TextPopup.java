/*
 * Shows a wrapped message and one OK button on the base popup, and m_setMsg swaps the header and
 * message text once g_new has created both labels. The OK button plays a sound, starts hiding and
 * reports 0 when a callback is set. Touches that hit nothing return false to the caller.
 */
package com.valritor.collapse;

class bb_popup_TextPopup extends bb_popup_Popup{
   bb_label_Label f_helpLabel=null;
   bb_popup_ButtonWithShadow f_okButton=null;
   public void m_setMsg(String t_header,String t_text){
      f_helpLabel.m_setText(t_text);
      f_headerLabel.m_setText(t_header);
   }
   public bb_popup_TextPopup g_new(float t_width,float t_height,String t_headerTxt,String t_msgTxt,bb_popup_IDialogCallback t_callback,float t_relTextHeight){
      super.g_new(t_width,t_height,t_headerTxt,t_callback);
      // t_relTextHeight is the fraction of the popup height one font line should take, cut by 10%
      // when g_language is 2. For example, 0.08 of 500 with font height 20 gives 2.0, or 1.8.
      float t_txtScale=t_height*t_relTextHeight/bb_.bb__smallFont.m_GetFontHeight();
      if(bb_data2_Data.g_language==2){
         t_txtScale=t_txtScale*0.9f;
      }
      f_helpLabel=new bb_label_Label().g_new(t_msgTxt,bb_.bb__smallFont,t_txtScale,2,false,false,t_width*0.9f,0.0f);
      f_helpLabel.m_setPosition(0.5f*t_width,0.5f*t_height);
      f_helpLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
      this.m_addChild(f_helpLabel);
      f_okButton=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_ok[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,null);
      f_okButton.m_resizeBy2(0.2f*t_height/f_okButton.m_height(),true,true);
      f_okButton.m_setPosition(0.5f*t_width,0.83f*t_height);
      this.m_addChild(f_okButton);
      return this;
   }
   public bb_popup_TextPopup g_new2(){
      super.g_new2();
      return this;
   }
   /**
    * Returns true when the base popup handled the input or OK was hit.
    */
   public boolean m_receiveInput(){
      boolean t_handled=super.m_receiveInput();
      if(!t_handled){
         if(bb_input.bb_input_TouchHit(0)!=0 && f_okButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
            bb_director.bb_director_soundManager.m_playSound(0,-1);
            this.m_show(false);
            if(f_callback!=null) {
               f_callback.m_onButtonPressed(this,0);
            }
         }else{
            return false;
         }
      }
      return true;
   }
}
