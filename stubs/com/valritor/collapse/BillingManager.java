// Stands in for the native in-app billing extension: there is no store, so a purchase answers unpaid (3, billing unavailable).
// Billing is supported unless a test's own call says otherwise.
package com.valritor.collapse;

class BillingManager{
	BillingObserver f_observer;
	int f_nextResult=3;
	boolean f_supported=true;
	BillingManager(String[] skus,BillingObserver observer){
		f_observer=observer;
	}
	boolean isInAppBillingSupported(){
		return f_supported;
	}
	void requestPurchase(String sku){
		int t_result=f_nextResult;
		f_nextResult=3;
		f_observer.onPurchaseResult(t_result,sku,t_result==0?1:0,"");
	}
	void setNextResult(int resultCode){
		f_nextResult=resultCode;
	}
	void setSupported(boolean supported){
		f_supported=supported;
	}
}
