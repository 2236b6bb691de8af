/*
 * Moves a node in a straight line to a destination at constant speed, as an action driven by the
 * node's update. Setup writes a velocity into the node's speed field and derives a duration from
 * it. Each step places the node away from its start by speed times elapsed seconds. The done check
 * snaps the node onto the destination, stops it and notifies the receiver.
 */
package com.valritor.collapse;

class bb_move_MoveToAction extends bb_action_Action
{
	float f__destX = .0f;
	float f__destY = .0f;
	float f__origX = .0f;
	float f__origY = .0f;
	float f__speedX = .0f;
	float f__speedY = .0f;
	int f__timeMs = 0;
	bb_action_IActionCallback f__receiver = null;
	int f__elapsedTime = 0;
	public void m_init7(bb_node2d_Node2d t_node2d,float t_destX,float t_destY,float t_speed,bb_action_IActionCallback t_receiver){
		f__destX=t_destX;
		f__destY=t_destY;
		f__origX=t_node2d.m_x();
		f__origY=t_node2d.m_y();
		float t_d=bb_utilities.bb_utilities_distanceBetween(f__destX,f__destY,t_node2d.m_x(),t_node2d.m_y());
		// Velocity is the unit direction times speed. Example: from (0,0) to (30,40) at speed 10,
		// d is 50, the speed becomes (6,8) and the duration 5000 ms.
		f__speedX=((t_destX-t_node2d.m_x())/t_d)*t_speed;
		f__speedY=((t_destY-t_node2d.m_y())/t_d)*t_speed;
		t_node2d.f_speed.f_x=f__speedX;
		t_node2d.f_speed.f_y=f__speedY;
		f__timeMs=(int)((t_d/t_speed)*1000.0f);
		f__receiver=t_receiver;
		f__elapsedTime=0;
	}
	public bb_move_MoveToAction g_new(bb_node2d_Node2d t_node2d,float t_destX,float t_destY,float t_speed,bb_action_IActionCallback t_receiver){
		super.g_new();
		m_init7(t_node2d,t_destX,t_destY,t_speed,t_receiver);
		return this;
	}
	public bb_move_MoveToAction g_new2(){
		super.g_new();
		return this;
	}
	public boolean m_isDone(bb_node2d_Node2d t_node2d,int t_dt){
		// A step may carry the node past the destination before this check; once the duration is
		// reached the node is placed exactly on the destination.
		if(f__elapsedTime>=f__timeMs){
			t_node2d.f_speed.f_x=.0f;
			t_node2d.f_speed.f_y=.0f;
			t_node2d.m_setPosition(f__destX,f__destY);
			if(f__receiver!=null){
				f__receiver.m_onActionComplete(this,t_node2d);
			}
			return true;
		}
		return false;
	}
	public void m_doStep(bb_node2d_Node2d t_node2d,int t_dt){
		f__elapsedTime+=t_dt;
		float t_tSec=(float)f__elapsedTime/1000.0f;
		// Position comes from the node's speed field, not the stored copy, so anything else that
		// writes that field changes this path.
		t_node2d.m_setPosition(f__origX+(t_node2d.f_speed.f_x*t_tSec),f__origY+(t_node2d.f_speed.f_y*t_tSec));
	}
}
