/*
 * Typed list of bb_particles_Particle over ObjectList; m_Remove4 drops the first element identical
 * to its argument and reports whether one was found.
 */
package com.valritor.collapse;

class bb_collections_ArrayList12 extends bb_collections_IList12{
	@Override public bb_collections_ArrayList12 g_new(){
		super.g_new();
		return this;
	}
	void m_CheckIndex(int t_index){ if(f_rangeChecking) m_RangeCheck(t_index); }
	void m_Modified(){ f_modCount++; }
	public boolean m_Add11(bb_particles_Particle t_o){ return m_AddObject(t_o); }
	public bb_particles_Particle m_RemoveAt(int t_index){ return (bb_particles_Particle)m_RemoveAtObject(t_index); }
	/**
	 * Removes index size minus one, the most recent append.
	 */
	public bb_particles_Particle m_RemoveLast(){ return (bb_particles_Particle)m_RemoveAtObject(f_size-1); }
	public boolean m_Remove4(bb_particles_Particle t_o){ return m_RemoveObject(t_o); }
}
