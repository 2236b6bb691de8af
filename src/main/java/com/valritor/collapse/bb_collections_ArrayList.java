/*
 * Gives typed reads over ObjectList, casting each element to bb_scene_Scene.
 */
package com.valritor.collapse;

class bb_collections_ArrayList extends bb_collections_IList{
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public bb_scene_Scene m_Get(int t_index){ return (bb_scene_Scene)m_GetObject(t_index); }
}
