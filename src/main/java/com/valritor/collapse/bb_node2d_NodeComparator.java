package com.valritor.collapse;

/**
 * Orders nodes by ascending z order.
 */
class bb_node2d_NodeComparator extends bb_collections_IComparator
{
	public bb_node2d_NodeComparator g_new(){
		super.g_new();
		return this;
	}
	public int m_Compare3(Object t_o1,Object t_o2){
		Object t_node1=t_o1;
		Object t_node2=t_o2;
		if((t_node1) instanceof bb_node2d_Node2d){
			t_node1=(bb_node2d_Node2d)t_node1;
		}else{
			t_node1=null;
		}
		int m_zOrder=((bb_node2d_Node2d)t_node1).m_zOrder();
		if((t_node2) instanceof bb_node2d_Node2d){
			t_node2=(bb_node2d_Node2d)t_node2;
		}else{
			t_node2=null;
		}
		// Returns the difference of the z values; a negative result puts the first node earlier.
		return m_zOrder-((bb_node2d_Node2d)t_node2).m_zOrder();
	}
}
