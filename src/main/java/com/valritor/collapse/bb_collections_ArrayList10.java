/*
 * Typed list of bb_boxes_StringObject over ObjectList. Adds always append and return true,
 * removals return the removed element, and index checks run only when f_rangeChecking is on.
 */
package com.valritor.collapse;

class bb_collections_ArrayList10 extends bb_collections_IList10{
	@Override public bb_collections_ArrayList10 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public boolean m_Add9(bb_boxes_StringObject t_o){ return m_AddObject(t_o); }
	public bb_boxes_StringObject m_Get(int t_index){ return (bb_boxes_StringObject)m_GetObject(t_index); }
	public bb_boxes_StringObject m_RemoveAt(int t_index){ return (bb_boxes_StringObject)m_RemoveAtObject(t_index); }
}
