// Stands in for the Google Analytics extension: events are printed.
package com.valritor.collapse;

class GA2Nut{
	static void sendEvent(String tracker,String category,String action,String label,int value){
		System.out.println("event "+tracker+" "+category+" | "+action+" | "+label+" | "+value);
	}
}
