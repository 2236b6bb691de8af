/*
 * Typed list of bb_map_StringMap3 over ObjectList, offering only append and read; index checks run
 * only when f_rangeChecking is on.
 */
package com.valritor.collapse;

class bb_collections_ArrayList7 extends bb_collections_IList7{
	@Override public bb_collections_ArrayList7 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public boolean m_Add6(bb_map_StringMap3 t_o){ return m_AddObject(t_o); }
	public bb_map_StringMap3 m_Get(int t_index){ return (bb_map_StringMap3)m_GetObject(t_index); }
}
