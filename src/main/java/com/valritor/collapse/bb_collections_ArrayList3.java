/*
 * Typed list of bb_action_Action over ObjectList. Lookups and removals by object compare identity,
 * not equality, so m_Contains2 is true only for the same instance.
 */
package com.valritor.collapse;

class bb_collections_ArrayList3 extends bb_collections_IList3{
	@Override public bb_collections_ArrayList3 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	/**
	 * Always appends at the end and returns true.
	 */
	public boolean m_Add(bb_action_Action t_o){ return m_AddObject(t_o); }
	public bb_action_Action m_Get(int t_index){ return (bb_action_Action)m_GetObject(t_index); }
	public bb_action_Action m_RemoveAt(int t_index){ return (bb_action_Action)m_RemoveAtObject(t_index); }
	public boolean m_Remove(bb_action_Action t_o){ return m_RemoveObject(t_o); }
	public boolean m_Contains2(bb_action_Action t_o){ return m_IndexOfObject(t_o)>=0; }
}
