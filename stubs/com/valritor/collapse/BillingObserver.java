// Stands in for the native in-app billing extension's purchase observer.
package com.valritor.collapse;

abstract class BillingObserver{
	public abstract void onPurchaseResult(int resultCode,String productId,int qty,String message);
}
