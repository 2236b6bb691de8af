/*
 * Typed read access to bb_scene_IUserInputReceiver elements; m_GetLast reads index size minus one,
 * so it expects a non-empty list.
 */
package com.valritor.collapse;

class bb_collections_ArrayList2 extends bb_collections_IList2{
	@Override public bb_collections_ArrayList2 g_new(){
		super.g_new();
		return this;
	}
	/**
	 * The check runs only when f_rangeChecking is switched on.
	 */
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ } // IList2 keeps no modification count
	public bb_scene_IUserInputReceiver m_Get(int t_index){ return (bb_scene_IUserInputReceiver)m_GetObject(t_index); }
	public bb_scene_IUserInputReceiver m_GetLast(){ return (bb_scene_IUserInputReceiver)m_GetObject(f_size-1); }
}
