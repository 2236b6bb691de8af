/*
 * Persists a JSON object through the app state string: g_init rebuilds it from the saved text, and
 * m_commit serialises the whole object back.
 */
package com.valritor.collapse;

class bb_preferences_SharedPreferences extends bb_jsondata_JSONObject{
   public bb_preferences_SharedPreferences g_new(){
      super.g_new();
      return this;
   }
   public static bb_preferences_SharedPreferences g_init(){
      String t_bundle=bb_app.bb_app_LoadState();
      bb_preferences_SharedPreferences t_sp=new bb_preferences_SharedPreferences().g_new();
      // An empty saved string yields an empty object. Otherwise this object takes over the parsed
      // object's f_values map by reference.
      if(t_bundle.length()>0){
         bb_jsondata_JSONDataItem t_item=bb_jsondata_JSONData.g_ReadJSON(t_bundle);
         bb_jsondata_JSONObject t_data=(t_item instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject)t_item : null);
         t_sp.f_values=t_data.f_values;
      }
      return t_sp;
   }
   public void m_commit(){
      bb_app.bb_app_SaveState(this.m_ToJSONString());
   }
   public String m_ToString(){
      return super.m_ToString();
   }
}
