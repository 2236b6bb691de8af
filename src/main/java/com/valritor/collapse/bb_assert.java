/*
 * On failure the message is printed, then raised through bb_std_lang.error. The int check appends
 * values such as " 3<5".
 */
package com.valritor.collapse;

class bb_assert{
	public static void bb_assert_AssertError(String t_msg){
		bb_std_lang.print(t_msg);
		bb_std_lang.error(t_msg);
	}
	public static void bb_assert_AssertGreaterThanOrEqualInt(int t_val,int t_expected,String t_msg){
		if(t_val<t_expected){
			bb_assert_AssertError(t_msg+" "+String.valueOf(t_val)+"<"+String.valueOf(t_expected));
		}
	}
}
