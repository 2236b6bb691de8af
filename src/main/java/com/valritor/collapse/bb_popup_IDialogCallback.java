/*
 * Reports which button of a popup was pressed, by index.
 */
package com.valritor.collapse;

interface bb_popup_IDialogCallback {
	void m_onButtonPressed(bb_popup_Popup t_dialog,int t_buttonIndex);
}
