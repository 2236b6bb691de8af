/*
 * Base for comparers: g_new returns the instance, and subclasses define m_Compare3.
 */
package com.valritor.collapse;

abstract class bb_collections_IComparator{
	public bb_collections_IComparator g_new(){
		return this;
	}
	public abstract int m_Compare3(Object t_o1,Object t_o2);
}
