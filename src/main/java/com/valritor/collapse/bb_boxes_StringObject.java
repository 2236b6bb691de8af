/*
 * Holds one string, empty until g_new3 sets it, for m_ToString.
 */
package com.valritor.collapse;

class bb_boxes_StringObject{
	String f_value="";
	public bb_boxes_StringObject g_new3(String t_value){
		this.f_value=t_value;
		return this;
	}
	public String m_ToString(){
		return f_value;
	}
}
