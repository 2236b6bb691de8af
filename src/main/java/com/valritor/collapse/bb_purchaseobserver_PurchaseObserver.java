/*
 * Handles billing results. On success (resultCode 0) it credits the product's coins, records the
 * paying-user flags, saves, sends an analytics event, and then notifies the active word scene. On
 * any other code it shows a cancel or error message, but only when a word scene is active. The
 * analytics label combines the language key with the scene's level and word, or "out of scene".
 */
package com.valritor.collapse;

class bb_purchaseobserver_PurchaseObserver extends BillingObserver
{
	public bb_purchaseobserver_PurchaseObserver g_new(){
		return this;
	}
	@Override
	public void onPurchaseResult( int resultCode,  String productId,  int qty,  String message){
		// The active scene is used only if it is a word scene; otherwise it is null, and every
		// scene callback below is skipped.
		bb_scene_word_WordScene t_s=bb_director.bb_director_activeScene instanceof bb_scene_word_WordScene ? (bb_scene_word_WordScene)bb_director.bb_director_activeScene : null;
		String t_sLang="?";
		// A negative language index means no language is set, so the label falls back to "?".
		if(bb_data2_Data.g_language>=0){
			t_sLang=bb_data2_Data.g_langKey[bb_data2_Data.g_language];
		}
		if(resultCode==0){
			// Coins are credited and saved before the scene callback runs, so the scene sees the
			// updated balance.
			bb_data2_Data.g_addCoins(bb_data2_Data.g_getSkuCoins(productId));
			bb_director.bb_director_sharedPreferences.m_AddPrim("hadIAP",true);
			bb_.bb__isPayingUser=true;
			bb_data2_Data.g_saveData();
			if(t_s!=null){
				GA2Nut.sendEvent("UA-XXXXXXXX-X","purchase 1",productId,t_sLang+":"+String.valueOf(t_s.f_level)+":"+t_s.f_wordArea.f_wordNoSpaces,bb_data2_Data.g_getCoinCount());
			}else{
				GA2Nut.sendEvent("UA-XXXXXXXX-X","purchase 1",productId,t_sLang+":out of scene",bb_data2_Data.g_getCoinCount());
			}
			if(t_s!=null){
				t_s.m_onPurchaseSuccess(productId,qty,message);
			}
		}else{
			if(t_s!=null){
				// Codes 3 and 1 count as a cancellation and pass false; every other nonzero code
				// is an error and passes true. resultCode also selects the message within the
				// language's message row.
				if(resultCode==3 || resultCode==1){
					t_s.m_onPurchaseFailure(bb_textmanager_TextManager.g_cancelled[bb_data2_Data.g_language],bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][resultCode],false);
				}else{
					t_s.m_onPurchaseFailure(bb_textmanager_TextManager.g_error[bb_data2_Data.g_language],bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][resultCode],true);
				}
			}
		}
	}
}
