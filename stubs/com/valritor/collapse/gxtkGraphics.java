// Stands in for mojo's native renderer: Java2D into a 480x800 image, shown by the launcher's window.
package com.valritor.collapse;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Draws into a fixed 480x800 image: SetAlpha and SetColor only store clamped values, which
 * DrawSurface2 applies as it draws, with the tint coming from gxtkSurface.
 */
class gxtkGraphics{
	BufferedImage canvas=new BufferedImage(480,800,BufferedImage.TYPE_INT_RGB);
	Graphics2D g=canvas.createGraphics();
	float alpha=1;
	int rgb=0xffffff;
	gxtkGraphics(){
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	}
	int Width(){
		return canvas.getWidth();
	}
	int Height(){
		return canvas.getHeight();
	}
	gxtkSurface LoadSurface(String path){
		try(InputStream in=gxtkApp.class.getClassLoader().getResourceAsStream(gxtkApp.resourcePath(path))){
			BufferedImage img=in!=null ? ImageIO.read(in) : null;
			return img!=null ? new gxtkSurface(img) : null;
		}catch(IOException e){
			return null;
		}
	}
	int SetAlpha(float a){
		alpha=Math.max(0,Math.min(1,a));
		return 0;
	}
	int SetColor(float r,float gr,float b){
		rgb=(int)Math.max(0,Math.min(255,r))<<16|(int)Math.max(0,Math.min(255,gr))<<8|(int)Math.max(0,Math.min(255,b));
		return 0;
	}
	int SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		g.setTransform(new AffineTransform(ix,iy,jx,jy,tx,ty));
		return 0;
	}
	int DrawSurface2(gxtkSurface surf,float x,float y,int srcx,int srcy,int srcw,int srch){
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,alpha));
		g.translate(x,y);
		g.drawImage(surf.Tinted(rgb),0,0,srcw,srch,srcx,srcy,srcx+srcw,srcy+srch,null);
		g.translate(-x,-y);
		return 0;
	}
}
