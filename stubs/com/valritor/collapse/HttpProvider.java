// Stands in for the native HTTP extension: a synchronous java.net request (its only caller sends no headers or body).
package com.valritor.collapse;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

abstract class HttpProvider{
	int f_lastId=0;
	public abstract void onSuccess(int t_id,String t_body);
	public abstract void onError(int t_id,String t_message);
	void sendRequest(String t_method,String t_url,String t_headers,String t_body){
		int t_id=++f_lastId;
		String t_reply;
		try{
			HttpURLConnection t_con=(HttpURLConnection)new URL(t_url).openConnection();
			t_con.setConnectTimeout(2000);
			t_con.setReadTimeout(3000);
			t_con.setRequestMethod(t_method);
			int t_code=t_con.getResponseCode();
			if(t_code>=400){
				t_con.disconnect();
				onError(t_id,"HTTP "+t_code+" "+t_url);
				return;
			}
			try(InputStream t_in=t_con.getInputStream()){
				t_reply=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
			}
		}catch(Exception t_e){
			onError(t_id,t_e.toString());
			return;
		}
		onSuccess(t_id,t_reply);
	}
}
