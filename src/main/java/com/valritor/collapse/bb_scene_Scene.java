/*
 * Base scene. It is a full-device-sized root node, anchored and placed at the origin, that acts as
 * its own scene. It owns a Viewport child whose position offsets all drawing like a camera. Input
 * goes to the topmost entry of a receiver stack. Lifecycle hooks default to doing nothing or
 * returning true.
 */
package com.valritor.collapse;

class bb_scene_Scene extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver
{
	/**
	 * Only the last entry receives input; its return value is ignored, and any non-empty stack
	 * counts as handled.
	 */
	bb_collections_ArrayList2 f__inputReceiverStack=new bb_collections_ArrayList2().g_new();
	bb_scene_Viewport f_viewport=null;
	/**
	 * The default bounds are wide enough that the viewport is effectively unclamped until a
	 * subclass narrows them.
	 */
	float f_minViewportX=-999999.0f;
	float f_maxViewportX=999999.0f;
	float f_minViewportY=-999999.0f;
	float f_maxViewportY=999999.0f;
	public bb_scene_Scene(){
	}
	public void m_init(){
	}
	public boolean m_onPause(){
		return true;
	}
	public boolean m_onResume(){
		return true;
	}
	public void m_onDestroy(){
	}
	public void m_onLayoutChanged(){
	}
	@Override
	public boolean m_receiveInput(){
		boolean t_handled=false;
		if(f__inputReceiverStack.m_Size()>0){
			f__inputReceiverStack.m_GetLast().m_receiveInput();
			t_handled=true;
		}
		return t_handled;
	}
	@Override
	public void m_draw(){
		// Content is shifted by the negated viewport position and the shift is undone afterward,
		// so drawing that follows is not offset.
		bb_graphics.bb_graphics_Translate(-f_viewport.m_x(),-f_viewport.m_y());
		super.m_draw();
		bb_graphics.bb_graphics_Translate(f_viewport.m_x(),f_viewport.m_y());
	}
	@Override
	public bb_scene_Scene g_new(){
		super.g_new();
		m_setSize((float)bb_graphics.bb_graphics_DeviceWidth(),(float)bb_graphics.bb_graphics_DeviceHeight(),false,true);
		m_setAnchorPoint(0.0f,0.0f);
		m_setPosition(0.0f,0.0f);
		m_setScene(this);
		f_viewport=new bb_scene_Viewport().g_new();
		m_addChild2(f_viewport,999999);
		f_viewport.m_setPosition(0.0f,0.0f);
		return this;
	}
}
