/*
 * Receives HTTP results for one AdManager: a successful body goes to its m_parseData, and an error
 * message is only printed. The request id is ignored.
 */
package com.valritor.collapse;

class bb_admanager_HttpHandler extends HttpProvider{
	bb_admanager_AdManager f_adManager=null;
	public bb_admanager_HttpHandler g_new(bb_admanager_AdManager t_adManager){
		this.f_adManager=t_adManager;
		return this;
	}
	public bb_admanager_HttpHandler g_new2(){
		return this;
	}
	public void onSuccess(int t_iRequestId,String t_sData){ 
		this.f_adManager.m_parseData(t_sData);
	}	
	public void onError(int t_iRequestId,String t_sException){	
		bb_std_lang.print(t_sException);
	}
}
