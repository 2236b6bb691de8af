/*
 * Maps int keys to sound configs in key order; Set2 replaces any old value and returns true only
 * when put gave back no earlier value.
 */
package com.valritor.collapse;

class bb_map_IntMap extends java.util.TreeMap<Integer,bb_soundmanager_SoundConfig>{
	public bb_map_IntMap g_new(){
		return this;
	}
	public boolean m_Set2(int t_key,bb_soundmanager_SoundConfig t_value){
		return put(t_key,t_value)==null;
	}
	public bb_soundmanager_SoundConfig m_Get(int t_key){
		return get(t_key);
	}
}
