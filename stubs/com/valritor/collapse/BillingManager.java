// Stands in for the native in-app billing extension: there is no store, so a purchase answers unpaid (3, billing unavailable).
package com.valritor.collapse;

class BillingManager{
	BillingObserver f_observer;
	int f_nextResult=3;
	BillingManager(String[] skus,BillingObserver observer){
		f_observer=observer;
	}
	boolean isInAppBillingSupported(){
		return true;
	}
	void requestPurchase(String sku){
		int t_result=f_nextResult;
		f_nextResult=3;
		f_observer.onPurchaseResult(t_result,sku,t_result==0?1:0,"");
	}
	void setNextResult(int resultCode){
		f_nextResult=resultCode;
	}
}
