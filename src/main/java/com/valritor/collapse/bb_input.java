package com.valritor.collapse;

/**
 * Keys as in mojo: touch i is key 384+i, joystick button b of unit u is key 256|u<<4|b.
 */
class bb_input{
	static gxtkInput bb_input_device;
	public static int bb_input_SetInputDevice(gxtkInput t_dev){
		bb_input_device=t_dev;
		return 0;
	}
	public static int bb_input_KeyHit(int t_key){
		return bb_input_device.KeyHit(t_key);
	}
	public static int bb_input_JoyHit(int t_button,int t_unit){
		return bb_input_device.KeyHit(256|t_unit<<4|t_button);
	}
	public static int bb_input_TouchHit(int t_index){
		return bb_input_device.KeyHit(384+t_index);
	}
	public static int bb_input_TouchDown(int t_index){
		return bb_input_device.KeyDown(384+t_index);
	}
	public static float bb_input_TouchX(int t_index){
		return bb_input_device.TouchX(t_index);
	}
	public static float bb_input_TouchY(int t_index){
		return bb_input_device.TouchY(t_index);
	}
}
