/*
 * Orders nodes by ascending z-order, subtracting the second node's z-order from the first's.
 */
package com.valritor.collapse;

class bb_node2d_NodeComparator extends bb_collections_IComparator
{
	public bb_node2d_NodeComparator g_new(){
		super.g_new();
		return this;
	}
	public int m_Compare3(Object t_o1,Object t_o2){
		return ((bb_node2d_Node2d)t_o1).m_zOrder()-((bb_node2d_Node2d)t_o2).m_zOrder();
	}
}
