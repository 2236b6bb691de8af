/*
 * Thin wrappers over Math. Clamp2 caps at max first and then lifts to min, so when min exceeds max
 * the result is min.
 */
package com.valritor.collapse;

class bb_math{
	public static int bb_math_Max(int t_x,int t_y){
		return Math.max(t_x,t_y);
	}
	public static float bb_math_Min2(float t_x,float t_y){
		return Math.min(t_x,t_y);
	}
	public static float bb_math_Clamp2(float t_n,float t_min,float t_max){
		return Math.max(t_min,Math.min(t_max,t_n));
	}
}
