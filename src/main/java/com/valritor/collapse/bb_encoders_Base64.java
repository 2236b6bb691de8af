/*
 * Converts between byte values held in int arrays and Base64-style text, using the 64 characters
 * of g_ALPHABET and '=' padding. Decoding fills the reverse table g_toInt whenever that table is
 * empty.
 */
package com.valritor.collapse;

class bb_encoders_Base64{
	static String g_ALPHABET;
	static int[] g_toInt;
	// Builds the reverse lookup table from alphabet characters to their indices
	public static void g_fillToInt(){
		g_toInt=new int[128];
		for(int i=0;i<g_ALPHABET.length();i=i+1){
			g_toInt[(int)g_ALPHABET.charAt(i)]=i;
		}
	}
	public static int[] g_decode(String s){
		if(g_toInt.length==0){
			g_fillToInt();
		}
		int endChars=0;
		// The padding count trims the output, e.g. a 12-character string ending in "==" yields
		// 12*3/4-2 = 7 values.
		if(s.endsWith("==")){
			endChars=2;
		}else{
			if(s.endsWith("=")){
				endChars=1;
			}
		}
		int[] t=new int[s.length()*3/4-endChars];
		int c0=0;
		int c1=0;
		int c2=0;
		int c3=0;
		int i3=0;
		for(int i=0;i<s.length();i=i+4){
			c0=g_toInt[(int)s.charAt(i)];
			c1=g_toInt[(int)s.charAt(i+1)];
			t[i3]=(c0<<2 | c1>>4) & 255;
			i3=i3+1;
			// Stopping at the output length means the trailing padding characters are never looked
			// up.
			if(i3>=bb_std_lang.arrayLength(t)){
				break;
			}
			c2=g_toInt[(int)s.charAt(i+2)];
			t[i3]=(c1<<4 | c2>>2) & 255;
			i3=i3+1;
			if(i3>=bb_std_lang.arrayLength(t)){
				break;
			}
			c3=g_toInt[(int)s.charAt(i+3)];
			t[i3]=(c2<<6 | c3) & 255;
			i3=i3+1;
		}
		return t;
	}
	public static String g_encode(int[] t){
		int n=bb_std_lang.arrayLength(t);
		// The length rounds up to whole 3-byte groups: 5 bytes give (7/3 truncated) 2 groups,
		// which is 8 characters.
		int[] r=new int[(int)((float)(n+2)/(float)3)*4];
		int i=0;
		int i3=0;
		while(i<n){
			int b0=t[i];
			i=i+1;
			int b1=0;
			if(i<n){
				b1=t[i];
				i=i+1;
			}
			int b2=0;
			if(i<n){
				b2=t[i];
				i=i+1;
			}
			r[i3]=(int)g_ALPHABET.charAt(b0>>2 & 63);
			i3=i3+1;
			r[i3]=(int)g_ALPHABET.charAt((b0<<4 | (b1 & 255)>>4) & 63);
			i3=i3+1;
			r[i3]=(int)g_ALPHABET.charAt((b1<<2 | (b2 & 255)>>6) & 63);
			i3=i3+1;
			r[i3]=(int)g_ALPHABET.charAt(b2 & 63);
			i3=i3+1;
		}
		// Missing bytes were encoded as zero, so 61, the code for '=', overwrites the one or two
		// characters that carry only that filler.
		int m=n%3;
		if(m==1){
			r[i3-1]=61;
			r[i3-2]=61;
		}else{
			if(m==2){
				r[i3-1]=61;
			}
		}
		return bb_std_lang.fromChars(r);
	}
}
