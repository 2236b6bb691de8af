/*
 * Runs the active scene through the app lifecycle. Construction registers this instance with
 * bb_director, and OnCreate sets up sound, preferences and the update rate. Each update feeds
 * input and scaled elapsed time to the scene, and rendering follows bb_director's invalidated
 * flag. Pausing lowers the update rate and pauses music, and the scene can refuse a pause or a
 * resume.
 */
package com.valritor.collapse;

class bb_director_MainActivity extends bb_app_App
{
	boolean f__isPaused=false;
	int f__lastUpdateTime=0;
	/**
	 * Multiplies real elapsed time before it reaches the scene; at 1.0, scene time matches wall
	 * time.
	 */
	float f__accelerator=1.0f;
	int f__drawCount=0;
	public bb_director_MainActivity g_new(){
		super.g_new();
		bb_director.bb_director_activity=this;
		bb_director.bb_director_onLayoutChanged();
		return this;
	}
	public int m_OnCreate(){
		bb_app.bb_app_SetUpdateRate(bb_director.bb_director_NORMAL_FPS);
		bb_director.bb_director_soundManager=new bb_soundmanager_SoundManager().g_new();
		bb_director.bb_director_sharedPreferences=bb_preferences_SharedPreferences.g_init();
		bb_director.bb_director_soundManager.m_soundEnabled(bb_director.bb_director_sharedPreferences.m_GetItem5("sound_enabled",true));
		bb_director.bb_director_soundManager.m_musicEnabled(bb_director.bb_director_sharedPreferences.m_GetItem5("music_enabled",true));
		// The scroll threshold is 1% of the larger screen side, e.g. 1920 by 1080 gives 19.2.
		bb_director.bb_director_scrollThreshold=bb_math.bb_math_Max(bb_graphics.bb_graphics_DeviceHeight(),bb_graphics.bb_graphics_DeviceWidth())*0.01f;
		return 0;
	}
	public void m_pause(){
		if(!f__isPaused){
			boolean allowPause=true;
			if(bb_director.bb_director_activeScene!=null){
				// Returning false here vetoes the pause, so nothing changes and a later call can
				// try again.
				allowPause=bb_director.bb_director_activeScene.m_onPause();
			}
			if(allowPause){
				f__isPaused=true;
				if(bb_director.bb_director_soundManager!=null){
					bb_director.bb_director_soundManager.m_syncMusicState();
					bb_director.bb_director_soundManager.m_pauseMusic();
				}
				bb_app.bb_app_SetUpdateRate(bb_director.bb_director_PAUSED_FPS);
			}
		}
	}
	public int m_OnSuspend(){
		m_pause();
		return 0;
	}
	public void m_resume(){
		if(f__isPaused){
			boolean resume=true;
			if(bb_director.bb_director_activeScene!=null){
				resume=bb_director.bb_director_activeScene.m_onResume();
			}
			if(resume){
				f__isPaused=false;
				if(bb_director.bb_director_soundManager!=null){
					bb_director.bb_director_soundManager.m_resumeMusic();
				}
				bb_app.bb_app_SetUpdateRate(bb_director.bb_director_NORMAL_FPS);
			}
		}
	}
	public int m_OnResume(){
		// The timestamp is reset before resuming so the time spent suspended is left out of the
		// next update's elapsed time.
		f__lastUpdateTime=bb_app.bb_app_Millisecs();
		m_resume();
		bb_director.bb_director_invalidated=true;
		return 0;
	}
	public int m_OnDestroy(){
		return 0;
	}
	public int m_OnUpdate(){
		int time=bb_app.bb_app_Millisecs();
		// e.g. 20 ms since the last tick with an accelerator of 2.0 gives 40.
		int elapsedTime=(int)((float)(time-f__lastUpdateTime)*f__accelerator);
		f__lastUpdateTime=time;
		if(bb_director.bb_director_activeScene!=null){
			bb_director.bb_director_activeScene.m_receiveInput();
		}
		// Input is still taken while paused, but the scene only advances when not paused.
		if(!f__isPaused && bb_director.bb_director_activeScene!=null){
			bb_director.bb_director_activeScene.m_update(elapsedTime);
		}
		return 0;
	}
	public int m_OnRender(){
		if(bb_director.bb_director_activeScene!=null){
			if(bb_director.bb_director_invalidated){
				bb_director.bb_director_activeScene.m_draw();
				bb_director.bb_director_invalidated=false;
				this.f__drawCount=0;
			}else{
				// Keep redrawing for a limited number of frames after the last invalidation
				if(this.f__drawCount<300){
					bb_director.bb_director_activeScene.m_draw();
					bb_director.bb_director_invalidated=false;
					this.f__drawCount+=1;
				}
			}
		}
		return 0;
	}
	public void m_exitApp(){
		bb_director.bb_director_soundManager.m_stopMusic();
		nuts.triggerExit();
	}
}
