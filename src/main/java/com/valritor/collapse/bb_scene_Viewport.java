/*
 * Camera node sized to its scene and anchored at the origin. Every position set on it is clamped
 * to the owning scene's min/max viewport bounds. For example, x = 50 with a max of 20 becomes 20.
 */
package com.valritor.collapse;

class bb_scene_Viewport extends bb_node2d_Node2d
{
	public bb_scene_Viewport(){
	}
	@Override
	public bb_scene_Viewport g_new(){
		super.g_new();
		m_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	@Override
	public void m_setPosition(float t_x,float t_y){
		float t_cappedX=bb_math.bb_math_Clamp2(t_x,m_scene().f_minViewportX,m_scene().f_maxViewportX);
		float t_cappedY=bb_math.bb_math_Clamp2(t_y,m_scene().f_minViewportY,m_scene().f_maxViewportY);
		super.m_setPosition(t_cappedX,t_cappedY);
	}
	@Override
	public void m_setScene(bb_scene_Scene t_s){
		super.m_setScene(t_s);
		m_setSize(t_s.m_width(),t_s.m_height(),true,true);
	}
}
