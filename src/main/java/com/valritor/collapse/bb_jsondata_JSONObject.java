/*
 * Holds a JSON object as a sorted map from key to item and writes it back as JSON text. The typed
 * getters fall back to their default only when the key is absent. A present item is converted
 * through its own ToString, ToInt or ToBool. The AddPrim helpers wrap a value in a new item tagged
 * 6 (bool), 4 (int) or 5 (string), and any item already at that key is replaced.
 */
package com.valritor.collapse;

class bb_jsondata_JSONObject extends bb_jsondata_JSONDataItem{
	bb_map_StringMap f_values=new bb_map_StringMap();
	public bb_jsondata_JSONObject g_new(){
		this.f_dataType=1;
		return this;
	}
	public bb_jsondata_JSONDataItem m_GetItem(String t_key){
		return f_values.get(t_key);
	}
	public String m_GetItem2(String t_key,String t_default){
		bb_jsondata_JSONDataItem t_item=f_values.get(t_key);
		return t_item==null ? t_default : t_item.m_ToString();
	}
	public int m_GetItem3(String t_key,int t_default){
		bb_jsondata_JSONDataItem t_item=f_values.get(t_key);
		return t_item==null ? t_default : t_item.m_ToInt();
	}
	public boolean m_GetItem5(String t_key,boolean t_default){
		bb_jsondata_JSONDataItem t_item=f_values.get(t_key);
		return t_item==null ? t_default : t_item.m_ToBool();
	}
	public void m_AddItem(String t_key,bb_jsondata_JSONDataItem t_item){
		f_values.put(t_key,t_item);
	}
	public void m_AddPrim(String t_key,boolean t_value){
		m_AddItem(t_key,new bb_jsondata_JSONDataItem().g_new(6,String.valueOf(t_value)));
	}
	public void m_AddPrim2(String t_key,int t_value){
		m_AddItem(t_key,new bb_jsondata_JSONDataItem().g_new(4,String.valueOf(t_value)));
	}
	public void m_AddPrim4(String t_key,String t_value){
		m_AddItem(t_key,new bb_jsondata_JSONDataItem().g_new(5,t_value));
	}
	@Override public String m_ToJSONString(){
		StringBuilder t_b=new StringBuilder();
		// The map is a TreeMap, so keys come out in ascending string order and two objects with
		// the same entries print the same text; each value writes itself, so nesting recurses.
		for(java.util.Map.Entry<String,bb_jsondata_JSONDataItem> t_e : f_values.entrySet()){
			// A comma goes before every entry except the first, judged by whether the builder is
			// still empty.
			t_b.append(t_b.length()>0 ? "," : "").append(bb_jsondata_JSONData.g_Quote(t_e.getKey())).append(':').append(t_e.getValue().m_ToJSONString());
		}
		return "{"+t_b+"}";
	}
	/**
	 * An object's text form is its JSON, so GetItem2 on a nested object returns that JSON.
	 */
	@Override public String m_ToString(){
		return m_ToJSONString();
	}
}
