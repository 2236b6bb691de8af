/*
 * Moves a node from its current position to a destination over a fixed number of milliseconds,
 * with the path shaped by a tween code handed to the tweening function. Setup records the start
 * point and the total offset. Each step asks the tweening function for x and y at the elapsed
 * time. The done check places the node on start plus offset and notifies the receiver if one was
 * given.
 */
package com.valritor.collapse;

class bb_move_MoveToWithTweenAction extends bb_action_Action
{
	float f__startX = .0f;
	float f__startY = .0f;
	float f__dX = .0f;
	float f__dY = .0f;
	int f__timeMs = 0;
	bb_action_IActionCallback f__callbackReceiver = null;
	int f__tween = 0;
	int f__elapsedTime = 0;
	public void m_init4(bb_node2d_Node2d t_node2d,float t_destX,float t_destY,int t_timeMs,bb_action_IActionCallback t_receiver,int t_tween){
		f__startX=t_node2d.m_x();
		f__startY=t_node2d.m_y();
		f__dX=t_destX-f__startX;
		f__dY=t_destY-f__startY;
		f__timeMs=t_timeMs;
		f__callbackReceiver=t_receiver;
		f__tween=t_tween;
		f__elapsedTime=0;
	}
	public bb_move_MoveToWithTweenAction g_new(bb_node2d_Node2d t_node2d,float t_destX,float t_destY,int t_timeMs,bb_action_IActionCallback t_receiver,int t_tween){
		super.g_new();
		m_init4(t_node2d,t_destX,t_destY,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public bb_move_MoveToWithTweenAction g_new2(){
		super.g_new();
		return this;
	}
	public boolean m_isDone(bb_node2d_Node2d t_node2d,int t_dt){
		if(f__elapsedTime>=f__timeMs){
			// Whatever the last tween value was, the node ends exactly at start plus offset.
			t_node2d.m_setPosition(f__startX+f__dX,f__startY+f__dY);
			if(f__callbackReceiver!=null){
				f__callbackReceiver.m_onActionComplete(this,t_node2d);
			}
			return true;
		}
		return false;
	}
	public void m_doStep(bb_node2d_Node2d t_node2d,int t_dt){
		f__elapsedTime+=t_dt;
		float t_nodeX=bb_tweening.bb_tweening_Tweening(f__tween,f__elapsedTime,f__startX,f__dX,f__timeMs);
		float t_nodeY=bb_tweening.bb_tweening_Tweening(f__tween,f__elapsedTime,f__startY,f__dY,f__timeMs);
		t_node2d.m_setPosition(t_nodeX,t_nodeY);
	}
}
