/*
 * Array value with data type 2 whose JSON text joins each item's own JSON text with commas inside
 * brackets, e.g. items 1 and 2 give [1,2].
 */
package com.valritor.collapse;

class bb_jsondata_JSONArray extends bb_jsondata_JSONDataItem{
	bb_list_List f_values=new bb_list_List();
	public bb_jsondata_JSONArray g_new(){
		this.f_dataType=2;
		return this;
	}
	@Override public String m_ToJSONString(){
		StringBuilder t_b=new StringBuilder();
		for(bb_jsondata_JSONDataItem t_item : f_values){
			t_b.append(t_b.length()>0 ? "," : "").append(t_item.m_ToJSONString());
		}
		return "["+t_b+"]";
	}
	@Override public String m_ToString(){
		return m_ToJSONString();
	}
}
