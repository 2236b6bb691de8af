// Stands in for mojo's native input device: the mouse is touch 0 (key 384), Escape is key 27.
package com.valritor.collapse;

import java.util.Arrays;

class gxtkInput{
	int[] keyDown=new int[512];
	int[] keyHit=new int[512];
	float touchX,touchY;
	void KeyEvent(int key,boolean down){
		if(down && keyDown[key]==0){
			keyHit[key]+=1;
		}
		keyDown[key]=down?1:0;
	}
	// down: 1 press, 0 release, -1 move
	void TouchEvent(float x,float y,int down){
		touchX=x;
		touchY=y;
		if(down>=0){
			KeyEvent(384,down==1);
		}
	}
	void EndUpdate(){
		Arrays.fill(keyHit,0);
	}
	int KeyDown(int key){
		return keyDown[key];
	}
	int KeyHit(int key){
		return keyHit[key];
	}
	float TouchX(int index){
		return touchX;
	}
	float TouchY(int index){
		return touchY;
	}
}
