/*
 * Wraps one gxtkSample; g_new2 leaves it null, so PlaySound skips it.
 */
package com.valritor.collapse;

class bb_audio_Sound{
	gxtkSample f_sample=null;
	public bb_audio_Sound g_new(gxtkSample t_sample){
		this.f_sample=t_sample;
		return this;
	}
	public bb_audio_Sound g_new2(){
		return this;
	}
}
