package com.valritor.collapse;

/**
 * Calls back once its time has passed. A repeating timer then starts over and is never done.
 */
class bb_timer_TimerAction extends bb_action_Action{
	int f_timeMs=0;
	int f_id=0;
	bb_action_IActionCallback f_callback=null;
	boolean f_repeat=false;
	int f_elapsed=0;
	public bb_timer_TimerAction g_new(int t_ms,int t_id,bb_action_IActionCallback t_callback,boolean t_repeat){
		super.g_new();
		f_timeMs=t_ms;
		f_id=t_id;
		f_callback=t_callback;
		f_repeat=t_repeat;
		return this;
	}
	public void m_reset(){
		f_elapsed=0;
	}
	public int m_getId(){
		return f_id;
	}
	@Override
	public void m_doStep(bb_node2d_Node2d t_node,int t_dt){
		f_elapsed+=t_dt;
	}
	@Override
	public boolean m_isDone(bb_node2d_Node2d t_node,int t_dt){
		if(f_elapsed<f_timeMs){
			return false;
		}
		f_elapsed=0;
		if(f_callback!=null){
			f_callback.m_onActionComplete(this,t_node);
		}
		return !f_repeat;
	}
}
