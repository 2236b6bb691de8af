package com.valritor.collapse;

// Robert Penner's easing equations in his order: 0 linear, 1-21 quad..circ, 22 elastic in,
// 23 elastic out. The game uses only 0, 22 and 23; any other type is linear here.
class bb_tweening{
	public static float bb_tweening_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		if(t_type!=22 && t_type!=23){
			return t_c*t_t/t_d+t_b;
		}
		if(t_t==0.0f){
			return t_b;
		}
		double t_f=t_t/t_d;
		if(t_f==1.0){
			return t_b+t_c;
		}
		double t_p=t_d*0.3;
		double t_s=t_p/4.0;
		if(t_type==22){
			t_f-=1.0;
			return (float)(-(t_c*Math.pow(2.0,10.0*t_f)*Math.sin((t_f*t_d-t_s)*(2.0*Math.PI)/t_p))+t_b);
		}
		return (float)(t_c*Math.pow(2.0,-10.0*t_f)*Math.sin((t_f*t_d-t_s)*(2.0*Math.PI)/t_p)+t_c+t_b);
	}
}
