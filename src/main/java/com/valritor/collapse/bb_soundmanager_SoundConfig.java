/*
 * Pairs one loaded sound with the channel it plays on by default.
 */
package com.valritor.collapse;

class bb_soundmanager_SoundConfig
{
	bb_audio_Sound f_sound=null;
	int f_channel=0;
	
	public bb_soundmanager_SoundConfig g_new(bb_audio_Sound snd,int channel)
	{
		this.f_sound=snd;
		this.f_channel=channel;
		return this;
	}
	
	public bb_soundmanager_SoundConfig g_new2()
	{
		return this;
	}
}
