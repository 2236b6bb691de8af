/*
 * Checks library pieces apart from the game: JSON reading and writing, the string helpers, the
 * node list with its enumerator and range checks, and the save format. In the save format the JSON
 * text is XORed and then Base64-encoded. The JSON test round-trips text and checks that malformed
 * input gives an error item instead of throwing.
 */
package com.valritor.collapse;

import static org.junit.Assert.*;

import org.junit.Test;

public class LibraryTest {
	static bb_jsondata_JSONObject read(String text) {
		return (bb_jsondata_JSONObject) bb_jsondata_JSONData.g_ReadJSON(text);
	}

	@Test
	public void jsonRoundTripKeepsValuesAndBadTextGivesErrorItem() {
		bb_jsondata_JSONObject o = read(" {\"s\":\"q\\\"\\\\\\/\\n\\u00e9\", \"i\":-12, \"f\":2.5e1, \"b\":true, \"z\":null,"
				+ " \"a\":[1,{\"k\":\"1\"},[]], \"o\":{}} ");
		o.m_AddPrim4("n", "7");
		o.m_AddPrim2("c", 3);
		o.m_AddPrim("r", false);
		String text = o.m_ToJSONString();
		bb_jsondata_JSONObject back = read(text);
		// Writing what was read gives the same text again, since keys are written sorted.
		assertEquals(text, back.m_ToJSONString());
		assertEquals("q\"\\/\n\u00e9", back.m_GetItem2("s", ""));
		assertEquals(-12, back.m_GetItem3("i", 0));
		assertEquals("-12", back.m_GetItem2("i", ""));
		// 2.5e1 reads as 25 through ToInt's double parse, and the string "7" also converts to 7.
		assertEquals(25, back.m_GetItem3("f", 0));
		assertEquals(7, back.m_GetItem3("n", 0));
		assertEquals("3", back.m_GetItem2("c", ""));
		assertTrue(back.m_GetItem5("b", false));
		// False is stored as the text false, and ToInt of that text gives 0.
		assertFalse(back.m_GetItem5("r", true));
		assertEquals(7, back.m_GetItem("z").f_dataType);
		// A missing key gives the default without being added.
		assertEquals(9, back.m_GetItem3("missing", 9));
		assertFalse(back.f_values.m_Contains("missing"));
		bb_list_Enumerator e = ((bb_jsondata_JSONArray) back.m_GetItem("a")).f_values.m_ObjectEnumerator();
		assertEquals("1", e.m_NextObject().m_ToString());
		assertEquals(1, ((bb_jsondata_JSONObject) e.m_NextObject()).m_GetItem3("k", 0));
		assertEquals("[]", e.m_NextObject().m_ToJSONString());
		assertFalse(e.m_HasNext());
		// Each malformed text gives type -1: empty, unclosed, missing value, trailing text,
		// leading zero, partial literal, unquoted key, bad escape and trailing comma.
		for (String bad : new String[] {"", "{", "{\"a\":}", "[1,2", "{} x", "01", "tru", "\"a", "{a:1}", "\"\\x\"", "[1,]"}) {
			assertEquals(bad, -1, bb_jsondata_JSONData.g_ReadJSON(bad).f_dataType);
		}
	}

	@Test
	public void splitKeepsEmptyPartsAndSliceClamps() {
		// Splitting empty text yields one empty part.
		assertArrayEquals(new String[] {""}, bb_std_lang.split("", "|"));
		assertArrayEquals(new String[] {"", "a", "", "b.c", ""}, bb_std_lang.split("|a||b.c|", "|"));
		// slice("hello",-3,99): from 2, to clamped to 5, giving "llo"; (1,-1) gives to 4 and
		// "ell"; from past to, or both beyond the length, gives "".
		assertEquals("llo", bb_std_lang.slice("hello", -3, 99));
		assertEquals("he", bb_std_lang.slice("hello", -9, 2));
		assertEquals("ell", bb_std_lang.slice("hello", 1, -1));
		assertEquals("", bb_std_lang.slice("hello", 3, 2));
		assertEquals("", bb_std_lang.slice("hello", 7, 9));
	}

	@Test
	public void listAddInsertRemoveAndRangeCheck() {
		bb_node2d_Node2d a = new bb_node2d_Node2d(), b = new bb_node2d_Node2d(), c = new bb_node2d_Node2d();
		bb_collections_ArrayList4 list = new bb_collections_ArrayList4().g_new();
		for (int i = 0; i < 12; i++) {
			list.m_Add2(a);
		}
		list.m_Clear();
		list.m_Add2(a);
		list.m_Add2(c);
		list.m_Insert(1, b);
		assertSame(b, list.m_Get(1));
		assertEquals(2, list.m_IndexOf(c));
		assertTrue(list.m_Remove2(b));
		assertFalse(list.m_Remove2(b));
		assertSame(a, list.m_RemoveAt(0));
		assertEquals(1, list.m_Size());
		assertSame(c, list.m_Get(0));
		bb_collections_IEnumerator e = list.m_ObjectEnumerator();
		assertSame(c, e.m_NextObject());
		list.m_Add2(a);
		// Adding while an enumerator is open makes its next HasNext throw.
		assertThrows(RuntimeException.class, e::m_HasNext);
		// With range checking on, out-of-range Get and negative RemoveAt throw and leave the size
		// at 2.
		list.f_rangeChecking = true;
		assertThrows(RuntimeException.class, () -> list.m_Get(2));
		assertThrows(RuntimeException.class, () -> list.m_RemoveAt(-1));
		assertEquals(2, list.m_Size());
	}

	@Test
	public void saveFormatRoundTripsThroughXorAndBase64() {
		// The alphabet, decode table and key are set here, so the test does not depend on the game
		// having started.
		bb_encoders_Base64.g_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		bb_encoders_Base64.g_toInt = new int[0];
		bb_encoders_XORCipher.g_key = "k3y!";
		// Empty input decodes to empty text.
		assertEquals("", bb_std_lang.fromChars(bb_encoders_XORCipher.g_decode(bb_encoders_Base64.g_decode(""))));
		bb_jsondata_JSONObject o = new bb_jsondata_JSONObject().g_new();
		// Lengths 1, 2 and 3 cover each Base64 padding case; the last string holds chars above
		// 0xFF.
		for (String s : new String[] {"a", "ab", "abc", "c\u0153ur\u00e9|x"}) {
			o.m_AddPrim4("o", s);
			String json = o.m_ToJSONString();
			int[] xored = bb_encoders_XORCipher.g_encode2(bb_std_lang.toChars(json));
			String saved = bb_encoders_Base64.g_encode(xored);
			byte[] bytes = new byte[xored.length];
			for (int i = 0; i < xored.length; i++) {
				bytes[i] = (byte) xored[i];
			}
			// The saved text must equal Java's standard Base64 of the XOR output's low bytes.
			assertEquals(java.util.Base64.getEncoder().encodeToString(bytes), saved);
			String loaded = bb_std_lang.fromChars(bb_encoders_XORCipher.g_decode(bb_encoders_Base64.g_decode(saved)));
			assertEquals(json, loaded);
			assertEquals(s, read(loaded).m_GetItem2("o", ""));
		}
	}
}
