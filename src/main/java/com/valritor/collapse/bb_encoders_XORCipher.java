/*
 * XORs int arrays with the characters of a string key, either one that is passed in or the shared
 * g_key. XOR undoes itself, so the decode methods simply call encode with the same key.
 */
package com.valritor.collapse;

class bb_encoders_XORCipher{
	static String g_key;
	// Key characters are applied from last to first, wrapping around
	public static int[] g_encode(int[] t,String key){
		int[] r=new int[bb_std_lang.arrayLength(t)];
		int keyPtr=key.length();
		for(int i=0;i<bb_std_lang.arrayLength(t);i=i+1){
			keyPtr=keyPtr-1;
			r[i]=t[i] ^ (int)key.charAt(keyPtr);
			if(keyPtr==0){
				keyPtr=key.length();
			}
		}
		return r;
	}
	public static int[] g_encode2(int[] t){
		return g_encode(t,g_key);
	}
	public static int[] g_decode(int[] t){
		return g_encode2(t);
	}
	public static int[] g_decode2(int[] t,String key){
		return g_encode(t,key);
	}
}
