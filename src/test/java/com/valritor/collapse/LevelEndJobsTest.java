/*
 * Plays level 0 through the full game harness to check what happens at and around a level's end.
 * This covers the coin shop reached from the help dialog, interstitial gating for a paying user,
 * the rate and ad dialogs after Next, ad snoozing, and a locked next level starting the level
 * over. Each test gets a fresh state file and a local ad server whose body comes from the static
 * ads field, set before the game starts. The interstitial ready flag is cleared before every test.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LevelEndJobsTest{
	@Rule public TemporaryFolder tmp=new TemporaryFolder();
	/**
	 * Static so the server's supplier, built before a test sets it, reads the current value on
	 * each request.
	 */
	static byte[] ads;
	HttpServer server;
	File state;

	@Before
	public void serveAds() throws Exception{
		// The server starts before the game, so the game's start picks up the ad URL property it
		// sets.
		server=GameHarness.serveAds(()->ads);
		state=new File(tmp.getRoot(),"state.txt");
		// Cleared so that no interstitial is ready unless a test sets the flag.
		GoogleAdsNut.g_ready=false;
	}

	@After
	public void stop(){
		// Clearing the property keeps later game starts away from the stopped server.
		System.clearProperty("collapse.adDataURL");
		server.stop(0);
	}

	/**
	 * Builds one ad entry; title_0 and text_0 give the text for language 0, the one every test
	 * picks.
	 */
	private static String ad(String id,int priority,int reward){
		return "{\"adId\":\""+id+"\",\"appId\":\"app."+id+"\",\"priority\":"+priority+",\"reward\":"+reward
			+",\"title_0\":\""+id+"\",\"text_0\":\"Play "+id+"\"}";
	}

	// First run with this ad data: English, Play, level 0, its rules popup closed with Back.
	private bb_scene_word_WordScene level0(String adData){
		// Set before start, because the game reads the ad data when it starts.
		ads=adData.getBytes();
		GameHarness.start(state);
		GameHarness.openLevelList(0);
		bb_scene_word_WordScene s=GameHarness.openLevel(0);
		GameHarness.back();
		settle(500);
		return s;
	}

	private static void settle(int ms){
		// Steps in 250 ms chunks, rounding up: settle(500) takes two steps, and settle(100) takes
		// one.
		for(int i=0;i<ms;i+=250){
			GameHarness.step(250);
		}
	}

	private static void solve(bb_scene_word_WordScene s){
		// Spells the focused line's word with its spaces removed, then lets the solve play out.
		GameHarness.spell(s,s.f_wordArea.f_lines.m_Get(s.f_wordArea.f_focusedIndex).f_wordNoSpaces);
		settle(2500);
	}

	// Solves the focused word until the level end's Next shows (bounded, so a stuck level fails).
	private static void playOut(bb_scene_word_WordScene s){
		for(int i=0;i<9 && !(s.f_nextButton!=null && s.f_nextButton.m_visible());i++){
			solve(s);
		}
	}

	// Waits for the help flag, taps it, then taps the help dialog's button i.
	private static void help(bb_scene_word_WordScene s,int i){
		settle(4000);
		GameHarness.tapNode(s.f_headerArea.f_helpButton);
		settle(500);
		GameHarness.tapNode(s.f_helpDialog.f_buttons[i]);
		settle(2500);
	}

	@Test
	public void coinShopFromTheHelpDialogFailsWithMessageThenPaysAndEndsInterstitials(){
		bb_scene_word_WordScene s=level0("{\"adFrequency\":3,\"firstAdIn\":2,\"ads\":[]}");
		// Saved to show later that a paying user's play leaves the countdown untouched.
		int countDown=bb_.bb__networkAdCountDown;
		help(s,0);
		assertTrue(s.f_purchaseDialog.m_visible());
		// Billing unsupported: no request is sent, a message says so.
		bb_.bb__billingManager.setSupported(false);
		bb_.bb__billingManager.setNextResult(0);
		GameHarness.tapNode(s.f_purchaseDialog.f_buttons[0]);
		settle(500);
		assertTrue(s.f_msgPopup.m_visible());
		// The header shows the locked text for language 0, and no coins are granted.
		assertEquals(bb_textmanager_TextManager.g_locked[0],s.f_msgPopup.f_headerLabel.f_text);
		assertEquals(0,bb_data2_Data.g_getCoinCount());
		bb_.bb__billingManager.setSupported(true);
		GameHarness.tapNode(s.f_msgPopup.f_okButton);
		settle(500);
		GameHarness.tapNode(s.f_helpDialog.f_buttons[0]);
		settle(500);
		// Result code 6 shows its iapMsg text, grants nothing and does not mark a payer.
		bb_.bb__billingManager.setNextResult(6);
		GameHarness.tapNode(s.f_purchaseDialog.f_buttons[0]);
		settle(500);
		assertTrue(s.f_msgPopup.m_visible());
		assertEquals(bb_textmanager_TextManager.g_iapMsg[0][6],s.f_msgPopup.f_helpLabel.f_text);
		assertEquals(0,bb_data2_Data.g_getCoinCount());
		assertFalse(bb_.bb__isPayingUser);
		GameHarness.tapNode(s.f_msgPopup.f_okButton);
		settle(500);
		// Closing the message returns to the help dialog rather than to the level.
		assertTrue(s.f_helpDialog.m_visible());
		GameHarness.tapNode(s.f_helpDialog.f_buttons[0]);
		settle(500);
		// Result 0 on the third pack grants 1000 coins within the tap itself and marks the player
		// as paying.
		bb_.bb__billingManager.setNextResult(0);
		GameHarness.tapNode(s.f_purchaseDialog.f_buttons[2]);
		assertEquals(1000,bb_data2_Data.g_getCoinCount());
		assertTrue(bb_.bb__isPayingUser);
		GameHarness.tapNode(s.f_msgPopup.f_okButton);
		settle(500);
		GameHarness.back();
		settle(500);
		// The first set solved deals the next one: a chance for an interstitial, none for a payer.
		GoogleAdsNut.g_ready=true;
		for(int i=0;i<3;i++){
			solve(s);
		}
		// Three solved words move nextWordIndex from 3 to 6, so the next set was dealt.
		assertEquals(6,s.f_nextWordIndex);
		// The countdown is unchanged and the ready interstitial is left unused, because the player
		// pays.
		assertEquals(countDown,bb_.bb__networkAdCountDown);
		assertTrue(GoogleAdsNut.g_ready);
	}

	@Test
	public void nextOffersRateOnceThenTheBestAdWhoseInstallRewardsAndRetiresIt(){
		// Console output is captured to check the browser line the game prints when it opens a
		// store page.
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		PrintStream console=System.out;
		System.setOut(new PrintStream(out,true));
		try{
			// Top has priority 5 and reward 20; low has priority 1 and no reward.
			bb_scene_word_WordScene s=level0("{\"adFrequency\":1,\"firstAdIn\":1,\"ads\":["+ad("top",5,20)+","+ad("low",1,0)+"]}");
			// Opening counted firstAdIn down to 0; the next set dealt shows the ready interstitial.
			GoogleAdsNut.g_ready=true;
			playOut(s);
			settle(3000);
			// At level end the help button is hidden.
			assertFalse(s.f_headerArea.f_helpButton.m_visible());
			// The interstitial was used: the flag is cleared and the countdown reset to
			// adFrequency 1.
			assertEquals(1,bb_.bb__networkAdCountDown);
			assertFalse(GoogleAdsNut.g_ready);
			// Level 1 is unlocked (status 1), and the locked message does not show.
			assertEquals(1,bb_data2_Data.g_getLevelStatus(1));
			assertFalse(s.f_tileArea.m_visible());
			assertNotEquals(bb_textmanager_TextManager.g_notUnlocked[0],s.f_msgLabel.f_text);
			int coins=bb_data2_Data.g_getCoinCount();
			GameHarness.tapNode(s.f_nextButton);
			settle(500);
			// Rate button 0 opens the store page and moves to the level list.
			GameHarness.tapNode(s.f_rateUsDialog.f_buttons[0]);
			assertTrue(GameHarness.scene() instanceof bb_scene_levels_LevelScene);
			assertTrue(out.toString().contains("browser https://market.example.com/details?id=com.valritor.collapse"));
			// Rated: later runs go from Next straight to the best ad.
			GameHarness.start(state);
			assertTrue(bb_data2_Data.g_hasRated());
			assertEquals(coins+100,bb_data2_Data.g_getCoinCount());
			settle(500);
			GameHarness.tapNode(((bb_scene_title_TitleScene)GameHarness.scene()).f_playButton);
			s=GameHarness.openLevel(1);
			playOut(s);
			GameHarness.tapNode(s.f_nextButton);
			settle(500);
			// Once the player has rated, no rate dialog is built.
			assertNull(s.f_rateUsDialog);
			// Top is chosen over low by its higher priority.
			assertEquals("top",bb_.bb__adManager.m_adTitle());
			coins=bb_data2_Data.g_getCoinCount();
			// Download pays top's reward of 20, opens its store page and returns to the level
			// list.
			GameHarness.tapNode(s.f_adDialog.f_downloadButton);
			assertEquals(coins+20,bb_data2_Data.g_getCoinCount());
			assertTrue(out.toString().contains("browser https://market.example.com/details?id=app.top"));
			assertTrue(GameHarness.scene() instanceof bb_scene_levels_LevelScene);
			// The next level exit offers low, since top is retired with its counter at 999.
			GameHarness.openLevel(0);
			GameHarness.back();
			assertEquals("low",bb_.bb__adManager.m_adTitle());
			assertEquals(999,bb_director.bb_director_sharedPreferences.m_GetItem3("top",0));
		}finally{
			System.setOut(console);
		}
	}

	@Test
	public void closeGoesOnToAnAdThatRemindLaterSnoozesAndCountsDown(){
		// No adFrequency or firstAdIn is given, and there is a single ad.
		bb_scene_word_WordScene s=level0("{\"ads\":["+ad("solo",1,0)+"]}");
		playOut(s);
		GameHarness.tapNode(s.f_nextButton);
		settle(500);
		// Button 1 closes the rate dialog without rating.
		GameHarness.tapNode(s.f_rateUsDialog.f_buttons[1]);
		assertFalse(bb_data2_Data.g_hasRated());
		settle(500);
		// Remind later sets the ad's counter to 5 and moves to the level list.
		GameHarness.tapNode(s.f_adDialog.f_remindButton);
		assertTrue(GameHarness.scene() instanceof bb_scene_levels_LevelScene);
		bb_preferences_SharedPreferences prefs=bb_director.bb_director_sharedPreferences;
		assertEquals(5,prefs.m_GetItem3("solo",0));
		// Leaving a level again: the snoozed ad only counts down (5 to 4) and no dialog shows.
		GameHarness.openLevel(0);
		GameHarness.back();
		assertTrue(GameHarness.scene() instanceof bb_scene_levels_LevelScene);
		// Each later check counts 3, 2, 1, 0 and returns false; with the counter at 0 the ad can
		// be chosen again.
		for(int i=3;i>=0;i--){
			assertFalse(bb_.bb__adManager.m_chooseNextAd());
			assertEquals(i,prefs.m_GetItem3("solo",0));
		}
		assertTrue(bb_.bb__adManager.m_chooseNextAd());
	}

	@Test
	public void levelEndWithTheNextLevelLockedStartsTheLevelOver(){
		// With no ads, nothing comes between the level end and the restart.
		bb_scene_word_WordScene s=level0("{\"ads\":[]}");
		// Skip the first set's three words, solve the other three: too few for the unlock threshold.
		for(int i=0;i<3;i++){
			help(s,2);
		}
		playOut(s);
		// The skipped words do not count as solved.
		assertEquals(3,s.f_solvedCount);
		assertEquals(bb_textmanager_TextManager.g_notUnlocked[0],s.f_msgLabel.f_text);
		// Next with the next level locked stays in this scene. It hides Next, shows the board and
		// deals the first set again: three lines, next index 3, and level 1 still locked at 0.
		GameHarness.tapNode(s.f_nextButton);
		assertSame(s,GameHarness.scene());
		assertFalse(s.f_nextButton.m_visible());
		assertTrue(s.f_tileArea.m_visible());
		assertEquals(3,s.f_wordArea.f_lines.m_Size());
		assertEquals(3,s.f_nextWordIndex);
		assertEquals(0,bb_data2_Data.g_getLevelStatus(1));
	}
}
