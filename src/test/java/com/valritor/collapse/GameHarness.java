package com.valritor.collapse;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.function.Supplier;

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
	// Serves the ad data at ads.json on a free local port, and points the game's next start at it.
	static HttpServer serveAds(Supplier<byte[]> body) throws java.io.IOException{
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		server.createContext("/ads.json",x->{
			byte[] b=body.get();
			x.sendResponseHeaders(200,b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		System.setProperty("collapse.adDataURL","http://127.0.0.1:"+server.getAddress().getPort()+"/");
		return server;
	}
	static bb_scene_Scene scene(){
		return bb_director.bb_director_activeScene;
	}
	// From the language list: tap language lang, wait for the title's buttons, tap Play.
	static bb_scene_levels_LevelScene openLevelList(int lang){
		bb_scene_language_LanguageScene ls=(bb_scene_language_LanguageScene)scene();
		for(int i=0;i<ls.f_buttons.m_Size();i++){
			if(ls.f_buttons.m_Get(i).f_id==lang){
				tapNode(ls.f_buttons.m_Get(i));
			}
		}
		step(300);
		tapNode(((bb_scene_title_TitleScene)scene()).f_playButton);
		return (bb_scene_levels_LevelScene)scene();
	}
	static bb_scene_levels_LevelTile levelTile(int level){
		bb_node2d_Node2d content=((bb_scene_levels_LevelScene)scene()).f_levelList.f_content;
		return (bb_scene_levels_LevelTile)content.f_children.m_Get(level).f_children.m_Get(0);
	}
	// Taps level's tile on the level list and lets the first words settle.
	static bb_scene_word_WordScene openLevel(int level){
		tapNode(levelTile(level));
		step(1000);
		return (bb_scene_word_WordScene)scene();
	}
	// Spells word on the focused line by tapping a board tile for each missing letter.
	static void spell(bb_scene_word_WordScene s,String word){
		for(int i=0;i<word.length();i++){
			String ch=word.substring(i,i+1);
			bb_scene_word_WordLine ln=s.f_wordArea.f_lines.m_Get(s.f_wordArea.f_focusedIndex);
			bb_scene_word_Tile t=ln.f_tiles.m_Get(i);
			if(t.f_letterLabel.m_visible()){
				continue;
			}
			for(int r=0;r<36;r++){
				bb_scene_word_Tile b=s.f_tileArea.f_grid[r/6][r%6];
				if(b!=null && b.f_status==0 && b.f_letter.equals(ch)){
					tapNode(b);
					break;
				}
			}
		}
	}
}
