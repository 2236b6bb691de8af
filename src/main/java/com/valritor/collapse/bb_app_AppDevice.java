package com.valritor.collapse;

/**
 * The host calls these; each goes on to the App, and a render starts with BeginRender.
 */
class bb_app_AppDevice extends gxtkApp{
	bb_app_App f_app=null;
	public bb_app_AppDevice g_new(bb_app_App t_app){
		f_app=t_app;
		return this;
	}
	public int OnCreate(){
		return f_app.m_OnCreate();
	}
	public int OnUpdate(){
		return f_app.m_OnUpdate();
	}
	public int OnSuspend(){
		return f_app.m_OnSuspend();
	}
	public int OnResume(){
		return f_app.m_OnResume();
	}
	public int OnRender(){
		bb_graphics.bb_graphics_BeginRender();
		return f_app.m_OnRender();
	}
}
