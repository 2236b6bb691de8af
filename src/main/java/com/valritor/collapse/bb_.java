/*
 * Holds the game's shared static state. bbInit puts the fonts and the ad and billing managers back
 * to null and writes the starting counters, store tables, language tables and director settings;
 * bbMain then builds the game activity. Several tables are parallel arrays read by the same index,
 * so their lengths must stay matched when entries are added.
 */
package com.valritor.collapse;

class bb_{
	static bb_bitmapfont_BitmapFont bb__boldFont;
	static bb_bitmapfont_BitmapFont bb__smallFont;
	static bb_bitmapfont_BitmapFont bb__thinFont;
	static bb_admanager_AdManager bb__adManager;
	static BillingManager bb__billingManager;
	static int bb__networkAdCountDown;
	static int bb__networkAdFrequency;
	/**
	 * Read in pairs with bb__packageId by index; entry 0 is empty in both.
	 */
	static String[] bb__marketUriBase;
	static String[] bb__packageId;
	static boolean bb__canUseCoinsForRating;
	static boolean bb__isPayingUser;
	public static int bbInit(){
		bb__boldFont=null;
		bb__smallFont=null;
		bb__thinFont=null;
		bb__adManager=null;
		bb__billingManager=null;
		bb__networkAdFrequency=3;
		bb__networkAdCountDown=2;
		bb__marketUriBase=new String[]{"","https://market.example.com/details?id="};
		bb__packageId=new String[]{"","com.valritor.collapse"};
		bb__canUseCoinsForRating=true;
		bb__isPayingUser=false;
		bb_director.bb_director_activeScene=null;
		bb_director.bb_director_activity=null;
		bb_director.bb_director_sceneStack=null;
		bb_director.bb_director_invalidated=false;
		bb_director.bb_director_NORMAL_FPS=30;
		bb_director.bb_director_PAUSED_FPS=5;
		bb_data2_Data.g_words=new String[][]{{"a1","a2"},{"b1","b2"},{"c1","c2"}};
		// One threshold per entry of g_words, so both hold three entries.
		bb_data2_Data.g_UNLOCK_THRESHOLD=new int[]{2,2,2};
		bb_data2_Data.g_points=10;
		bb_data2_Data.g_letterCost=20;
		bb_data2_Data.g_highlightCost=30;
		bb_data2_Data.g_langKey=new String[]{"e","f","d","s","i","p"};
		// Parallel to g_langKey: six flags, one per key, set here for the first two.
		bb_data2_Data.g_langActive=new int[]{1,1,0,0,0,0};
		bb_data2_Data.g_sku=new String[]{"coins_100","coins_300","coins_1000"};
		// g_sku, g_skuCoins and each row of g_skuPrice line up by index, e.g. index 1 pairs
		// coins_300 with 300 coins and the second price in each row.
		bb_data2_Data.g_skuCoins=new int[]{100,300,1000};
		bb_data2_Data.g_skuPrice=new String[][]{{"$0.99","$1.99","$4.99"},{"0,99 \u20ac","1,99 \u20ac","4,99 \u20ac"}};
		bb_encoders_Base64.g_ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		bb_encoders_Base64.g_toInt=new int[0];
		bb_encoders_XORCipher.g_key="q7Zk2Wp9";
		bb_admanager_AdManager.g_dataURL=System.getProperty("collapse.adDataURL","http://localhost:8765/");
		bb_random.bb_random_Seed=1234;
		bb_graphics_Image.g_DefaultFlags=0;
		return 0;
	}
	public static int bbMain(){
		new bb__GameActivity().g_new();
		return 0;
	}
}
