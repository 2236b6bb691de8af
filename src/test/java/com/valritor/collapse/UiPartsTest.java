/*
 * Tests UI parts outside any scene: Label sizing, TimerAction firing, and Carousel tapping and
 * scrolling. startGame runs the game once to load the bold font. It also sets the scroll threshold
 * to 10 px, which the carousel test uses to tell taps from drags. touch sends one event at x 100,
 * lets the carousel take input, then ends the input frame.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;

public class UiPartsTest{
	static bb_bitmapfont_BitmapFont font;
	@BeforeClass
	public static void startGame() throws Exception{
		File state=File.createTempFile("uiparts",".txt");
		// Deleting the temp file makes the start a first run with no state file.
		state.delete();
		GameHarness.start(state);
		font=bb_.bb__boldFont;
		bb_director.bb_director_scrollThreshold=10.0f;
	}
	@Test
	public void labelWrapsAtMaxWidthAndNewlines(){
		float h=font.m_GetFontHeight();
		// At scale 0.5, "aaa bbb" is exactly max wide, so the text wraps to "aaa bbb" and "ccc":
		// two half-height lines give h, and the width is max.
		float max=0.5f*font.m_GetTxtWidth("aaa bbb");
		bb_label_Label l=new bb_label_Label().g_new("aaa bbb ccc",font,0.5f,2,false,false,max,0.0f);
		assertEquals(h,l.m_height(),0.01f);
		assertEquals(max,l.m_width(),0.01f);
		l=new bb_label_Label().g_new("x\ny z",font,1.0f,1,false,false,0.0f,0.0f);
		assertEquals(2*h,l.m_height(),0.01f);
		// The newline forces two lines, and the width is that of the wider line, "y z".
		assertEquals(font.m_GetTxtWidth("y z"),l.m_width(),0.01f);
	}
	@Test
	public void setTextKeepsTheCurrentScale(){
		bb_label_Label l=new bb_label_Label().g_new("",font,1.0f,1,false,false,0.0f,0.0f);
		l.m_resizeBy2(0.25f,true,true);
		l.m_setText("abcd");
		assertEquals(0.25f*font.m_GetFontHeight(),l.m_height(),0.01f);
		assertEquals(0.25f*font.m_GetTxtWidth("abcd"),l.m_width(),0.01f);
	}
	@Test
	public void timerFiresOnceOrRepeats(){
		ArrayList<Integer> ids=new ArrayList<Integer>();
		bb_action_IActionCallback cb=(a,n)->ids.add(((bb_timer_TimerAction)a).m_getId());
		bb_node2d_Node2d node=new bb_node2d_Node2d().g_new();
		bb_timer_TimerAction once=new bb_timer_TimerAction().g_new(100,7,cb,false);
		node.m_addAction(once);
		node.m_update(60);
		assertTrue(ids.isEmpty());
		// The one-shot 100 ms timer fires once its time passes, at 120 ms, then is removed, so the
		// later 200 ms adds nothing.
		node.m_update(60);
		node.m_update(200);
		assertEquals(1,ids.size());
		assertFalse(node.m_hasAction(once));
		bb_timer_TimerAction rep=new bb_timer_TimerAction().g_new(100,8,cb,true);
		node.m_addAction(rep);
		node.m_update(100);
		node.m_update(50);
		node.m_update(50);
		// The repeating timer fires at 100 ms and again at 200 ms, and stays on the node.
		assertEquals(3,ids.size());
		assertEquals(8,(int)ids.get(2));
		assertTrue(node.m_hasAction(rep));
	}
	static ArrayList<bb_node2d_Node2d> tapped=new ArrayList<bb_node2d_Node2d>();
	static boolean touch(bb_carousel_Carousel c,float y,int down){
		gxtkApp.input.TouchEvent(100.0f,y,down);
		boolean taken=c.m_receiveInput();
		gxtkApp.input.EndUpdate();
		return taken;
	}
	@Test
	public void carouselTapsTilesAndScrollsWithinItsContent(){
		bb_carousel_Carousel c=new bb_carousel_Carousel().g_new(3,(id,tile,x,y)->tapped.add(tile),200.0f,300.0f,true);
		c.m_setAnchorPoint(0.0f,0.0f);
		c.m_setPosition(0.0f,100.0f);
		bb_node2d_Node2d[] tiles=new bb_node2d_Node2d[5];
		for(int i=0;i<5;i++){
			tiles[i]=new bb_node2d_Node2d().g_new();
			tiles[i].m_setSize(200.0f,100.0f,false,false);
			c.m_addTile(tiles[i]);
		}
		assertTrue(touch(c,250.0f,1));
		// The carousel spans y 100 to 400 with 100 px tiles, so a press at 250 hits tile 1; a 5 px
		// move stays under the threshold and the release taps it.
		assertTrue(touch(c,255.0f,-1));
		assertTrue(touch(c,255.0f,0));
		assertEquals(1,tapped.size());
		assertSame(tiles[1],tapped.get(0));
		// A press at 450 lies below the carousel, so the carousel does not take it.
		assertFalse(touch(c,450.0f,1));
		touch(c,450.0f,0);
		assertEquals(1,tapped.size());
		touch(c,350.0f,1);
		touch(c,300.0f,-1);
		touch(c,250.0f,-1);
		touch(c,250.0f,0);
		assertEquals(1,tapped.size());
		// A 100 px drag upward scrolls to -100 and taps nothing.
		assertEquals(-100.0f,c.m_getScrollPosition(),0.01f);
		touch(c,320.0f,1);
		touch(c,320.0f,0);
		// With the scroll at -100, y 320 reaches content 320, which is tile 3.
		assertSame(tiles[3],tapped.get(1));
		touch(c,390.0f,1);
		touch(c,110.0f,-1);
		touch(c,110.0f,0);
		// A 280 px drag stops at -200, the 500 px of tiles less the 300 px view; a position of 50
		// is clamped to 0.
		assertEquals(-200.0f,c.m_getScrollPosition(),0.01f);
		c.m_setScrollPosition(50.0f);
		assertEquals(0.0f,c.m_getScrollPosition(),0.01f);
	}
}
