/*
 * Holds named RGB colour triples, each channel 0 to 255, and a cache that loads an image from the
 * images folder on first request and hands back the same Image afterwards.
 */
package com.valritor.collapse;

class bb_imagemanager_ImageManager{
	static int[] g_COLOR_WHITE=new int[]{255,255,255};
	static int[] g_COLOR_BLACK=new int[]{0,0,0};
	static int[] g_COLOR_GREY=new int[]{150,150,150};
	static int[] g_COLOR_DARK_GREY=new int[]{64,64,64};
	static int[] g_COLOR_YELLOW=new int[]{255,255,0};
	static int[] g_COLOR_STICKY_NOTE=new int[]{255,244,160};
	static int[] g_COLOR_BRIGHTS_BLUE=new int[]{30,144,255};
	static int[] g_COLOR_BRIGHTS_GREEN=new int[]{80,200,40};
	static int[] g_COLOR_BRIGHTS_ORANGE=new int[]{255,130,0};
	static int[] g_COLOR_BRIGHTS_RED=new int[]{230,30,40};
	static int[] g_COLOR_BRIGHTS_YELLOW=new int[]{255,210,0};
	static int[] g_COLOR_DARK_GREEN=new int[]{20,110,40};
	static int[] g_COLOR_FADED_GREEN=new int[]{120,170,120};
	static int[] g_COLOR_FADED_ORANGE=new int[]{230,170,110};
	static java.util.HashMap<String,bb_graphics_Image> g_cache=new java.util.HashMap<String,bb_graphics_Image>();
	public static bb_graphics_Image g_getCached(String t_name,int t_frames){
		bb_graphics_Image t_image=g_cache.get(t_name);
		// A failed load stores null, which counts as a miss, so the next call loads again. The key
		// is the name alone, so a later call with another frame count gets the image cut the first
		// way.
		if(t_image==null){
			t_image=bb_graphics.bb_graphics_LoadImage("images/"+t_name,t_frames,bb_graphics_Image.g_DefaultFlags);
			g_cache.put(t_name,t_image);
		}
		return t_image;
	}
}
