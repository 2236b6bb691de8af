/*
 * Base for iterators that yield bb_node2d_Node2d items through m_HasNext and m_NextObject.
 */
package com.valritor.collapse;

abstract class bb_collections_IEnumerator{
	public bb_collections_IEnumerator g_new(){
		return this;
	}
	public abstract boolean m_HasNext();
	public abstract bb_node2d_Node2d m_NextObject();
}
