/*
 * Sorted map from key to JSON item for object members; Contains asks only whether the key is
 * present.
 */
package com.valritor.collapse;

class bb_map_StringMap extends java.util.TreeMap<String,bb_jsondata_JSONDataItem>{
	public boolean m_Contains(String t_key){
		return containsKey(t_key);
	}
}
