/*
 * Keeps on/off flags for sound and music and saves each change to the director's shared
 * preferences. It also tracks a music state that controls whether pause and resume are passed on
 * to the audio layer. Sounds are loaded into a pool by id with a default channel, and playSound
 * resolves the channel before playing.
 */
package com.valritor.collapse;

class bb_soundmanager_SoundManager
{
	boolean f__soundEnabled=true;
	boolean f__musicEnabled=true;
	int f__musicState=0;
	bb_soundmanager_SoundPool f__soundPool=(new bb_soundmanager_SoundPool()).g_new();
	int f__lastUsedChannel=0;
	
	public bb_soundmanager_SoundManager g_new()
	{
		return this;
	}
	
	// sound on/off
	public void m_soundEnabled(boolean value)
	{
		// The preference is saved only when the flag actually changes, so calling with the current
		// value writes nothing.
		if(f__soundEnabled!=value){
			f__soundEnabled=value;
			bb_director.bb_director_sharedPreferences.m_AddPrim("sound_enabled",value);
			bb_director.bb_director_sharedPreferences.m_commit();
		}
	}
	
	public boolean m_soundEnabled2()
	{
		return f__soundEnabled;
	}

	public void m_stopMusic()
	{
		bb_audio.bb_audio_StopMusic();
		f__musicState=0;
	}
	
	// music on/off
	public void m_musicEnabled(boolean value)
	{
		if(f__musicEnabled!=value){
			f__musicEnabled=value;
			bb_director.bb_director_sharedPreferences.m_AddPrim("music_enabled",value);
			bb_director.bb_director_sharedPreferences.m_commit();
			if(value==false){
				//stop all music
				m_stopMusic();
			}
		}
	}
	
	public boolean m_musicEnabled2()
	{
		return f__musicEnabled;
	}

	public void m_syncMusicState()
	{
		// Only states 0, 1 and 2 are copied; any other value leaves the tracked state as it was.
		int st=bb_audio.bb_audio_MusicState();
		if(st==0){
			f__musicState=0;
		}else if(st==1){
			f__musicState=1;
		}else if(st==2){
			f__musicState=2;
		}
	}
	
	public void m_pauseMusic()
	{
		if(f__musicState==1){
			bb_audio.bb_audio_PauseMusic();
			f__musicState=2;
		}
	}
	
	public void m_resumeMusic()
	{
		// A paused track is resumed only while music is enabled; if music is disabled, the state
		// stays 2.
		if(m_musicEnabled2()&&f__musicState==2){
			bb_audio.bb_audio_ResumeMusic();
			f__musicState=1;
		}
	}
	
	public void m_loadSound(int id,String path,int channel)
	{
		f__soundPool.m_put(id,path,channel);
	}
	
	public void m_playSound(int id,int channel)
	{
		if(m_soundEnabled2()){
			bb_soundmanager_SoundConfig snd=f__soundPool.m_Get(id);
			if(snd!=null){
				int chan=channel;
				// Channel -1 takes the sound's stored default, and -2 takes the channel after the
				// last one used, passed through wrapNumber with bounds 0 and 31. A stored default
				// of -2 also falls through to that second check.
				if(chan==-1) chan=snd.f_channel;
				if(chan==-2) chan=bb_utilities.bb_utilities_wrapNumber(f__lastUsedChannel+1,0,31);
				bb_audio.bb_audio_PlaySound(snd.f_sound,chan,0);
				f__lastUsedChannel=chan;
			}
		}
	}
}
