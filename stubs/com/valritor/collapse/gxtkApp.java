// Stands in for mojo's native app host: devices, the update/render step, the clock, saved state and data files.
package com.valritor.collapse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * start must run first, as it wires the devices and runs the game's init; each step then advances
 * a simulated clock, calls OnUpdate, clears key hits, then calls OnRender.
 */
class gxtkApp{
	static gxtkApp game;
	static boolean exitRequested;
	static gxtkGraphics graphics;
	static gxtkInput input;
	static int clock;
	static boolean suspended;
	int updateRate;
	gxtkApp(){
		game=this;
	}
	static void start(){
		exitRequested=false;
		clock=0;
		suspended=false;
		graphics=new gxtkGraphics();
		input=new gxtkInput();
		bb_graphics.bb_graphics_SetGraphicsDevice(graphics);
		bb_input.bb_input_SetInputDevice(input);
		bb_audio.bb_audio_SetAudioDevice(new gxtkAudio());
		bb_.bbInit();
		bb_.bbMain();
		game.OnCreate();
	}
	static void step(int ms){
		clock+=ms;
		game.OnUpdate();
		input.EndUpdate();
		game.OnRender();
	}
	static void suspend(boolean s){
		if(s!=suspended){
			suspended=s;
			if(s){
				game.OnSuspend();
			}else{
				game.OnResume();
			}
		}
	}
	static void RequestExit(){
		exitRequested=true;
	}
	static String resourcePath(String path){
		return path.startsWith("monkey://") ? path.substring(9) : path;
	}
	static Path statePath(){
		return Paths.get(System.getProperty("collapse.state",System.getProperty("user.home")+"/.collapse/state.txt"));
	}
	int SetUpdateRate(int hertz){
		updateRate=hertz;
		return 0;
	}
	/**
	 * This gives only the clock advanced by step, unlike mojo, which gives real elapsed time.
	 */
	int MilliSecs(){
		return clock;
	}
	String LoadState(){
		try{
			return Files.exists(statePath()) ? Files.readString(statePath()) : "";
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	int SaveState(String state){
		try{
			Path p=statePath().toAbsolutePath();
			Files.createDirectories(p.getParent());
			Files.writeString(p,state);
			return 0;
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	String LoadString(String path){
		try(InputStream in=gxtkApp.class.getClassLoader().getResourceAsStream(resourcePath(path))){
			return in!=null ? new String(in.readAllBytes(),StandardCharsets.UTF_8) : "";
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	int OnCreate(){
		return 0;
	}
	int OnUpdate(){
		return 0;
	}
	int OnSuspend(){
		return 0;
	}
	int OnResume(){
		return 0;
	}
	int OnRender(){
		return 0;
	}
}
