/*
 * Loads an ad list as JSON over HTTP and picks one ad to show. m_init sends the request through
 * the handler built in g_new(String), and the handler later passes the body to m_parseData, which
 * copies optional settings into shared globals, fills f_ads and sets f_isReady. m_chooseNextAd
 * then selects f_nextAd using per-ad countdowns kept in shared preferences. The accessors read
 * that ad for the current language, and m_setAdClicked and m_snoozeAd raise its countdown.
 */
package com.valritor.collapse;

//The AdManager is an object that interacts directly with web data / methods and feeds json data to the rest of the game
class bb_admanager_AdManager{
	static String g_dataURL;
	String f_dataName="";
	bb_admanager_HttpHandler f_httpHandler=null;
	bb_jsondata_JSONObject f_rawAdData=null;
	bb_collections_ArrayList6 f_ads=null;
	boolean f_isReady=false;
	bb_jsondata_JSONObject f_nextAd=null;
	public bb_admanager_AdManager g_new(String t_dataFileName){
		this.f_dataName=t_dataFileName;
		this.f_httpHandler=(new bb_admanager_HttpHandler().g_new(this));
		return this;
	}
	public bb_admanager_AdManager g_new2(){
		return this;
	}
	public void m_init(){
		// Needs g_dataURL set and the handler from g_new(String), since g_new2 leaves the handler
		// null; the reply is handled later in onSuccess.
		this.f_httpHandler.sendRequest("GET", g_dataURL+this.f_dataName,"","");
	}
	//public method called by httpHandler when it has read the json data
	public void m_parseData(String t_data){
		//strip the byte order mark
		t_data=bb_std_lang.replace(t_data,"\ufeff","");
		bb_jsondata_JSONDataItem t_parsed=bb_jsondata_JSONData.g_ReadJSON(t_data);
		// A data type of -1 marks a failed parse.
		if(t_parsed.f_dataType==-1){
			bb_std_lang.print("JSON error parsing ad data");
		}else{
			this.f_rawAdData=t_parsed instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject)t_parsed : null;
			if(this.f_rawAdData.f_values.m_Contains("coinRating")){
				// Each setting overrides its global only when its key is present, and the current
				// value is passed as the default.
				bb_.bb__canUseCoinsForRating=this.f_rawAdData.m_GetItem5("coinRating",bb_.bb__canUseCoinsForRating);
			}
			if(this.f_rawAdData.f_values.m_Contains("adFrequency")){
				bb_.bb__networkAdFrequency=this.f_rawAdData.m_GetItem3("adFrequency",bb_.bb__networkAdFrequency);
			}
			if(this.f_rawAdData.f_values.m_Contains("firstAdIn")){
				bb_.bb__networkAdCountDown=this.f_rawAdData.m_GetItem3("firstAdIn",bb_.bb__networkAdCountDown);
			}
			if(!this.f_rawAdData.f_values.m_Contains("ads")){
				bb_std_lang.print("No ad data found");
			}else{
				bb_jsondata_JSONDataItem t_adList=this.f_rawAdData.m_GetItem("ads");
				if(t_adList instanceof bb_jsondata_JSONArray){
					this.f_ads=(new bb_collections_ArrayList6().g_new());
					bb_list_Enumerator t_adItems=((bb_jsondata_JSONArray)t_adList).f_values.m_ObjectEnumerator();
					while(t_adItems.m_HasNext()){
						bb_jsondata_JSONDataItem t_jAd=t_adItems.m_NextObject();
						this.f_ads.m_Add4(t_jAd instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject)t_jAd : null);
					}
					// Set only once the ads array is read; otherwise m_chooseNextAd keeps
					// returning false.
					this.f_isReady=true;
				}else{
					bb_std_lang.print("Cannot read ad data array");
				}
			}
		}
	}
	public boolean m_isValidAd(bb_jsondata_JSONObject t_ad){
		// An ad is valid when its appId is non-empty and it has a non-empty title and text under
		// keys ending in the current language.
		return t_ad.m_GetItem2("appId","").length()==0 ? false : t_ad.m_GetItem2("title_"+String.valueOf(bb_data2_Data.g_language),"").length()==0 ? false : t_ad.m_GetItem2("text_"+String.valueOf(bb_data2_Data.g_language),"").length()!=0;
	}
	//choose an ad using priority rules
	public boolean m_chooseNextAd(){
		if(!this.f_isReady){
			return false;
		}
		// Starting at -1 with a strict > means an ad needs a priority of 0 or more, and a missing
		// priority defaults to -1. Ties keep the earlier ad, so priorities 3, 5, 5 pick index 1.
		int t_maxPriority=-1;
		int t_chosenAdIndex=-1;
		boolean t_updated=false;
		int t_i=0;
		while(t_i<this.f_ads.m_Size()){
			bb_jsondata_JSONObject t_ad=this.f_ads.m_Get(t_i);
			String t_adId=t_ad.m_GetItem2("adId","");
			if(t_adId.length()==0){
				t_i=t_i+1;
				continue;
			}
			final int t_countdown=bb_director.bb_director_sharedPreferences.m_GetItem3(t_adId,0);
			if(t_countdown>0){
				// A waiting ad is skipped this round and its count drops by one, so after a snooze
				// of 5 it can be chosen again on the sixth call.
				bb_director.bb_director_sharedPreferences.m_AddPrim2(t_adId,t_countdown-1);
				t_updated=true;
			}else{
				int t_priority=t_ad.m_GetItem3("priority",-1);
				if(t_priority>t_maxPriority){
					if(m_isValidAd(t_ad)){
						t_maxPriority=t_priority;
						t_chosenAdIndex=t_i;
					}
				}
			}
			t_i=t_i+1;
		}
		if(t_updated){
			// Preferences are committed only when some countdown changed.
			bb_director.bb_director_sharedPreferences.m_commit();
		}
		if(t_chosenAdIndex>=0){
			this.f_nextAd=this.f_ads.m_Get(t_chosenAdIndex);
			return true;
		}
		return false;
	}
	public String m_adText(){
		// The accessors return "" or 0 until an ad has been chosen.
		return this.f_nextAd!=null ? this.f_nextAd.m_GetItem2("text_"+String.valueOf(bb_data2_Data.g_language),"") : "";
	}
	public int m_adCoins(){
		return this.f_nextAd!=null ? this.f_nextAd.m_GetItem3("reward",0) : 0;
	}
	public String m_adTitle(){
		return this.f_nextAd!=null ? this.f_nextAd.m_GetItem2("title_"+String.valueOf(bb_data2_Data.g_language),"") : "";
	}
	//set an ad's countdown to 1000 so it won't be chosen again for a long time
	public void m_setAdClicked(){
		if(this.f_nextAd!=null){
			bb_director.bb_director_sharedPreferences.m_AddPrim2(this.f_nextAd.m_GetItem2("adId","ad_id"),1000);
			bb_director.bb_director_sharedPreferences.m_commit();
		}
	}
	public String m_appId(){
		return this.f_nextAd!=null ? this.f_nextAd.m_GetItem2("appId","") : "";
	}
	//set an ad's countdown to 5 so it won't be chosen again for the next 5 tries
	public void m_snoozeAd(){
		if(this.f_nextAd!=null){
			bb_director.bb_director_sharedPreferences.m_AddPrim2(this.f_nextAd.m_GetItem2("adId","ad_id"),5);
			bb_director.bb_director_sharedPreferences.m_commit();
		}
	}
}
