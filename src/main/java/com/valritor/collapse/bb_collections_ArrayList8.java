/*
 * Typed list of bb_scene_word_WordLine over ObjectList. m_RemoveAt returns the removed line, and
 * m_Remove3 removes the first identical one, returning false when none is present.
 */
package com.valritor.collapse;

class bb_collections_ArrayList8 extends bb_collections_IList8{
	@Override public bb_collections_ArrayList8 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public boolean m_Add7(bb_scene_word_WordLine t_o){ return m_AddObject(t_o); }
	public bb_scene_word_WordLine m_Get(int t_index){ return (bb_scene_word_WordLine)m_GetObject(t_index); }
	public bb_scene_word_WordLine m_RemoveAt(int t_index){ return (bb_scene_word_WordLine)m_RemoveAtObject(t_index); }
	public boolean m_Remove3(bb_scene_word_WordLine t_o){ return m_RemoveObject(t_o); }
}
