/*
 * Builds a font from a text description into a map from code point to char image and metrics. It
 * measures and draws strings by walking them one code point at a time and adding each known char's
 * advance; code points missing from the map are skipped in both.
 */
package com.valritor.collapse;

/**
 * A font read from a text file: "height H", then one line per char,
 * "codePoint imageFile xOffset yOffset width height advance", image files relative to the font file.
 */
class bb_bitmapfont_BitmapFont implements bb_fontinterface_Font{
	java.util.HashMap<Integer,bb_bitmapchar_BitMapChar> f_chars=new java.util.HashMap<Integer,bb_bitmapchar_BitMapChar>();
	int f_height=0;
	public static bb_bitmapfont_BitmapFont g_Load(String t_path,boolean t_dynamicLoad){
		bb_bitmapfont_BitmapFont t_font=new bb_bitmapfont_BitmapFont();
		// Keeps everything up to and including the last slash, e.g. fonts/bold.txt gives fonts/; a
		// path without a slash gives an empty folder.
		String t_folder=t_path.substring(0,t_path.lastIndexOf('/')+1);
		for(String t_line:bb_app.bb_app_LoadString(t_path).split("\n")){
			String[] t_f=t_line.trim().split("\\s+");
			// A blank line splits to one empty field, so it is skipped here like a # line.
			if(t_f[0].length()==0 || t_f[0].startsWith("#")){
				continue;
			}
			if(t_f[0].equals("height")){
				t_font.f_height=Integer.parseInt(t_f[1]);
				continue;
			}
			bb_bitmapchar_BitMapChar t_char=new bb_bitmapchar_BitMapChar().g_new();
			bb_bitmapcharmetrics_BitMapCharMetrics t_m=t_char.f_drawingMetrics;
			// A line with fewer than seven fields, or with a field that is not a number, throws
			// and ends the whole load; a repeated code point replaces the earlier char.
			t_m.f_drawingOffset.f_x=Float.parseFloat(t_f[2]);
			t_m.f_drawingOffset.f_y=Float.parseFloat(t_f[3]);
			t_m.f_drawingSize.f_x=Float.parseFloat(t_f[4]);
			t_m.f_drawingSize.f_y=Float.parseFloat(t_f[5]);
			t_m.f_drawingWidth=Float.parseFloat(t_f[6]);
			t_char.m_SetImageResourceName(t_folder+t_f[1]);
			if(!t_dynamicLoad){
				t_char.m_LoadCharImage();
			}
			t_font.f_chars.put(Integer.parseInt(t_f[0]),t_char);
		}
		return t_font;
	}
	public int m_GetFontHeight(){
		return f_height;
	}
	public float m_GetTxtWidth(String t_text){
		float t_w=0.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_text.offsetByCodePoints(t_i,1)){
			bb_bitmapchar_BitMapChar t_char=f_chars.get(t_text.codePointAt(t_i));
			if(t_char!=null){
				// E.g. advances of 10 and 12 give 22 for a two-char string.
				t_w+=t_char.f_drawingMetrics.f_drawingWidth;
			}
		}
		return t_w;
	}
	public void m_DrawText(String t_text,float t_x,float t_y){
		for(int t_i=0;t_i<t_text.length();t_i=t_text.offsetByCodePoints(t_i,1)){
			bb_bitmapchar_BitMapChar t_char=f_chars.get(t_text.codePointAt(t_i));
			if(t_char==null){
				continue;
			}
			t_char.m_LoadCharImage();
			if(t_char.f_image!=null){
				bb_graphics.bb_graphics_DrawImage(t_char.f_image,t_x,t_y,0);
			}
			t_x+=t_char.f_drawingMetrics.f_drawingWidth;
		}
	}
}
