/*
 * Static wrappers that forward each call to the shared bb_app_device, which bb_app_App.g_new
 * installs, so an App must be built first. LoadString fixes the path before loading.
 */
package com.valritor.collapse;

class bb_app{
	static bb_app_AppDevice bb_app_device;
	public static int bb_app_SetUpdateRate(int t_hertz){
		return bb_app_device.SetUpdateRate(t_hertz);
	}
	public static String bb_app_LoadState(){
		return bb_app_device.LoadState();
	}
	public static int bb_app_SaveState(String t_state){
		return bb_app_device.SaveState(t_state);
	}
	public static int bb_app_Millisecs(){
		return bb_app_device.MilliSecs();
	}
	public static String bb_app_LoadString(String t_path){
		return bb_app_device.LoadString(bb_data.bb_data_FixDataPath(t_path));
	}
}
