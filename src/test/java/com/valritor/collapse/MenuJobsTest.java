/*
 * Drives the menus end to end through GameHarness on a temporary state file: the language list,
 * the title buttons, the level list, the reset dialog, suspend handling and the saved preferences
 * JSON. The helpers build on each other. start makes a new state file and returns the language
 * list, and chooseLanguage taps the matching button and returns the title. restart runs the game
 * again on the same file, so a test can check what was saved, and prefs parses that file. restart
 * and prefs read the state field, so they need a start call earlier in the same test.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class MenuJobsTest{
	/**
	 * Set only by start; restart and prefs read it.
	 */
	File state;
	// A fresh game on a new state file: the language list.
	bb_scene_language_LanguageScene start() throws Exception{
		state=File.createTempFile("collapse",".txt");
		state.deleteOnExit();
		GameHarness.start(state);
		return (bb_scene_language_LanguageScene)GameHarness.scene();
	}
	bb_scene_title_TitleScene title(int lang) throws Exception{
		start();
		return chooseLanguage(lang);
	}
	/**
	 * Taps each language button whose id equals lang, then casts the scene to the title, so a test
	 * fails if no button matched.
	 */
	bb_scene_title_TitleScene chooseLanguage(int lang){
		bb_collections_ArrayList5 b=((bb_scene_language_LanguageScene)GameHarness.scene()).f_buttons;
		for(int i=0;i<b.m_Size();i++){
			if(b.m_Get(i).f_id==lang){
				GameHarness.tapNode(b.m_Get(i));
			}
		}
		// The title ignores taps at first: a language tap made before any stepping leaves the
		// scene unchanged. Stepping 300 ms returns a title that takes taps.
		GameHarness.step(300);
		return (bb_scene_title_TitleScene)GameHarness.scene();
	}
	/**
	 * A new run on the same file loads what was saved; because a language is already saved, the
	 * run opens on the title instead of the language list.
	 */
	bb_scene_title_TitleScene restart(){
		GameHarness.start(state);
		GameHarness.step(300);
		return (bb_scene_title_TitleScene)GameHarness.scene();
	}
	/**
	 * Reads the whole state file as one JSON object; the game's progress sits inside it as the
	 * encoded "data" item.
	 */
	bb_jsondata_JSONObject prefs() throws Exception{
		return (bb_jsondata_JSONObject)bb_jsondata_JSONData.g_ReadJSON(Files.readString(state.toPath()));
	}

	@Test
	public void laterRunHasSavedSoundCoinsAndProgress() throws Exception{
		bb_scene_title_TitleScene t=title(0);
		GameHarness.tapNode(t.f_soundButton);
		GameHarness.tapNode(t.f_playButton);
		bb_scene_word_WordScene s=GameHarness.openLevel(0);
		// Back closes level 0's rules popup here rather than leaving, since the spell that follows
		// still solves a word in s.
		GameHarness.back();
		GameHarness.step(500);
		GameHarness.spell(s,s.f_wordArea.f_lines.m_Get(s.f_wordArea.f_focusedIndex).f_wordNoSpaces);
		GameHarness.step(2000);
		// One solved word pays 10 coins from a start of 0.
		assertEquals(10,bb_data2_Data.g_getCoinCount());

		t=restart();
		assertFalse(bb_director.bb_director_soundManager.m_soundEnabled2());
		assertEquals(10,bb_data2_Data.g_getCoinCount());
		GameHarness.tapNode(t.f_playButton);
		// Level 0's tile counts the one saved solved word out of its 6.
		assertEquals("1/6",GameHarness.levelTile(0).f_countLabel.f_text);
	}

	@Test
	public void languageTapReloadsFontsOnlyForANewLanguageAndBackExits() throws Exception{
		start();
		bb_bitmapfont_BitmapFont bold=bb_.bb__boldFont;
		bb_scene_title_TitleScene t=chooseLanguage(1);
		// Choosing a language replaces the bold font object.
		assertNotSame(bold,bb_.bb__boldFont);
		GameHarness.tapNode(t.f_languageButton);
		bold=bb_.bb__boldFont;
		chooseLanguage(1);
		// Choosing the language already in use keeps the same font object.
		assertSame(bold,bb_.bb__boldFont);
		assertEquals(1,bb_data2_Data.g_language);
		GameHarness.tapNode(((bb_scene_title_TitleScene)GameHarness.scene()).f_languageButton);
		assertFalse(gxtkApp.exitRequested);
		// Back on the language list, reached here from the title, requests exit instead of
		// returning to the title.
		GameHarness.back();
		assertTrue(gxtkApp.exitRequested);
	}

	@Test
	public void titleWaitsThenPlaysTogglesSoundOpensLanguagesAndBackExits() throws Exception{
		GameHarness.tapNode(start().f_buttons.m_Get(0));
		bb_scene_title_TitleScene t=(bb_scene_title_TitleScene)GameHarness.scene();
		GameHarness.tapNode(t.f_languageButton);
		assertSame(t,GameHarness.scene());
		GameHarness.step(300);
		GameHarness.tapNode(t.f_soundButton);
		assertFalse(bb_director.bb_director_soundManager.m_soundEnabled2());
		// The default is true, so false can only come from the stored value: the sound flag is
		// written as soon as it is toggled.
		assertFalse(prefs().m_GetItem5("sound_enabled",true));
		GameHarness.tapNode(t.f_soundButton);
		assertTrue(prefs().m_GetItem5("sound_enabled",false));
		GameHarness.tapNode(t.f_languageButton);
		t=chooseLanguage(0);
		GameHarness.tapNode(t.f_playButton);
		assertTrue(GameHarness.scene() instanceof bb_scene_levels_LevelScene);
		// Back from the level list returns to the title, which needs 300 ms again before it
		// reacts, and a second Back on the title exits.
		GameHarness.back();
		GameHarness.step(300);
		assertFalse(gxtkApp.exitRequested);
		GameHarness.back();
		assertTrue(gxtkApp.exitRequested);
	}

	@Test
	public void resetShownOnceAllUnlockedErasesOnlyOnConfirm() throws Exception{
		bb_scene_title_TitleScene t=title(0);
		assertFalse(t.f_resetButton.m_visible());
		GameHarness.tapNode(t.f_resetButton);
		assertFalse(t.f_resetDialog.m_visible());
		// setLanguage selects which language's progress the following unlockLevel calls write to.
		bb_data2_Data.g_setLanguage(1);
		bb_data2_Data.g_unlockLevel(1);
		bb_data2_Data.g_setLanguage(0);
		bb_data2_Data.g_unlockLevel(1);
		bb_data2_Data.g_unlockLevel(2);
		bb_data2_Data.g_saveData();

		t=restart();
		assertTrue(t.f_resetButton.m_visible());
		// Each pass opens the dialog and taps one button: buttons[1] and the exit button keep the
		// progress (level 2 stays at 1), and buttons[0] confirms the reset.
		for(bb_node2d_Node2d keep:new bb_node2d_Node2d[]{t.f_resetDialog.f_buttons[1],t.f_resetDialog.f_exitButton,t.f_resetDialog.f_buttons[0]}){
			GameHarness.tapNode(t.f_resetButton);
			GameHarness.step(300);
			assertTrue(t.f_resetDialog.m_visible());
			GameHarness.tapNode(keep);
			GameHarness.step(300);
			assertFalse(t.f_resetDialog.m_visible());
			if(keep!=t.f_resetDialog.f_buttons[0]){
				assertEquals(1,bb_data2_Data.g_getLevelStatus(2));
			}
		}
		// Once progress is erased, the reset button hides at once, with no restart.
		assertFalse(t.f_resetButton.m_visible());
		restart();
		assertEquals(0,bb_data2_Data.g_getLevelStatus(1));
		assertEquals(0,bb_data2_Data.g_getLevelStatus(2));
		// Only the current language is erased: language 1's record under "lp_1" still has level 1
		// unlocked.
		assertEquals(1,((bb_jsondata_JSONObject)bb_data2_Data.g_data.m_GetItem("lp_1")).m_GetItem3("l_1",0));
	}

	@Test
	public void levelListShowsCountsOrLocksScrollsStartsRevisitsAndGoesHome() throws Exception{
		GameHarness.tapNode(title(0).f_playButton);
		bb_scene_levels_LevelScene ls=(bb_scene_levels_LevelScene)GameHarness.scene();
		assertEquals("0/6",GameHarness.levelTile(0).f_countLabel.f_text);
		bb_scene_levels_LevelTile locked=GameHarness.levelTile(1);
		assertTrue(locked.f_isLocked);
		// A locked tile has no count label at all.
		assertNull(locked.f_countLabel);
		bb_geometry_Point p=GameHarness.levelTile(0).m_toScene(10.0f,10.0f);
		GameHarness.drag(p.f_x,p.f_y,p.f_x,p.f_y+60.0f);
		assertSame(ls,GameHarness.scene());
		// A 60 px drag down from the top tile neither opens the level nor scrolls the list past
		// its start.
		assertEquals(0.0f,ls.f_levelList.m_getScrollPosition(),0.01f);
		GameHarness.tapNode(locked);
		assertSame(ls,GameHarness.scene());
		GameHarness.tapNode(ls.f_exitButton);
		GameHarness.step(300);
		GameHarness.tapNode(((bb_scene_title_TitleScene)GameHarness.scene()).f_playButton);
		// A press and release between two updates taps too.
		p=GameHarness.levelTile(0).m_toScene(40.0f,40.0f);
		// The press and the release are sent with no step between them, and the level still opens.
		gxtkApp.input.TouchEvent(p.f_x,p.f_y,1);
		gxtkApp.input.TouchEvent(p.f_x,p.f_y,0);
		GameHarness.step(1000);
		bb_scene_word_WordScene s=(bb_scene_word_WordScene)GameHarness.scene();
		assertEquals(0,s.f_level);
		assertFalse(s.f_isRevisiting);

		for(int n=0;n<2;n++){
			for(int w=1;w<=3;w++){
				// Marks words 1 to 3 of pictures 0 and 1 of level 0, all six of its words, as
				// status 1 directly in the data. After a restart the tile shows complete and
				// opening it is a revisit.
				bb_data2_Data.g_updateWordStatus(0,n,w,1,"",false);
			}
		}
		bb_data2_Data.g_saveData();
		GameHarness.tapNode(restart().f_playButton);
		assertTrue(GameHarness.levelTile(0).f_isComplete);
		assertTrue(GameHarness.openLevel(0).f_isRevisiting);
	}

	@Test
	public void suspendPausesUpdatesAndRateUnlessTheSceneRefuses() throws Exception{
		GameHarness.tapNode(start().f_buttons.m_Get(0));
		bb_scene_title_TitleScene t=(bb_scene_title_TitleScene)GameHarness.scene();
		bb_director_MainActivity a=bb_director.bb_director_activity;
		// While suspended, the update rate falls to PAUSED_FPS and steps do not update the scene:
		// 5000 ms leave the title uninitialized, and 300 ms after resuming initialize it.
		gxtkApp.suspend(true);
		assertTrue(a.f__isPaused);
		assertEquals(bb_director.bb_director_PAUSED_FPS,gxtkApp.game.updateRate);
		GameHarness.step(5000);
		assertFalse(t.f_isInitialized);
		gxtkApp.suspend(false);
		assertFalse(a.f__isPaused);
		assertEquals(bb_director.bb_director_NORMAL_FPS,gxtkApp.game.updateRate);
		GameHarness.step(300);
		assertTrue(t.f_isInitialized);

		// A scene whose m_onPause returns false refuses the pause: suspend then leaves the
		// activity unpaused and the rate at NORMAL_FPS.
		bb_director.bb_director_replaceScene(new bb_scene_Scene(){
			public boolean m_onPause(){
				return false;
			}
		}.g_new(),true,true);
		gxtkApp.suspend(true);
		assertFalse(a.f__isPaused);
		assertEquals(bb_director.bb_director_NORMAL_FPS,gxtkApp.game.updateRate);
		gxtkApp.suspend(false);
	}

	@Test
	public void stateFileHoldsPreferencesJsonWithProgressEncoded() throws Exception{
		title(0);
		String data=prefs().m_GetItem2("data","");
		// The "data" item is Base64 text. Undoing the Base64 and then the XOR cipher gives exactly
		// g_data's JSON string.
		assertTrue(data.matches("[A-Za-z0-9+/]+=*"));
		String json=bb_std_lang.fromChars(bb_encoders_XORCipher.g_decode(bb_encoders_Base64.g_decode(data)));
		assertEquals(bb_data2_Data.g_data.m_ToJSONString(),json);
		// With language 0 chosen, the decoded object's "l" item is 0.
		assertEquals(0,((bb_jsondata_JSONObject)bb_jsondata_JSONData.g_ReadJSON(json)).m_GetItem3("l",-1));
	}
}
