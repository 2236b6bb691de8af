/*
 * Keeps one global seed. Rnd advances it and yields a float in [0, 1); Rnd3 scales that to [0,
 * range); Rnd2 shifts that to [low, high).
 */
package com.valritor.collapse;

class bb_random
{
	static int bb_random_Seed;
	// Linear congruential generator; returns a value in [0, 1)
	public static float bb_random_Rnd(){
		bb_random_Seed=bb_random_Seed*1664525+1013904223|0;
		// The 24 bits above the lowest 8 are divided by 2^24, so 1.0 is never returned.
		return (float)(bb_random_Seed>>8&16777215)/16777216.0f;
	}
	public static float bb_random_Rnd2(float t_low,float t_high){
		return bb_random_Rnd3(t_high-t_low)+t_low;
	}
	public static float bb_random_Rnd3(float t_range){
		return bb_random_Rnd()*t_range;
	}
}
