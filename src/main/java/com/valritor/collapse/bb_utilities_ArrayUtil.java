/*
 * Allocates a rows-by-columns tile grid; every slot is null until filled.
 */
package com.valritor.collapse;

class bb_utilities_ArrayUtil{
	public static bb_scene_word_Tile[][] g_createArray(int t_rows,int t_columns){
		return new bb_scene_word_Tile[t_rows][t_columns];
	}
}
