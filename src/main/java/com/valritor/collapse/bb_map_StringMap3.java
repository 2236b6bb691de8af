/*
 * Sorted string-to-string map. Get2 gives an empty string for a missing key. Set4 overwrites while
 * Add5 keeps an existing value; both return true only when no earlier value came back.
 */
package com.valritor.collapse;

class bb_map_StringMap3 extends java.util.TreeMap<String,String>{
	public bb_map_StringMap3 g_new(){
		return this;
	}
	public String m_Get2(String t_key){
		return getOrDefault(t_key,"");
	}
	public boolean m_Set4(String t_key,String t_value){
		return put(t_key,t_value)==null;
	}
	public boolean m_Add5(String t_key,String t_value){
		return putIfAbsent(t_key,t_value)==null;
	}
}
