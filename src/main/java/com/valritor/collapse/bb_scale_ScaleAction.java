/*
 * Animates a node's size toward finalScale times the size it had when m_init2 ran. m_init2
 * (through g_new) must run before stepping, because it captures the starting dimensions. Each
 * m_doStep adds dt and applies a tweened scale that starts at 1. Once elapsed time reaches the
 * duration, m_isDone snaps to the exact final scale, notifies the receiver and returns true.
 */
package com.valritor.collapse;

class bb_scale_ScaleAction extends bb_action_Action
{
	float f__startWidth;
	float f__startHeight;
	float f__finalScale;
	int f__timeMs;
	bb_action_IActionCallback f__callbackReceiver;
	int f__tween;
	int f__elapsedTime;
	public bb_scale_ScaleAction(){
		super();
		f__startWidth=0.0f;
		f__startHeight=0.0f;
		f__finalScale=0.0f;
		f__timeMs=0;
		f__callbackReceiver=null;
		f__tween=0;
		f__elapsedTime=0;
	}
	public void m_init2( bb_node2d_Node2d node, float scale,  int tMs,  bb_action_IActionCallback receiver,  int twn){
		// The starting width and height are captured once, so every scale applied later is
		// relative to them and never compounds.
		f__startWidth=node.m_width();
		f__startHeight=node.m_height();
		f__finalScale=scale;
		f__timeMs=tMs;
		f__callbackReceiver=receiver;
		f__tween=twn;
		f__elapsedTime=0;
	}
	public bb_scale_ScaleAction g_new( bb_node2d_Node2d node, float scale,  int tMs,  bb_action_IActionCallback receiver,  int twn){
		super.g_new();
		m_init2(node,scale,tMs,receiver,twn);
		return this;
	}
	public bb_scale_ScaleAction g_new2(){
		super.g_new();
		return this;
	}
	public void m_setScale( bb_node2d_Node2d node,  float scale){
		node.m_setSize(f__startWidth*scale,f__startHeight*scale,true,true);
	}
	@Override
	public boolean m_isDone( bb_node2d_Node2d node,  int dt){
		// Snapping to the final scale corrects a last step that stopped short of, or went past,
		// the target.
		if(f__elapsedTime>=f__timeMs){
			m_setScale(node,f__finalScale);
			if(f__callbackReceiver!=null){
				f__callbackReceiver.m_onActionComplete(this,node);
			}
			return true;
		}
		return false;
	}
	@Override
	public void m_doStep( bb_node2d_Node2d node,  int dt){
		f__elapsedTime+=dt;
		// The tween runs from a start value of 1 with a change of finalScale−1 over timeMs. With
		// finalScale 0, the value therefore heads from 1 toward 0.
		float scale=bb_tweening.bb_tweening_Tweening(f__tween,(float)f__elapsedTime,1.0f,f__finalScale-1.0f,(float)f__timeMs);
		// Clamping to 0.001 keeps the node's size from becoming zero or negative when the target
		// is 0 or the tween overshoots.
		if(scale<=0.0f){
			scale=0.001f;
		}
		m_setScale(node,scale);
	}
}
