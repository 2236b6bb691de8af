/*
 * Typed list of bb_popup_SimpleButton over ObjectList, offering only append and read; index checks
 * run only when f_rangeChecking is on.
 */
package com.valritor.collapse;

class bb_collections_ArrayList5 extends bb_collections_IList5{
	@Override public bb_collections_ArrayList5 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public boolean m_Add3(bb_popup_SimpleButton t_o){ return m_AddObject(t_o); }
	public bb_popup_SimpleButton m_Get(int t_index){ return (bb_popup_SimpleButton)m_GetObject(t_index); }
}
