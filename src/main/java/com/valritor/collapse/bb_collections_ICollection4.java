/*
 * Stores a comparator that nothing here applies, and routes m_ObjectEnumerator to whatever
 * m_Enumerator the concrete subclass supplies.
 */
package com.valritor.collapse;

abstract class bb_collections_ICollection4 extends bb_collections_ObjectList{
	bb_collections_IComparator f_comparator=null;
	public bb_collections_IComparator m_Comparator(){
		return f_comparator;
	}
	public void m_Comparator2(bb_collections_IComparator t_comparator){
		this.f_comparator=t_comparator;
	}
	public abstract bb_collections_IEnumerator m_Enumerator();
	public bb_collections_IEnumerator m_ObjectEnumerator(){
		return m_Enumerator();
	}
}
