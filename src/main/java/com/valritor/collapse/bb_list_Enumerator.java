/*
 * Walks a List's items in order through one Java iterator taken at construction; NextObject past
 * the end throws as Iterator.next does.
 */
package com.valritor.collapse;

class bb_list_Enumerator{
	java.util.Iterator<bb_jsondata_JSONDataItem> f_iterator;
	public bb_list_Enumerator g_new(bb_list_List t_list){
		this.f_iterator=t_list.iterator();
		return this;
	}
	public boolean m_HasNext(){
		return f_iterator.hasNext();
	}
	public bb_jsondata_JSONDataItem m_NextObject(){
		return f_iterator.next();
	}
}
