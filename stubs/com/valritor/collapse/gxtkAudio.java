// Stands in for mojo's native audio device: no sound out, music always stopped (state 0).
package com.valritor.collapse;

class gxtkAudio{
	gxtkSample LoadSample(String path){
		return gxtkApp.class.getClassLoader().getResource(gxtkApp.resourcePath(path))!=null ? new gxtkSample() : null;
	}
	int PlaySample(gxtkSample sample,int channel,int flags){
		return 0;
	}
	int StopMusic(){
		return 0;
	}
	int MusicState(){
		return 0;
	}
	int PauseMusic(){
		return 0;
	}
	int ResumeMusic(){
		return 0;
	}
}
