/*
 * One word picture that grows in, shrinks out, glides between slots and zooms to fill most of the
 * screen on tap. Each animation sets f_state first. Only the action that reports back to this
 * picture (a scale or a slot move) finishes the transition, in m_setStaticState. A zoom locks the
 * scene's input and shows its shade, and only zooming back releases both.
 */
package com.valritor.collapse;

class bb_scene_word_Picture extends bb_sprite_Sprite implements bb_action_IActionCallback, bb_scene_IUserInputReceiver{
	String f_fileName="";
	// 0 idle, 1 growing in, 2 shrinking out, 3 zoomed, 4 zooming in, 5 zooming back, 6 moving to slot
	int f_state= 1;
	bb_scale_ScaleAction f_shrinkAction= null;
	float f_stdSize= .0f;
	float f_origX= .0f;
	float f_origY= .0f;
	public void m_animateOut(){
		f_state=2;
		// Kept in a field so its completion can be told apart and the picture removed from its
		// parent.
		f_shrinkAction=(new bb_scale_ScaleAction()).g_new(this,0.05f,250,this,0);
		m_addAction(f_shrinkAction);
	}
	public bb_scene_word_Picture g_new(String fileName,float size){ 
		super.g_new(bb_graphics.bb_graphics_LoadImage(fileName,1,bb_graphics_Image.g_DefaultFlags));
		m_setSize(size,size,true,true);
		f_fileName=fileName;
		f_stdSize=size;
		return this;
	}
	public bb_scene_word_Picture g_new2(){ 
		super.g_new3();
		return this;
	}
	public void m_animateIn(){
		f_state=1;
		// The width is 5% of the standard size here, so the factor is 20, which returns the
		// picture to full size.
		bb_scale_ScaleAction scaleIn=(new bb_scale_ScaleAction()).g_new(this,f_stdSize/m_width(),250,this,0);
		m_addAction(scaleIn);
	}
	public void m_moveToPosition(){
		f_state=6;
		float distance=bb_utilities.bb_utilities_distanceBetween(f_origX,f_origY,m_x(),m_y());
		// The speed is four times the distance, so every move takes 250 ms.
		m_addAction((new bb_move_MoveToAction()).g_new(this,f_origX,f_origY,distance*4.0f,this));
	}
	public boolean m_receiveInput(){ 
		if(bb_input.bb_input_TouchHit(0)!=0){
			// A zoomed picture (state 3) still takes taps while input is locked, since it holds
			// the lock itself.
			if(f_state==0 || f_state==3){
				if(m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					if(f_state==3){
						f_state=5;
						// Only the scale action reports completion; the paired move passes null,
						// so state 5 ends when the shrink finishes.
						m_addAction((new bb_scale_ScaleAction()).g_new(this,f_stdSize/m_height(),250,this,22));
						float distance=bb_utilities.bb_utilities_distanceBetween(f_origX,f_origY,m_x(),m_y());
						m_addAction((new bb_move_MoveToAction()).g_new(this,f_origX,f_origY,distance*4.0f,null));
						return true;
					}else{
						if(f_state==0 && !((bb_scene_word_WordScene)m_scene()).f_inputLocked){
							if(((bb_scene_word_WordScene)m_scene()).f_picArea.m_canZoomIn()){
								f_state=4;
								m_setZOrder(7);
								// Scales so the height becomes min(60% of scene height, 95% of
								// scene width). For an 800x1200 scene that is 720, so a picture 90
								// high is scaled by 8.
								m_addAction((new bb_scale_ScaleAction()).g_new(this,bb_math.bb_math_Min2(m_scene().m_height()*.6f,m_scene().m_width()*.95f)/m_height(),250,this,23));
								float destX=m_scene().m_width()*.5f;
								float destY=m_scene().m_height()*.45f;
								float distance2=bb_utilities.bb_utilities_distanceBetween(m_x(),m_y(),destX,destY);
								m_addAction((new bb_move_MoveToAction()).g_new(this,destX,destY,distance2*4.0f,null));
								((bb_scene_word_WordScene)m_scene()).f_inputLocked=true;
								((bb_scene_word_WordScene)m_scene()).f_shade.m_show(true);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Ends the transitions 1→0, 4→3, 5→0 and 6→0. Leaving state 5 also restores z 4, unlocks input
	 * and fades the shade out.
	 */
	public void m_setStaticState(){ 
		if(f_state==1){
			f_state=0;
		}else{
			if(f_state==4){
				f_state=3;
			}else{
				if(f_state==5){
					f_state=0;
					m_setZOrder(4);
					((bb_scene_word_WordScene)m_scene()).f_inputLocked=false;
					((bb_scene_word_WordScene)m_scene()).f_shade.m_show(false);
				}else{
					if(f_state==6){
						f_state=0;
					}
				}
			}
		}
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d source){
		if(action==f_shrinkAction){
			m_parent2().m_removeChild(this);
		}else{
			m_setStaticState();
		}
	}
}
