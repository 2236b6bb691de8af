package com.valritor.collapse;

//Callback so external classes can initiate some action on the completion of an action
interface bb_action_IActionCallback{
	/**
	 * AccelerateAction may call this on every isDone check once a bound is hit.
	 */
	public void m_onActionComplete(bb_action_Action t_action,bb_node2d_Node2d t_node);
}
