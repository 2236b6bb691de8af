/*
 * Holds the game's saved state as one static JSON object, plus static tables of word ids and store
 * items. g_loadData must run before the other accessors, because they read g_data and g_langPack.
 * Progress is kept per language in a sub-object named "lp_" plus the language number, and
 * g_langPack points at the active one. Setters change only memory, so g_saveData must be called
 * afterwards to write g_data back to preferences.
 */
package com.valritor.collapse;

class bb_data2_Data {
    /**
     * Indexed as [level][set] and gives the word-set id used in saved keys and image folders.
     */
    static String[][] g_words;
    static String[][] g_skuPrice;
    /**
     * Parallel to g_skuCoins: entry i of each describes the same store item.
     */
    static String[] g_sku;
    static int[] g_skuCoins;
    static int g_points;
    static int g_letterCost;
    static int g_highlightCost;
    static int[] g_UNLOCK_THRESHOLD;
    /**
     * Indexed by g_language and gives the one-letter code that data.txt keys are matched against.
     */
    static String[] g_langKey;
    static int[] g_langActive;
    static int g_language;
    static bb_jsondata_JSONObject g_langPack;
    static bb_jsondata_JSONObject g_data;

    bb_data2_Data() {
    }

    /**
     * With g_language 2 the key is "lp_2". It returns the stored object, returns null if that
     * entry is not a JSON object, or creates and stores an empty pack the first time.
     */
    public static bb_jsondata_JSONObject g_getLangPack() {
        String key = "lp_" + String.valueOf(g_language);
        if (g_data.f_values.m_Contains(key)) {
            bb_jsondata_JSONDataItem item = g_data.m_GetItem(key);
            return item instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject) item : null;
        }
        bb_jsondata_JSONObject langPack = new bb_jsondata_JSONObject().g_new();
        g_data.m_AddItem(key, langPack);
        return langPack;
    }

    public static void g_loadData() {
        String stored = bb_director.bb_director_sharedPreferences.m_GetItem2("data", "");
        // Reverses g_saveData: Base64-decode, then XOR-decode, then turn the characters back into
        // a string.
        String decoded = bb_std_lang.fromChars(bb_encoders_XORCipher.g_decode(bb_encoders_Base64.g_decode(stored)));
        // Nothing stored yet, so parsing starts from an empty object.
        if (decoded.length() == 0) {
            decoded = "{}";
        }
        bb_jsondata_JSONDataItem item = bb_jsondata_JSONData.g_ReadJSON(decoded);
        g_data = item instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject) item : null;
        g_language = g_data.m_GetItem3("l", -1);
        // A missing "l" gives -1; in that case no language pack is selected.
        if (g_language >= 0) {
            g_langPack = g_getLangPack();
        }
    }

    public static String g_getSku(int i) {
        return g_sku[i];
    }

    /**
     * The array length comes from g_skuCoins, so g_sku needs at least that many entries.
     */
    public static String[] g_getAllSkus() {
        String[] skus = bb_std_lang.stringArray(bb_std_lang.arrayLength(g_skuCoins));
        for (int i = 0; i < bb_std_lang.arrayLength(g_skuCoins); i++) {
            skus[i] = g_getSku(i);
        }
        return skus;
    }

    /**
     * Linear search that returns the first exact match, or -1 when no entry matches.
     */
    public static int g_getSkuIndex(String sku) {
        for (int i = 0; i < bb_std_lang.arrayLength(g_sku); i++) {
            if (g_sku[i].compareTo(sku) == 0) {
                return i;
            }
        }
        return -1;
    }

    public static int g_getSkuCoins(String sku) {
        int index = g_getSkuIndex(sku);
        // An unknown sku yields 0 coins instead of an error.
        return index >= 0 ? g_skuCoins[index] : 0;
    }

    public static int g_getCoinCount() {
        return g_data.m_GetItem3("c", 0);
    }

    /**
     * Adds to the stored "c" total, which counts from 0 when absent; a negative value spends
     * coins.
     */
    public static void g_addCoins(int value) {
        g_data.m_AddPrim2("c", g_getCoinCount() + value);
    }

    public static void g_saveData() {
        String value = g_data.m_ToJSONString();
        bb_director.bb_director_sharedPreferences.m_AddPrim4("data", bb_encoders_Base64.g_encode(bb_encoders_XORCipher.g_encode2(bb_std_lang.toChars(value))));
        bb_director.bb_director_sharedPreferences.m_commit();
    }

    public static void g_setLanguage(int lang) {
        // Numbers outside 0..5 are ignored silently and leave the current language unchanged.
        if (lang < 0 || lang > 5) {
            return;
        }
        g_language = lang;
        g_data.m_AddPrim2("l", lang);
        g_langPack = g_getLangPack();
    }

    public static int g_getLevelCount() {
        return bb_std_lang.arrayLength(g_words);
    }

    /**
     * Level 0 is always reported as unlocked; any other level reads "l_" plus its number from the
     * current language pack and defaults to 0, so unlocks are tracked per language.
     */
    public static int g_getLevelStatus(int level) {
        if (level == 0) {
            return 1;
        }
        return g_langPack.m_GetItem3("l_" + String.valueOf(level), 0);
    }

    public static bb_jsondata_JSONObject g_getWordData(int level, int n, int w) {
        // For set id "cat" and word 2 the key is "w_cat_2"; null means that word has no saved
        // progress.
        String key = "w_" + g_words[level][n] + "_" + String.valueOf(w);
        if (g_langPack.f_values.m_Contains(key)) {
            bb_jsondata_JSONDataItem item = g_langPack.m_GetItem(key);
            return item instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject) item : null;
        }
        return null;
    }

    public static int g_getWordStatus(bb_jsondata_JSONObject wordObj) {
        return wordObj.m_GetItem3("s", 0);
    }

    /**
     * Locked levels report 0 done. Otherwise it checks words 1 to 3 of every set and counts those
     * with status 1.
     */
    public static int g_getDoneCount(int level) {
        if (g_getLevelStatus(level) == 0) {
            return 0;
        }
        int count = 0;
        for (int setIndex = 0; setIndex < bb_std_lang.arrayLength(g_words[level]); setIndex++) {
            for (int wordIndex = 1; wordIndex <= 3; wordIndex++) {
                bb_jsondata_JSONObject wordData = g_getWordData(level, setIndex, wordIndex);
                if (wordData != null && g_getWordStatus(wordData) == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    public static int g_getWordCount(int level) {
        // Each set holds three words, so a level with 4 sets has 12.
        return bb_std_lang.arrayLength(g_words[level]) * 3;
    }

    /**
     * Resets progress only for the current language; coins, rating and language stay, and the
     * change is saved at once.
     */
    public static void g_eraseData() {
        g_langPack = new bb_jsondata_JSONObject().g_new();
        g_data.m_AddItem("lp_" + String.valueOf(g_language), g_langPack);
        g_saveData();
    }

    public static boolean g_hasRated() {
        return g_data.m_GetItem5("r", false);
    }

    /**
     * Builds the word map for one set from its data.txt. Each line of the form "<n><lang>: word"
     * with n equal to 1, 2 or 3 supplies word n for language lang, and a one-character key such as
     * "2" counts as language "e". For a matching line it stores "w2" with the lowercased word,
     * plus "w2s", "w2o" and "w2h" taken from saved progress or defaulted to "0", "" and "0".
     */
    public static bb_map_StringMap3 g_loadWordData(int level, int n) {
        bb_map_StringMap3 map = new bb_map_StringMap3().g_new();
        map.m_Add5("id", String.valueOf(n));
        String id = g_words[level][n];
        String folder = "images/pics/" + id + "/";
        map.m_Add5("folder", folder);
        boolean allSolved = true;
        String config = bb_app.bb_app_LoadString(folder + "data.txt");
        String[] lines = bb_std_lang.split(config, "\n");
        for (int i = 0; i < bb_std_lang.arrayLength(lines); i++) {
            String line = lines[i].trim();
            if (line.length() >= 1) {
                String[] kv = bb_std_lang.split(line, ":");
                // A line whose value itself contains ":" splits into more than two parts and is
                // skipped.
                if (bb_std_lang.arrayLength(kv) == 2) {
                    String key = kv[0].trim().toLowerCase();
                    String ch1 = bb_std_lang.slice(key, 0, 1);
                    if (ch1.compareTo("1") == 0 || ch1.compareTo("2") == 0 || ch1.compareTo("3") == 0) {
                        String lang = "e";
                        if (key.length() > 1) {
                            lang = bb_std_lang.slice(key, 1, 2);
                        }
                        if (lang.compareTo(g_langKey[g_language]) == 0) {
                            map.m_Set4("w" + ch1, kv[1].trim().toLowerCase());
                            bb_jsondata_JSONObject wordConfig = g_getWordData(level, n, Integer.parseInt(ch1.trim()));
                            if (wordConfig != null) {
                                String status = wordConfig.m_GetItem2("s", "0");
                                map.m_Set4("w" + ch1 + "s", status);
                                if (status.compareTo("1") != 0) {
                                    allSolved = false;
                                }
                                map.m_Set4("w" + ch1 + "o", wordConfig.m_GetItem2("o", ""));
                                map.m_Set4("w" + ch1 + "h", wordConfig.m_GetItem2("h", "0"));
                            } else {
                                allSolved = false;
                                map.m_Set4("w" + ch1 + "s", "0");
                                map.m_Set4("w" + ch1 + "o", "");
                                map.m_Set4("w" + ch1 + "h", "0");
                            }
                        }
                    }
                }
                // Set again after every non-empty line, so the final value covers all of them;
                // with no matching word lines it stays "1", and a file with no non-empty lines
                // leaves "s" unset.
                map.m_Set4("s", allSolved ? "1" : "0");
            }
        }
        return map;
    }

    public static bb_collections_ArrayList7 g_getAllWordsForLevel(int level) {
        bb_collections_ArrayList7 levelWords = new bb_collections_ArrayList7().g_new();
        for (int i = 0; i < bb_std_lang.arrayLength(g_words[level]); i++) {
            levelWords.m_Add6(g_loadWordData(level, i));
        }
        return levelWords;
    }

    /**
     * Drops every character of word that occurs anywhere in chars; for example "a b-c" with chars
     * " -" gives "abc".
     */
    public static String g_getWordNoSpaces(String word, String chars) {
        String result = "";
        for (int i = 0; i < word.length(); i++) {
            boolean isSpace = false;
            for (int j = 0; j < chars.length(); j++) {
                if (word.charAt(i) == chars.charAt(j)) {
                    isSpace = true;
                    break;
                }
            }
            if (!isSpace) {
                result = result + bb_std_lang.slice(word, i, i + 1);
            }
        }
        return result;
    }

    /**
     * Replaces the word's whole entry. Open characters and the achievement flag "h" are kept only
     * while the status is 0, so a status such as 1 stores "s" alone.
     */
    public static void g_updateWordStatus(int level, int n, int w, int status, String openChars, boolean achievement) {
        String key = "w_" + g_words[level][n] + "_" + String.valueOf(w);
        bb_jsondata_JSONObject wordData = new bb_jsondata_JSONObject().g_new();
        wordData.m_AddPrim2("s", status);
        if (status == 0) {
            if (openChars.length() > 0) {
                wordData.m_AddPrim4("o", openChars);
            }
            if (achievement) {
                wordData.m_AddPrim2("h", 1);
            }
        }
        g_langPack.m_AddItem(key, wordData);
    }

    /**
     * Returns false when the level already reads as unlocked, which always holds for level 0;
     * otherwise it sets "l_" plus the level to 1 in the current pack without saving.
     */
    public static boolean g_unlockLevel(int level) {
        if (g_getLevelStatus(level) == 1) {
            return false;
        }
        g_langPack.m_AddPrim2("l_" + String.valueOf(level), 1);
        return true;
    }

    public static void g_setRated(boolean rated) {
        g_data.m_AddPrim("r", rated);
    }

    /**
     * True only when no level reads status 0 in the current language; level 0 always counts as
     * unlocked.
     */
    public static boolean g_allLevelsUnlocked() {
        for (int i = 0; i < bb_std_lang.arrayLength(g_words); i++) {
            if (g_getLevelStatus(i) == 0) {
                return false;
            }
        }
        return true;
    }
}
