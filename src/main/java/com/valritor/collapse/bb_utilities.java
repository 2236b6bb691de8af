/*
 * Math helpers for angles, distances and wrapping ints into a range.
 */
package com.valritor.collapse;

class bb_utilities{
	// Gives the angle in [0, 360).
	public static float bb_utilities_normalizeAngle(float t_angle){
		// % keeps the dividend's sign, so -90 stays -90 here and is shifted to 270.
		float t_a=t_angle%360.0f;
		return t_a<0.0f ? t_a+360.0f : t_a;
	}
	public static float bb_utilities_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		return (float)Math.hypot(t_x2-t_x1,t_y2-t_y1);
	}
	// Wraps into min..max inclusive: wrapNumber(32,0,31) gives 0.
	public static int bb_utilities_wrapNumber(int t_value,int t_min,int t_max){
		// floorMod stays non-negative for offsets below min: wrapNumber(-1,0,31) gives 31.
		return Math.floorMod(t_value-t_min,t_max-t_min+1)+t_min;
	}
}
