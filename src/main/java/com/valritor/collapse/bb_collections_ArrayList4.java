/*
 * Typed list of bb_node2d_Node2d over ObjectList with insertion and identity lookup. m_IndexOf
 * gives -1 when the node is absent.
 */
package com.valritor.collapse;

class bb_collections_ArrayList4 extends bb_collections_IList4{
	@Override public bb_collections_ArrayList4 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public boolean m_Add2(bb_node2d_Node2d t_o){ return m_AddObject(t_o); }
	public bb_node2d_Node2d m_Get(int t_index){ return (bb_node2d_Node2d)m_GetObject(t_index); }
	/**
	 * Shifts the element at the index, and all after it, one slot right; the index may equal the
	 * size, which appends.
	 */
	public void m_Insert(int t_index,bb_node2d_Node2d t_o){ m_InsertObject(t_index,t_o); }
	public int m_IndexOf(bb_node2d_Node2d t_o){ return m_IndexOfObject(t_o); }
	public bb_node2d_Node2d m_RemoveAt(int t_index){ return (bb_node2d_Node2d)m_RemoveAtObject(t_index); }
	public boolean m_Remove2(bb_node2d_Node2d t_o){ return m_RemoveObject(t_o); }
}
