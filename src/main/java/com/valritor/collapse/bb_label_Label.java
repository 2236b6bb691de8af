package com.valritor.collapse;

/**
 * Text in a bitmap font, drawn stretched to the node's size like a sprite's image. The unscaled
 * size is the widest line by the line count times the font height (at least one line).
 */
class bb_label_Label extends bb_sprite_Sprite{
	String f_text="";
	bb_bitmapfont_BitmapFont f_font=null;
	int f_align=1;
	float f_maxWidth=0.0f;
	String[] f_lines=new String[0];
	float[] f_lineWidths=new float[0];
	float f_textWidth=0.0f;
	float f_textHeight=0.0f;
	public bb_label_Label g_new(String t_text,bb_bitmapfont_BitmapFont t_font,float t_scale,int t_align,boolean t_b1,boolean t_b2,float t_maxWidth,float t_f){
		super.g_new3();
		f_font=t_font;
		f_align=t_align;
		f_maxWidth=t_maxWidth;
		m_layout(t_text,t_scale);
		return this;
	}
	/**
	 * Breaks at "\n" and, when maxWidth is above 0, between words so no line is wider than
	 * maxWidth once scaled; a single longer word keeps a line of its own.
	 */
	public void m_layout(String t_text,float t_scale){
		f_text=t_text;
		float t_limit=f_maxWidth/t_scale;
		java.util.ArrayList<String> t_lines=new java.util.ArrayList<String>();
		for(String t_par:t_text.split("\n",-1)){
			if(f_maxWidth<=0.0f){
				t_lines.add(t_par);
				continue;
			}
			String t_line=null;
			for(String t_word:t_par.split(" ",-1)){
				if(t_line==null){
					t_line=t_word;
				}else if(f_font.m_GetTxtWidth(t_line+" "+t_word)<=t_limit){
					t_line=t_line+" "+t_word;
				}else{
					t_lines.add(t_line);
					t_line=t_word;
				}
			}
			t_lines.add(t_line);
		}
		f_lines=t_lines.toArray(new String[0]);
		f_lineWidths=new float[f_lines.length];
		f_textWidth=0.0f;
		for(int t_i=0;t_i<f_lines.length;t_i++){
			f_lineWidths[t_i]=f_font.m_GetTxtWidth(f_lines[t_i]);
			f_textWidth=Math.max(f_textWidth,f_lineWidths[t_i]);
		}
		f_textHeight=(float)(f_lines.length*f_font.m_GetFontHeight());
		m_setSize(f_textWidth*t_scale,f_textHeight*t_scale,false,false);
	}
	public void m_setText(String t_text){
		m_layout(t_text,f_textHeight>0.0f ? m_height()/f_textHeight : 1.0f);
	}
	@Override
	public void m_drawContent(){
		if(f_textWidth<=0.0f || f_textHeight<=0.0f){
			return;
		}
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Scale(m_width()/f_textWidth,m_height()/f_textHeight);
		for(int t_i=0;t_i<f_lines.length;t_i++){
			float t_x=(f_textWidth-f_lineWidths[t_i])*(f_align==2 ? 0.5f : f_align==3 ? 1.0f : 0.0f);
			f_font.m_DrawText(f_lines[t_i],t_x,(float)(t_i*f_font.m_GetFontHeight()));
		}
		bb_graphics.bb_graphics_PopMatrix();
	}
}
