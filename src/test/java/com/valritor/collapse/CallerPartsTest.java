/*
 * Drives node actions, the particle emitter, z ordering and hit testing directly on nodes, without
 * scenes or input. The game is started once for the class before any part is built, so the parts
 * run against its globals and images. Each test builds its own nodes through node(), which sets a
 * size without scaling or moving children.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;

public class CallerPartsTest{
	@BeforeClass
	public static void startGame() throws Exception{
		// Deleting the temp file at once leaves only its path, so the game starts with no saved
		// state.
		File state=File.createTempFile("callers",".txt");
		state.delete();
		state.deleteOnExit();
		GameHarness.start(state);
	}

	static bb_node2d_Node2d node(float w,float h){
		bb_node2d_Node2d n=new bb_node2d_Node2d().g_new();
		n.m_setSize(w,h,false,false);
		return n;
	}

	@Test
	public void actionsRunThroughUpdateToTheirEndAndCallBack(){
		ArrayList<bb_action_Action> done=new ArrayList<bb_action_Action>();
		// Records completion order, which the asserts compare against the order the actions were
		// added.
		bb_action_IActionCallback cb=(a,n)->done.add(a);
		bb_node2d_Node2d n=node(10.0f,10.0f);
		bb_action_Action move=new bb_move_MoveToAction().g_new(n,30.0f,40.0f,100.0f,cb);
		bb_action_Action scale=new bb_scale_ScaleAction().g_new(n,2.0f,500,cb,0);
		bb_action_Action fade=new bb_fade_FadeAction().g_new(n,0.0f,0.5f,cb);
		n.m_addAction(move);
		n.m_addAction(scale);
		n.m_addAction(fade);
		// After 250 ms each action is halfway: the move covers 25 of its 50 units at 100 a second,
		// giving (15,20); the scale goes 1 to 1.5, giving width 15; the fade goes 1 to 0.5.
		n.m_update(250);
		assertEquals(15.0f,n.m_x(),0.01f);
		assertEquals(20.0f,n.m_y(),0.01f);
		assertEquals(15.0f,n.m_width(),0.01f);
		assertEquals(0.5f,n.m_alpha(),0.01f);
		assertTrue(done.isEmpty());
		// 300 more ms passes every end, and the callbacks fire in the order the actions were
		// added.
		n.m_update(300);
		assertEquals(java.util.Arrays.asList(move,scale,fade),done);
		assertEquals(40.0f,n.m_y(),0.0f);
		assertEquals(20.0f,n.m_height(),0.0f);
		assertEquals(0.0f,n.m_alpha(),0.0f);
		// A finished move leaves no speed behind.
		assertEquals(0.0f,n.f_speed.f_x,0.0f);
		// Elastic-out tween (type 23) to (0,5) over 400 ms; after 450 ms it rests exactly on the
		// target.
		bb_action_Action tween=new bb_move_MoveToWithTweenAction().g_new(n,0.0f,5.0f,400,cb,23);
		n.m_addAction(tween);
		n.m_update(200);
		n.m_update(250);
		assertEquals(0.0f,n.m_x(),0.0f);
		assertEquals(5.0f,n.m_y(),0.0f);
		bb_accelerate_AccelerateAction acc=new bb_accelerate_AccelerateAction().g_new(100.0f,0.0f,cb);
		acc.m_setPositionBounds(-1.0f,0.0f,20.0f,10.0f);
		n.m_addAction(acc);
		// 100 ms steps at 100/s² move 1, 2, 3...: the sixth would pass 20, so it stops on the bound.
		for(int i=1;i<=5;i++){
			n.m_update(100);
			// Position is i(i+1)/2: 1, 3, 6, 10, 15.
			assertEquals(i*(i+1)/2.0f,n.m_x(),0.01f);
		}
		assertTrue(n.m_hasAction(acc));
		n.m_update(100);
		assertEquals(20.0f,n.m_x(),0.0f);
		// Speed still rises by 10 a step to 60, even though the position stops at the bound.
		assertEquals(60.0f,n.f_speed.f_x,0.01f);
		assertSame(acc,done.get(done.size()-1));
		assertFalse(n.m_hasAction(acc));
		// Five callbacks so far: move, scale, fade, tween and acceleration.
		assertEquals(5,done.size());
		// An action added again during update while it is still live stays listed once.
		bb_action_Action slow=new bb_move_MoveToAction().g_new(n,1000.0f,5.0f,1.0f,null);
		n.m_addAction(slow);
		// The timer fires within the 20 ms update and re-adds slow while slow is still running.
		n.m_addAction(new bb_timer_TimerAction().g_new(10,0,(a,x)->x.m_addAction(slow),false));
		n.m_update(20);
		// Only slow remains: the timer finished and the re-add did not list slow twice.
		assertEquals(1,n.f__actions.m_Size());
	}

	@Test
	public void emitterTakesParticlesFromItsPoolAndRecyclesThem(){
		bb_node2d_Node2d parent=node(100.0f,100.0f);
		bb_collections_ArrayList12 pool=new bb_collections_ArrayList12().g_new();
		bb_particles_Emitter e=new bb_particles_Emitter().g_new(bb_imagemanager_ImageManager.g_getCached("star.png",1),pool,null);
		parent.m_addChild2(e,3);
		// Two particles are put into the shared pool up front.
		e.m_cacheParticles(2);
		e.m_setParticleLifespan(0.5f,0.0f);
		e.f_maxEmittedParticles=3;
		e.f_emitting=true;
		e.m_setPosition(50.0f,60.0f);
		// At the default 10 a second: two particles come from the pool, the third is made new.
		parent.m_update(100);
		assertEquals(1,pool.m_Size());
		parent.m_update(100);
		assertEquals(0,pool.m_Size());
		parent.m_update(100);
		// The emitter plus three particles, each added at the emitter's z order of 3.
		assertEquals(4,parent.f_children.m_Size());
		// Emission stops once maxEmittedParticles (3) is reached.
		assertFalse(e.f_emitting);
		for(int i=0;i<4;i++){
			bb_node2d_Node2d c=parent.f_children.m_Get(i);
			assertEquals(3,c.m_zOrder());
			// The particles are visible; the emitter itself is not.
			assertEquals(c!=e,c.m_visible());
			assertTrue(c==e || c.m_x()==50.0f && c.m_y()==60.0f);
		}
		// 600 ms passes the 0.5 s lifespan, so all three particles go back to the pool hidden
		// while staying children.
		parent.m_update(600);
		assertEquals(3,pool.m_Size());
		assertFalse(((bb_node2d_Node2d)pool.f_elements[2]).m_visible());
		// Resetting the emitted count starts emission again.
		e.f_emittedParticleCount=0;
		e.f_emitting=true;
		parent.m_update(100);
		// One particle comes back out of the pool and is reused in place, so the child count stays
		// 4.
		assertEquals(2,pool.m_Size());
		assertEquals(4,parent.f_children.m_Size());
		// Moved to another parent with its one live particle, the emitter may emit again, and the
		// particle it takes from the pool moves under its new parent at its z order.
		e.f_maxLiveParticles=1;
		bb_node2d_Node2d other=node(100.0f,100.0f);
		parent.m_removeChild(e);
		other.m_addChild2(e,2);
		other.m_update(100);
		assertEquals(1,pool.m_Size());
		assertEquals(2,other.f_children.m_Size());
		assertEquals(2,other.f_children.m_Get(1).m_zOrder());
	}

	@Test
	public void zOrderSortsChildrenAndRotatedHitTestMatchesTheDrawnMatrix(){
		bb_node2d_Node2d root=node(480.0f,800.0f);
		root.m_setAnchorPoint(0.0f,0.0f);
		bb_node2d_Node2d a=node(1.0f,1.0f),b=node(1.0f,1.0f),c=node(1.0f,1.0f);
		root.m_addChild2(a,5);
		root.m_addChild2(b,1);
		root.m_addChild2(c,9);
		// Children are kept sorted by z order in the backing array.
		assertArrayEquals(new Object[]{b,a,c},java.util.Arrays.copyOf(root.f_children.f_elements,3));
		// Changing a z order re-sorts: b moves from first to last.
		b.m_setZOrder(9);
		assertArrayEquals(new Object[]{a,c,b},java.util.Arrays.copyOf(root.f_children.f_elements,3));
		bb_node2d_Node2d p=node(40.0f,20.0f);
		p.m_setAnchorPoint(0.0f,0.0f);
		p.m_setPosition(200.0f,100.0f);
		p.m_setAngle(90.0f);
		root.m_addChild(p);
		float[] drawn=new float[2];
		// A probe child records where the parent's far corner lands under the matrix in force when
		// it is drawn.
		p.m_addChild(new bb_node2d_Node2d(){
			public void m_draw(){
				drawn[0]=bb_graphics.bb_graphics_matrix.m_transformX(40.0f,20.0f);
				drawn[1]=bb_graphics.bb_graphics_matrix.m_transformY(40.0f,20.0f);
			}
		}.g_new());
		bb_graphics.bb_graphics_BeginRender();
		root.m_draw();
		// Rotate(90) turns the local x axis to the screen's up: the box spans x 200..220, y 60..100.
		assertArrayEquals(new float[]{220.0f,60.0f},drawn,0.0f);
		bb_geometry_Point corner=p.m_toScene(40.0f,20.0f);
		// toScene must agree with the matrix used for drawing.
		assertArrayEquals(drawn,new float[]{corner.f_x,corner.f_y},0.0f);
		// Points inside the rotated box (x 200..220, y 60..100) hit; points below it and to either
		// side miss.
		assertTrue(p.m_containsPoint(218.0f,62.0f));
		assertTrue(p.m_containsPoint(202.0f,98.0f));
		assertFalse(p.m_containsPoint(230.0f,110.0f));
		assertFalse(p.m_containsPoint(190.0f,110.0f));
	}
}
