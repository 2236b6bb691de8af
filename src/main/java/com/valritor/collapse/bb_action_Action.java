package com.valritor.collapse;

//Abstract base class for all Actions

//@brief
//Used to increment the position of a Node2D or take other actions that
//effect the Node over time
//
//@param
//doStep Called with the node and the time in milliseconds since the last step
// Perform whatever action is required (move the node, etc)
//
//@param
//isDone Called with the node and the time in milliseconds since the last step
// Returns true if this Action is complete or false if it should continue to be updated
abstract class bb_action_Action{
	/**
	 * Declared here but neither read nor written by this class.
	 */
	boolean f_isDead=false;
	/**
	 * Returns this so subclass constructors can chain on it.
	 */
	public bb_action_Action g_new(){
		return this;
	}
	public abstract void m_doStep(bb_node2d_Node2d t_node2d,int t_dt);
	public abstract boolean m_isDone(bb_node2d_Node2d t_node2d,int t_dt);
}
