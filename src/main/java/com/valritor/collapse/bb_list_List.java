/*
 * A linked list of JSON items whose ObjectEnumerator starts a fresh walk from the head on each
 * call.
 */
package com.valritor.collapse;

class bb_list_List extends java.util.LinkedList<bb_jsondata_JSONDataItem>{
	public bb_list_Enumerator m_ObjectEnumerator(){
		return new bb_list_Enumerator().g_new(this);
	}
}
