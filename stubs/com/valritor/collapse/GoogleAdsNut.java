// Stands in for the Google interstitial ads extension: a loaded interstitial is printed when shown.
package com.valritor.collapse;

class GoogleAdsNut{
	static boolean g_ready=false;
	static boolean isInterstitialReady(){
		return g_ready;
	}
	static void showInterstitial(){
		if(g_ready){
			g_ready=false;
			System.out.println("interstitial shown");
		}
	}
	static void loadInterstitial(){
		g_ready=true;
	}
}
