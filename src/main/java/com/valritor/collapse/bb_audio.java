/*
 * Static audio wrappers over one gxtkAudio device, which bb_audio_SetAudioDevice must set before
 * any other call. Paths pass through bb_data_FixDataPath, and a failed load returns null instead
 * of a Sound. PlaySound skips a Sound whose sample is null, and every int method except MusicState
 * returns 0.
 */
package com.valritor.collapse;

class bb_audio{
	static gxtkAudio bb_audio_device;
	public static int bb_audio_SetAudioDevice(gxtkAudio t_dev){
		bb_audio_device=t_dev;
		return 0;
	}
	public static int bb_audio_StopMusic(){
		bb_audio_device.StopMusic();
		return 0;
	}
	public static int bb_audio_MusicState(){
		return bb_audio_device.MusicState();
	}
	public static int bb_audio_PauseMusic(){
		bb_audio_device.PauseMusic();
		return 0;
	}
	public static int bb_audio_ResumeMusic(){
		bb_audio_device.ResumeMusic();
		return 0;
	}
	public static bb_audio_Sound bb_audio_LoadSound(String t_path){
		gxtkSample t_sample=bb_audio_device.LoadSample(bb_data.bb_data_FixDataPath(t_path));
		return t_sample!=null ? new bb_audio_Sound().g_new(t_sample) : null;
	}
	public static int bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
		if(t_sound.f_sample!=null){
			bb_audio_device.PlaySample(t_sound.f_sample,t_channel,t_flags);
		}
		return 0;
	}
}
