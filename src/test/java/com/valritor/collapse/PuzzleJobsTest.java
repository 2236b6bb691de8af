/*
 * Plays the word scene through GameHarness: spelling into lines, solved words paying coins and
 * clearing their tiles, the unlock threshold, swapping words between lines, zooming the picture,
 * and paid help. open starts a run on state.txt in a per-test temporary folder. It grants coins
 * and an unlock through the game's own save, then walks Back, Play and the level tile; level0 also
 * closes the rules popup. The board helpers scan the 6x6 grid by index r (row r/6, column r%6),
 * where tile status 0 is a free board tile and 1 a tile used by a line.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PuzzleJobsTest{
	/**
	 * JUnit gives every test a fresh folder, so each state.txt starts absent and no saved progress
	 * carries between tests.
	 */
	@Rule public TemporaryFolder tmp=new TemporaryFolder();

	private File state(){
		return new File(tmp.getRoot(),"state.txt");
	}
	/**
	 * Advances in 50 ms steps instead of one jump. A time that is not a multiple of 50 rounds up:
	 * 120 gives three steps, 150 ms.
	 */
	private static void settle(int ms){
		for(int t=0;t<ms;t+=50){
			GameHarness.step(50);
		}
	}
	// A fresh game, English chosen; coins and the level's unlock given through the game's own save,
	// then Back to the title, Play, and the level's tile.
	private bb_scene_word_WordScene open(int coins,int level){
		GameHarness.start(state());
		// Picks English on the first run's language list and opens the level list, where the coins
		// and the unlock are then added and saved.
		GameHarness.openLevelList(0);
		bb_data2_Data.g_addCoins(coins);
		bb_data2_Data.g_unlockLevel(level);
		bb_data2_Data.g_saveData();
		// Back to the title and Play again, so the level list is built anew with the saved unlock.
		GameHarness.back();
		play();
		return GameHarness.openLevel(level);
	}
	private static void play(){
		// The title ignores taps until it has run a while, so Play is tapped only after 300 ms.
		settle(300);
		GameHarness.tapNode(((bb_scene_title_TitleScene)GameHarness.scene()).f_playButton);
	}
	// Level 0 with its rules popup closed.
	private bb_scene_word_WordScene level0(int coins){
		bb_scene_word_WordScene s=open(coins,0);
		GameHarness.tapNode(s.f_helpPopup.f_exitButton);
		settle(300);
		return s;
	}
	private static bb_scene_word_WordLine line(bb_scene_word_WordScene s,int i){
		return s.f_wordArea.f_lines.m_Get(i);
	}
	/**
	 * The first free tile with that letter in row-major order, or null if none; tiles already used
	 * by a line are skipped.
	 */
	private static bb_scene_word_Tile boardTile(bb_scene_word_WordScene s,String letter){
		for(int r=0;r<36;r++){
			bb_scene_word_Tile t=s.f_tileArea.f_grid[r/6][r%6];
			if(t!=null && t.f_status==0 && t.f_letter.equals(letter)){
				return t;
			}
		}
		return null;
	}
	/**
	 * Each line's word, in line order, joined by single spaces, e.g. "cat dog cow"; empty when
	 * there are no lines.
	 */
	private static String words(bb_scene_word_WordScene s){
		String w="";
		for(int i=0;i<s.f_wordArea.f_lines.m_Size();i++){
			w+=line(s,i).f_wordNoSpaces+" ";
		}
		return w.trim();
	}
	/**
	 * Taken right after a spell and before settling, so assertBoardSettled can check that those
	 * tiles left the grid; every other cell is null.
	 */
	private static bb_scene_word_Tile[] used(bb_scene_word_WordScene s){
		bb_scene_word_Tile[] u=new bb_scene_word_Tile[36];
		for(int r=0;r<36;r++){
			bb_scene_word_Tile t=s.f_tileArea.f_grid[r/6][r%6];
			u[r]=t!=null && t.f_status==1 ? t : null;
		}
		return u;
	}
	// Waits for the help flag to slide in, taps it, then the help dialog's button.
	private static void help(bb_scene_word_WordScene s,int button){
		settle(800);
		GameHarness.tapNode(s.f_headerArea.f_helpButton);
		assertTrue(s.f_helpDialog.m_visible());
		settle(300);
		// Button 0 reveals the next letter, 1 marks the word's tiles as hints, and 2 skips the
		// word, as the help test below shows.
		GameHarness.tapNode(s.f_helpDialog.f_buttons[button]);
		settle(300);
	}
	// The used tiles are gone; every column is packed down and each tile sits at its cell.
	private static void assertBoardSettled(bb_scene_word_WordScene s,bb_scene_word_Tile[] used){
		bb_scene_word_TileArea a=s.f_tileArea;
		for(int r=0;r<6;r++){
			for(int c=0;c<6;c++){
				bb_scene_word_Tile t=a.f_grid[r][c];
				for(bb_scene_word_Tile u:used){
					assertTrue(u==null || u!=t);
				}
				if(t!=null){
					// Packed down: any tile above row 5 must have a tile directly below it.
					assertTrue(r==5 || a.f_grid[r+1][c]!=null);
					// The tile's y equals its row's cell position, so its fall has ended.
					assertEquals(a.m_cellPos(r),t.m_y(),0.01f);
				}
			}
		}
	}

	@Test
	public void puzzleSpellsIntoFocusedLineAndSolvedWordsPaySaveAndMakeRoom(){
		bb_scene_word_WordScene s=open(0,0);
		// Level 0 opens with the rules popup, and each line starts by showing only its first
		// letter.
		assertTrue(s.f_helpPopup.m_visible());
		assertEquals("cat dog cow",words(s));
		for(int i=0;i<3;i++){
			assertEquals(line(s,i).f_wordNoSpaces.substring(0,1),line(s,i).m_shownLetters());
		}
		GameHarness.tapNode(s.f_helpPopup.f_exitButton);
		settle(300);
		bb_scene_word_WordLine cat=line(s,0);
		GameHarness.tapNode(cat);
		assertEquals(0,s.f_wordArea.f_focusedIndex);
		bb_scene_word_Tile g=boardTile(s,"g");
		// A tap on a free tile appends its letter to the focused line; a second tap on the same
		// tile removes it and frees the tile again.
		GameHarness.tapNode(g);
		assertEquals("cg",cat.m_shownLetters());
		GameHarness.tapNode(g);
		assertEquals("c",cat.m_shownLetters());
		assertEquals(0,g.f_status);
		GameHarness.spell(s,"cat");
		// The solved word pays g_points at once, and the header's counter shows the same total.
		assertEquals(bb_data2_Data.g_points,bb_data2_Data.g_getCoinCount());
		assertEquals(bb_data2_Data.g_points,s.f_headerArea.f_coinCounter.m_value2());
		assertEquals(1,s.f_solvedCount);
		bb_scene_word_Tile[] u=used(s);
		settle(1500);
		// After 1500 ms the solved line has left, along with its tiles.
		assertEquals("dog cow",words(s));
		assertBoardSettled(s,u);
		// The picture's other two words, then the next picture's words come; apple's tiles leave gaps.
		for(int k=0;k<3;k++){
			if(k==2){
				assertEquals("apple lemon pear",words(s));
			}
			// Spells dog and cow, which brings the next picture's three words, then apple.
			GameHarness.spell(s,line(s,s.f_wordArea.f_focusedIndex).f_wordNoSpaces);
			u=used(s);
			settle(1500);
			assertBoardSettled(s,u);
		}
		assertEquals("lemon pear",words(s));
		GameHarness.start(state());
		// A new run on the same file shows the 4 solved words and their coins were saved.
		assertEquals(4*bb_data2_Data.g_points,bb_data2_Data.g_getCoinCount());
		assertEquals(4,bb_data2_Data.g_getDoneCount(0));
		// A line given a longer word after a shorter one shows every tile of the longer word.
		bb_scene_word_WordLine ln=new bb_scene_word_WordLine().g_new(300.0f,50.0f);
		bb_map_StringMap3 set=new bb_map_StringMap3().g_new();
		set.m_Set4("w1","fox");
		set.m_Set4("w2","horse");
		ln.m_setWord(set,2);
		ln.m_setWord(set,1);
		// The longer word set again after the shorter one must show all five tiles, not just the
		// three the shorter word used.
		ln.m_setWord(set,2);
		for(int i=0;i<5;i++){
			assertTrue(ln.f_tiles.m_Get(i).m_visible());
		}
	}

	// Level 0 has 6 words and threshold 2: level 1 opens at the 4th solved word, words solved in an
	// earlier run counting.
	@Test
	public void nextLevelUnlocksExactlyAtTheThresholdAcrossRuns(){
		bb_scene_word_WordScene s=level0(0);
		for(int k=0;k<3;k++){
			GameHarness.spell(s,line(s,s.f_wordArea.f_focusedIndex).f_wordNoSpaces);
			settle(1500);
			// Three solved words leave level 1 locked after each of them.
			assertEquals(0,bb_data2_Data.g_getLevelStatus(1));
		}
		GameHarness.start(state());
		play();
		assertTrue(GameHarness.levelTile(1).f_isLocked);
		s=GameHarness.openLevel(0);
		// The new run loads the 3 solved words from the save.
		assertEquals(3,s.f_solvedCount);
		GameHarness.spell(s,line(s,s.f_wordArea.f_focusedIndex).f_wordNoSpaces);
		// The fourth word unlocks level 1 at once, before any settling, and a new run still has
		// it, while level 2 stays locked.
		assertEquals(1,bb_data2_Data.g_getLevelStatus(1));
		GameHarness.start(state());
		assertEquals(1,bb_data2_Data.g_getLevelStatus(1));
		assertEquals(0,bb_data2_Data.g_getLevelStatus(2));
	}

	// Level 1: sun, moon, sky. "sun" typed on the 4-letter moon line solves nothing; typed on the
	// 3-letter sky line it solves sun there, and the sun line takes over sky.
	@Test
	public void anotherLinesWordSolvesOnlyOnAnEqualLengthLineAndSwaps(){
		bb_scene_word_WordScene s=open(0,1);
		assertEquals("sun moon sky",words(s));
		bb_scene_word_WordLine sun=line(s,0),moon=line(s,1),sky=line(s,2);
		GameHarness.tapNode(moon);
		GameHarness.spell(s,"sun");
		// The moon line shows the letters but solves nothing, because the lengths differ (3
		// against 4).
		assertEquals("sun",moon.m_shownLetters());
		assertEquals(0,s.f_solvedCount);
		GameHarness.tapNode(sky);
		GameHarness.spell(s,"sun");
		assertEquals(1,s.f_solvedCount);
		assertTrue(sky.f_isSolved);
		// The two lines trade words: the sky line now holds word 1 (sun), solved, and the sun line
		// takes word 3, sky.
		assertEquals(1,sky.f_wordIndex);
		assertEquals(3,sun.f_wordIndex);
		assertEquals("sky",sun.f_wordNoSpaces);
		settle(1500);
		assertEquals("sky moon",words(s));
		GameHarness.start(state());
		assertEquals(1,bb_data2_Data.g_getWordStatus(bb_data2_Data.g_getWordData(1,0,1)));
		// Only word 1 is saved as solved; word 3 has no record yet.
		assertNull(bb_data2_Data.g_getWordData(1,0,3));
	}

	@Test
	public void aTapZoomsThePictureOverAShadeAndASecondTapReturnsIt(){
		bb_scene_word_WordScene s=level0(0);
		bb_scene_word_Picture pic=(bb_scene_word_Picture)s.f_picArea.f_pictures.m_Get(0);
		float x=pic.m_x(),y=pic.m_y(),h=pic.m_height();
		GameHarness.tapNode(pic);
		settle(500);
		// State 3 is the zoomed picture: centred across, at 45% of the height, more than twice its
		// height, with the shade shown.
		assertEquals(3,pic.f_state);
		assertEquals(s.m_width()*0.5f,pic.m_x(),0.5f);
		assertEquals(s.m_height()*0.45f,pic.m_y(),0.5f);
		assertTrue(pic.m_height()>2*h);
		assertTrue(s.f_shade.m_visible());
		// The board takes no taps while the picture is zoomed.
		GameHarness.tapNode(boardTile(s,"g"));
		// The tap on the board added no letter, so the line still shows only "c".
		assertEquals("c",line(s,s.f_wordArea.f_focusedIndex).m_shownLetters());
		GameHarness.tapNode(pic);
		settle(500);
		assertEquals(0,pic.f_state);
		assertEquals(x,pic.m_x(),0.5f);
		assertEquals(y,pic.m_y(),0.5f);
		assertEquals(h,pic.m_height(),0.5f);
		assertFalse(s.f_shade.m_visible());
		// Unzooming restores the position and size, hides the shade and lets input through again.
		assertFalse(s.f_inputLocked);
	}

	@Test
	public void helpFlagOffersPaidSavedHintsAndSkip(){
		bb_scene_word_WordScene s=level0(100);
		bb_scene_word_WordLine cow=line(s,2);
		GameHarness.tapNode(cow);
		// The help flag hides right after a tap on a line and only comes back after a wait.
		assertFalse(s.f_headerArea.f_helpButton.m_visible());
		settle(1800);
		help(s,0);
		// The letter hint reveals cow's second letter and costs g_letterCost.
		assertEquals("co",cow.m_shownLetters());
		assertEquals(100-bb_data2_Data.g_letterCost,bb_data2_Data.g_getCoinCount());
		help(s,1);
		String hinted="";
		for(int r=0;r<36;r++){
			bb_scene_word_Tile t=s.f_tileArea.f_grid[r/6][r%6];
			hinted+=t!=null && t.f_isHint ? t.f_letter : "";
		}
		// The highlight marks exactly three tiles (c, o and w) and costs g_highlightCost on top.
		assertEquals(3,hinted.length());
		assertTrue(hinted.contains("c") && hinted.contains("o") && hinted.contains("w"));
		int coins=100-bb_data2_Data.g_letterCost-bb_data2_Data.g_highlightCost;
		assertEquals(coins,bb_data2_Data.g_getCoinCount());
		help(s,2);
		settle(1500);
		assertEquals("cat dog",words(s));
		// Skipping removes the line without counting it as solved and costs nothing.
		assertEquals(0,s.f_solvedCount);
		GameHarness.start(state());
		assertEquals(coins,bb_data2_Data.g_getCoinCount());
		bb_jsondata_JSONObject w=bb_data2_Data.g_getWordData(0,0,3);
		// The saved record keeps status 0, not solved, together with the "o" and "h" items that
		// the two hints wrote.
		assertEquals(0,bb_data2_Data.g_getWordStatus(w));
		assertEquals("0|1",w.m_GetItem2("o",""));
		assertEquals(1,w.m_GetItem3("h",0));
	}

	@Test
	public void hintWithTooFewCoinsTakesNothingAndOpensTheCoinShop(){
		int coins=19;
		bb_scene_word_WordScene s=level0(coins);
		// 19 coins is below both hint prices, so neither hint can be paid for.
		assertTrue(coins<bb_data2_Data.g_letterCost && coins<bb_data2_Data.g_highlightCost);
		settle(1800);
		for(int b=0;b<2;b++){
			help(s,b);
			// Each unaffordable hint closes the help dialog and opens the coin shop instead,
			// taking nothing.
			assertTrue(s.f_purchaseDialog.m_visible());
			assertFalse(s.f_helpDialog.m_visible());
			GameHarness.tapNode(s.f_purchaseDialog.f_exitButton);
		}
		assertEquals("c",line(s,2).m_shownLetters());
		assertFalse(line(s,2).m_hasHighlightHint());
		assertEquals(coins,bb_data2_Data.g_getCoinCount());
		GameHarness.start(state());
		assertEquals(coins,bb_data2_Data.g_getCoinCount());
		// No hint was given, so cow has no saved record.
		assertNull(bb_data2_Data.g_getWordData(0,0,3));
	}
}
