package com.valritor.collapse;

import java.io.File;

class GameHarness{
	static void start(File stateFile){
		System.setProperty("collapse.state",stateFile.getPath());
		gxtkApp.start();
		step(20);
	}
	static void step(int ms){
		gxtkApp.step(ms);
	}
	static void tap(float x,float y){
		gxtkApp.input.TouchEvent(x,y,1);
		step(20);
		gxtkApp.input.TouchEvent(x,y,0);
		step(20);
	}
	static void tapNode(bb_node2d_Node2d n){
		bb_geometry_Point p=n.m_toScene(n.m_width()/2,n.m_height()/2);
		bb_node2d_Node2d v=n.m_scene().f_viewport;
		tap(p.f_x-v.m_x(),p.f_y-v.m_y());
	}
	static void drag(float x0,float y0,float x1,float y1){
		gxtkApp.input.TouchEvent(x0,y0,1);
		step(20);
		for(int i=1;i<=5;i++){
			gxtkApp.input.TouchEvent(x0+(x1-x0)*i/5,y0+(y1-y0)*i/5,-1);
			step(20);
		}
		gxtkApp.input.TouchEvent(x1,y1,0);
		step(20);
	}
	static void back(){
		gxtkApp.input.KeyEvent(27,true);
		gxtkApp.input.KeyEvent(27,false);
		step(20);
	}
	static bb_scene_Scene scene(){
		return bb_director.bb_director_activeScene;
	}
}
