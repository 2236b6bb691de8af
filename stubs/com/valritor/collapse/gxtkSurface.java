// Stands in for mojo's native image surface: a Java2D image, with tinted copies made as drawn.
package com.valritor.collapse;

import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.HashMap;

class gxtkSurface{
	BufferedImage image;
	HashMap<Integer,BufferedImage> tinted=new HashMap<Integer,BufferedImage>();
	gxtkSurface(BufferedImage src){
		image=new BufferedImage(src.getWidth(),src.getHeight(),BufferedImage.TYPE_INT_ARGB);
		image.createGraphics().drawImage(src,0,0,null);
	}
	int Width(){
		return image.getWidth();
	}
	int Height(){
		return image.getHeight();
	}
	BufferedImage Tinted(int rgb){
		if(rgb==0xffffff){
			return image;
		}
		return tinted.computeIfAbsent(rgb,k->new RescaleOp(new float[]{(k>>16)/255f,(k>>8&255)/255f,(k&255)/255f,1f},new float[4],null).filter(image,null));
	}
}
