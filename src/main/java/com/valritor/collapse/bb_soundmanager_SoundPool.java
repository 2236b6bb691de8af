/*
 * Maps integer sound ids to configs, loading the sound from its file path as it is stored.
 */
package com.valritor.collapse;

class bb_soundmanager_SoundPool extends bb_map_IntMap
{
	@Override
	public bb_soundmanager_SoundPool g_new()
	{
		super.g_new();
		return this;
	}
	
	public void m_put(int id,String filepath,int channel)
	{
		m_Set2(id,(new bb_soundmanager_SoundConfig().g_new(bb_audio.bb_audio_LoadSound(filepath),channel)));
	}
}
