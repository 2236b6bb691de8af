/*
 * Drives a node with constant acceleration: each step adds acceleration times elapsed seconds to
 * its speed, then moves it by that new speed, with speed and position optionally clamped to
 * rectangles. Any clamp sets f_hitBounds, which m_isDone reports and which also triggers the
 * optional callback, so the action ends the first time a bound is reached.
 */
package com.valritor.collapse;

//Accelerates or decelerates over time
class bb_accelerate_AccelerateAction extends bb_action_Action{
	/**
	 * Once set, this flag stays set, since only m_init5 clears it, so every later m_isDone returns
	 * true.
	 */
	boolean f_hitBounds = false;
	boolean f_hasPosBounds = false;
	boolean f_hasSpeedBounds = false;
	float f_aX = 0.0f;
	float f_aY = 0.0f;
	bb_action_IActionCallback f_callback = null;
	bb_geometry_RectF f_speedBounds = null;
	bb_geometry_RectF f_posBounds = null;
	public void m_init5(float t_aX,float t_aY){
		f_hitBounds=false;
		f_hasPosBounds=false;
		f_hasSpeedBounds=false;
		f_aX=t_aX;
		f_aY=t_aY;
	}
	public bb_accelerate_AccelerateAction g_new(float t_aX,float t_aY,bb_action_IActionCallback t_callback){
		super.g_new();
		m_init5(t_aX,t_aY);
		this.f_callback=t_callback;
		return this;
	}
	/**
	 * Leaves both accelerations at 0 and no callback, so the node keeps its current speed.
	 */
	public bb_accelerate_AccelerateAction g_new2(){
		super.g_new();
		return this;
	}
	public void m_setSpeedBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		if(this.f_speedBounds==null){
			this.f_speedBounds=new bb_geometry_RectF().g_new2(t_minX,t_minY,t_maxX,t_maxY);
		}else{
			this.f_speedBounds.m_set(t_minX,t_minY,t_maxX,t_maxY);
		}
		f_hasSpeedBounds=true;
	}
	public void m_setPositionBounds(float t_left,float t_top,float t_right,float t_bottom){
		if(this.f_posBounds==null){
			this.f_posBounds=new bb_geometry_RectF().g_new2(t_left,t_top,t_right,t_bottom);
		}else{
			this.f_posBounds.m_set(t_left,t_top,t_right,t_bottom);
		}
		f_hasPosBounds=true;
	}
	public void m_doStep(bb_node2d_Node2d t_node,int t_dt){
		// Example: aX 200, speed.x 100 and dt 50 ms give 0.05 s, a new speed of 110, and x moves
		// by 110*0.05 = 5.5.
		float t_dtSec=(float)t_dt/1000.0f;
		float t_newSpeedX=t_node.f_speed.f_x+f_aX*t_dtSec;
		if(f_hasSpeedBounds){
			// The comparisons use <= and >=, so exactly reaching a bound also counts as a hit; x
			// speed is clamped by left/right and y speed by top/bottom.
			if(t_newSpeedX<=this.f_speedBounds.f_left){
				this.f_hitBounds=true;
				t_newSpeedX=this.f_speedBounds.f_left;
			}
			if(t_newSpeedX>=this.f_speedBounds.f_right){
				this.f_hitBounds=true;
				t_newSpeedX=this.f_speedBounds.f_right;
			}
		}
		t_node.f_speed.f_x=t_newSpeedX;
		float t_newSpeedY=t_node.f_speed.f_y+this.f_aY*t_dtSec;
		if(this.f_hasSpeedBounds){
			if(t_newSpeedY<=this.f_speedBounds.f_top){
				this.f_hitBounds=true;
				t_newSpeedY=this.f_speedBounds.f_top;
			}
			if(t_newSpeedY>=this.f_speedBounds.f_bottom){
				this.f_hitBounds=true;
				t_newSpeedY=this.f_speedBounds.f_bottom;
			}
		}
		t_node.f_speed.f_y=t_newSpeedY;
		// Position uses the speed just stored, which is already clamped.
		float t_newX=t_node.m_x()+t_node.f_speed.f_x*t_dtSec;
		if(this.f_hasPosBounds){
			if(t_newX<=this.f_posBounds.f_left){
				this.f_hitBounds=true;
				t_newX=this.f_posBounds.f_left;
			}
			if(t_newX>=this.f_posBounds.f_right){
				this.f_hitBounds=true;
				t_newX=this.f_posBounds.f_right;
			}
		}
		float t_newY=t_node.m_y()+t_node.f_speed.f_y*t_dtSec;
		if(this.f_hasPosBounds){
			if(t_newY<=this.f_posBounds.f_top){
				this.f_hitBounds=true;
				t_newY=this.f_posBounds.f_top;
			}
			if(t_newY>=this.f_posBounds.f_bottom){
				this.f_hitBounds=true;
				t_newY=this.f_posBounds.f_bottom;
			}
		}
		t_node.m_setPosition(t_newX,t_newY);
	}
	public boolean m_isDone(bb_node2d_Node2d t_node,int t_dt){
		if(this.f_hitBounds && this.f_callback!=null){
			// The callback runs on every call while the flag stays set, not only on the first.
			this.f_callback.m_onActionComplete(this,t_node);
		}
		return this.f_hitBounds;
	}
}
