/*
 * Animates a node's alpha in a straight line from its current value to a target over a duration
 * given in seconds. m_doStep adds each frame's delta and sets the interpolated alpha. Once the
 * time has run out, m_isDone snaps to the target and notifies the optional receiver.
 */
package com.valritor.collapse;

class bb_fade_FadeAction extends bb_action_Action{
	float f__finalAlpha;
	float f__origAlpha;
	int f__timeMs;
	float f__rate;
	bb_action_IActionCallback f__receiver;
	int f__elapsedTime;
	public bb_fade_FadeAction g_new(bb_node2d_Node2d n,float f,float t,bb_action_IActionCallback receiver){
		super.g_new();
		m_init6(n,f,t,receiver);
		return this;
	}
	public bb_fade_FadeAction g_new2(){
		super.g_new();
		return this;
	}
	public void m_init6(bb_node2d_Node2d n,float f,float t,bb_action_IActionCallback receiver){
		f__finalAlpha=f;
		f__origAlpha=n.m_alpha();
		f__timeMs=(int)(t*(float)1000);
		// The rate is alpha per millisecond: fading 1.0 to 0.0 over 0.5 s gives -0.002, so after
		// 250 ms the alpha is 0.5.
		f__rate=(f__finalAlpha-f__origAlpha)/(float)f__timeMs;
		this.f__receiver=receiver;
		this.f__elapsedTime=0;
	}
	public boolean m_isDone(bb_node2d_Node2d n,int deltaMs){
		if(f__elapsedTime>=f__timeMs){
			n.m_setAlpha(f__finalAlpha,true);
			if(f__receiver!=null){
				f__receiver.m_onActionComplete(this,n);
			}
			return true;
		}
		return false;
	}
	public void m_doStep(bb_node2d_Node2d n,int deltaMs){
		f__elapsedTime+=deltaMs;
		n.m_setAlpha(f__origAlpha+f__rate*(float)f__elapsedTime,true);
	}
	public bb_fade_FadeAction(){
		f__finalAlpha=0.0f;
		f__origAlpha=0.0f;
		f__timeMs=0;
		f__rate=0.0f;
		f__receiver=null;
		f__elapsedTime=0;
	}
}
