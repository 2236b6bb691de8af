/*
 * Small runtime helpers over Java strings and arrays that the game code calls.
 */
package com.valritor.collapse;

class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	public static void print(String t_text){
		System.out.println(t_text);
	}
	public static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	public static int arrayLength(Object t_array){
		// Null counts as length 0; Array.getLength accepts any array type, primitive or object.
		return t_array==null ? 0 : java.lang.reflect.Array.getLength(t_array);
	}
	public static String[] stringArray(int t_n){
		String[] t_array=new String[t_n];
		// Filled with empty strings so callers never see null slots.
		java.util.Arrays.fill(t_array,"");
		return t_array;
	}
	public static String[] split(String t_str,String t_sep){
		// The separator is quoted so it matches literally, not as a regex, and limit -1 keeps
		// trailing empty parts: "|a|" gives "", "a", "".
		return t_str.split(java.util.regex.Pattern.quote(t_sep),-1);
	}
	// Negative indexes count from the end; the range is clamped to the string.
	public static String slice(String t_str,int t_from,int t_to){
		int t_len=t_str.length();
		t_from=Math.max(0,Math.min(t_len,t_from<0 ? t_from+t_len : t_from));
		// Only from is lifted to 0; a to that is still negative after adding the length leaves
		// to<=from, so the result is empty. Example: slice("hello",-9,2) gives from -4, lifted to
		// 0, and to 2, so the result is "he".
		t_to=Math.min(t_len,t_to<0 ? t_to+t_len : t_to);
		return t_to<=t_from ? "" : t_str.substring(t_from,t_to);
	}
	public static String replace(String t_str,String t_find,String t_with){
		return t_str.replace(t_find,t_with);
	}
	public static String fromChars(int[] t_chars){
		StringBuilder t_b=new StringBuilder();
		for(int t_c : t_chars){
			// Each int becomes one UTF-16 char, matching toChars, which gives UTF-16 units, so the
			// two round-trip.
			t_b.append((char)t_c);
		}
		return t_b.toString();
	}
	public static int[] toChars(String t_str){
		return t_str.chars().toArray();
	}
}
