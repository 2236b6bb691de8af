// Stands in for the native helper extension: the browser address is printed, exit goes through the host.
package com.valritor.collapse;

class nuts{
	static void launchBrowser(String url){
		System.out.println("browser "+url);
	}
	static void triggerExit(){
		gxtkApp.RequestExit();
	}
}
