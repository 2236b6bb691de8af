/*
 * A first run on an empty state file shows the language list. Tapping its last button opens the
 * title, and a second run on the same file goes straight to the title with that button's id, above
 * 0, as the language.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class StartTest{
	@Test
	public void firstRunShowsLanguagesThenSavedLanguageShowsTitle() throws Exception{
		File state=File.createTempFile("collapse",".txt");
		state.deleteOnExit();
		GameHarness.start(state);
		assertTrue(GameHarness.scene() instanceof bb_scene_language_LanguageScene);
		bb_collections_ArrayList5 buttons=((bb_scene_language_LanguageScene)GameHarness.scene()).f_buttons;
		bb_popup_SimpleButton last=buttons.m_Get(buttons.m_Size()-1);
		GameHarness.tapNode(last);
		assertTrue(GameHarness.scene() instanceof bb_scene_title_TitleScene);

		GameHarness.start(state);
		assertTrue(GameHarness.scene() instanceof bb_scene_title_TitleScene);
		assertEquals(last.f_id,bb_data2_Data.g_language);
		assertTrue(last.f_id>0);
	}
}
