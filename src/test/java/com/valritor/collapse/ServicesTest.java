/*
 * Covers the online services: ad data fetched from a local HttpServer at start, and coin purchases
 * answered through the billing stub's observer. Each test starts a run on state.txt in a fresh
 * temporary folder, and openLevel0 picks English and opens level 0. ad builds one ad entry's JSON
 * with reward 20 and a title and text for language indices 0 and 1.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServicesTest{
	@Rule public TemporaryFolder tmp=new TemporaryFolder();

	// From the first run's language list: English, Play, then level 0's tile.
	private bb_scene_word_WordScene openLevel0(){
		GameHarness.openLevelList(0);
		return GameHarness.openLevel(0);
	}

	private static String ad(String id,int priority,String title){
		return "{\"adId\":\""+id+"\",\"appId\":\"app."+id+"\",\"priority\":"+priority+",\"reward\":20,"
			+"\"title_0\":\""+title+"\",\"text_0\":\"Text "+id+"\",\"title_1\":\"Titre\",\"text_1\":\"Texte\"}";
	}

	@Test
	public void adDataFetchedAtStartChoosesBestValidAdAndSetsSettings() throws Exception{
		byte[] json=("{\"coinRating\":false,\"adFrequency\":4,\"firstAdIn\":6,\"ads\":["
			+ad("low",1,"Low")+","+ad("top",9,"")+","+ad("best",5,"Best")+"]}").getBytes(StandardCharsets.UTF_8);
		HttpServer server=GameHarness.serveAds(()->json);
		try{
			GameHarness.start(new File(tmp.getRoot(),"state.txt"));
			// The three settings come from the served JSON: coinRating false, adFrequency 4 and
			// firstAdIn 6.
			assertFalse(bb_.bb__canUseCoinsForRating);
			assertEquals(4,bb_.bb__networkAdFrequency);
			assertEquals(6,bb_.bb__networkAdCountDown);
			bb_scene_word_WordScene s=openLevel0();
			GameHarness.back();
			GameHarness.step(400);
			// The first Back closes the rules popup; after the second, the level's ad dialog is
			// showing.
			GameHarness.back();
			// "top" has the highest priority but no English title, so "best" is offered.
			assertTrue(s.f_adDialog!=null && s.f_adDialog.m_visible());
			assertEquals("Best",bb_.bb__adManager.m_adTitle());
			assertEquals("app.best",bb_.bb__adManager.m_appId());
		}finally{
			// Clears the ad source property and stops the server even when an assert fails, so
			// later tests do not fetch from it.
			System.clearProperty("collapse.adDataURL");
			server.stop(0);
		}
	}

	@Test
	public void unpaidPurchaseEndsInFailurePath(){
		GameHarness.start(new File(tmp.getRoot(),"state.txt"));
		bb_scene_word_WordScene s=openLevel0();
		int coins=bb_data2_Data.g_getCoinCount();
		assertFalse(s.f_headerArea.f_helpEnabled);
		// The first pack's button, as the coin shop reports it.
		s.m_onButtonPressed(s.f_purchaseDialog,0);
		assertEquals(coins,bb_data2_Data.g_getCoinCount());
		assertFalse(bb_.bb__isPayingUser);
		assertFalse(bb_director.bb_director_sharedPreferences.m_GetItem5("hadIAP",false));
		assertNull(s.f_msgPopup);
		// The failed purchase adds no coins, sets no paying flags and shows no message, but
		// helpEnabled goes from false to true.
		assertTrue(s.f_headerArea.f_helpEnabled);
	}

	@Test
	public void paidPurchaseAddsCoinsAndMarksPayingPlayer(){
		File state=new File(tmp.getRoot(),"state.txt");
		GameHarness.start(state);
		bb_scene_word_WordScene s=openLevel0();
		int coins=bb_data2_Data.g_getCoinCount();
		int pack=bb_data2_Data.g_getSkuCoins(bb_data2_Data.g_getSku(1));
		// Result 0 makes the stub's next purchase paid, with quantity 1.
		bb_.bb__billingManager.setNextResult(0);
		s.m_onButtonPressed(s.f_purchaseDialog,1);
		// Button 1 pays the coins of the pack from g_getSku(1), and the header counter shows the
		// new total.
		assertEquals(coins+pack,bb_data2_Data.g_getCoinCount());
		assertEquals(coins+pack,s.f_headerArea.f_coinCounter.m_value2());
		assertTrue(s.f_msgPopup.m_visible());
		assertTrue(bb_.bb__isPayingUser);
		assertTrue(bb_director.bb_director_sharedPreferences.m_GetItem5("hadIAP",false));
		GameHarness.start(state);
		// The paying flag and the coins survive a new run.
		assertTrue(bb_.bb__isPayingUser);
		assertEquals(coins+pack,bb_data2_Data.g_getCoinCount());
	}
}
