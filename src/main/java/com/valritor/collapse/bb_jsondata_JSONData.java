/*
 * Parses JSON by recursive descent with one cursor, f_pos, into the text. m_Peek skips whitespace
 * before each token, and m_ReadValue picks an object, array, string or literal from the next
 * character. Any failure is thrown as a runtime exception, which g_ReadJSON turns into an error
 * item; g_Quote does the reverse for strings.
 */
package com.valritor.collapse;

class bb_jsondata_JSONData{
	/**
	 * A leading zero ends the number, so 012 reads as 0 and then fails on the 1.
	 */
	static final java.util.regex.Pattern g_LITERAL=java.util.regex.Pattern.compile("true|false|null|-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
	String f_text;
	int f_pos=0;
	// Bad text gives an item of dataType -1 whose value tells what went wrong.
	public static bb_jsondata_JSONDataItem g_ReadJSON(String t_text){
		bb_jsondata_JSONData t_reader=new bb_jsondata_JSONData();
		t_reader.f_text=t_text;
		try{
			bb_jsondata_JSONDataItem t_item=t_reader.m_ReadValue();
			if(t_reader.m_Peek()!=0){
				t_reader.m_Fail("text after the value");
			}
			return t_item;
		}catch(RuntimeException t_e){
			return new bb_jsondata_JSONDataItem().g_new(-1,"JSON error at "+t_reader.f_pos+": "+t_e.getMessage());
		}
	}
	// Escapes everything outside printable ASCII, so the text survives the byte-wide save encoding.
	public static String g_Quote(String t_s){
		StringBuilder t_b=new StringBuilder("\"");
		for(char t_c : t_s.toCharArray()){
			if(t_c=='"' || t_c=='\\'){
				t_b.append('\\').append(t_c);
			}else if(t_c<32 || t_c>126){
				t_b.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_b.append(t_c);
			}
		}
		return t_b.append('"').toString();
	}
	void m_Fail(String t_msg){
		throw new IllegalArgumentException(t_msg);
	}
	char m_Peek(){
		while(f_pos<f_text.length() && Character.isWhitespace(f_text.charAt(f_pos))){
			f_pos++;
		}
		// 0 stands for the end of the text.
		return f_pos<f_text.length() ? f_text.charAt(f_pos) : 0;
	}
	boolean m_Take(char t_c){
		if(m_Peek()!=t_c){
			return false;
		}
		f_pos++;
		return true;
	}
	void m_Expect(char t_c){
		if(!m_Take(t_c)){
			m_Fail("expected "+t_c);
		}
	}
	bb_jsondata_JSONDataItem m_ReadValue(){
		if(m_Take('{')){
			bb_jsondata_JSONObject t_object=new bb_jsondata_JSONObject().g_new();
			if(m_Take('}')){
				return t_object;
			}
			do{
				String t_key=m_ReadString();
				m_Expect(':');
				t_object.m_AddItem(t_key,m_ReadValue());
			}while(m_Take(','));
			m_Expect('}');
			return t_object;
		}
		if(m_Take('[')){
			bb_jsondata_JSONArray t_array=new bb_jsondata_JSONArray().g_new();
			if(m_Take(']')){
				return t_array;
			}
			do{
				t_array.f_values.add(m_ReadValue());
			}while(m_Take(','));
			m_Expect(']');
			return t_array;
		}
		if(m_Peek()=='"'){
			return new bb_jsondata_JSONDataItem().g_new(5,m_ReadString());
		}
		// The region with lookingAt anchors the match at f_pos instead of searching ahead.
		java.util.regex.Matcher t_m=g_LITERAL.matcher(f_text).region(f_pos,f_text.length());
		if(!t_m.lookingAt()){
			m_Fail("expected a value");
		}
		f_pos=t_m.end();
		String t_s=t_m.group();
		// E.g. null gives 7, true gives 6, 1.5 or 2e3 gives 3, and 12 gives 4.
		int t_type=t_s.equals("null") ? 7 : Character.isLetter(t_s.charAt(0)) ? 6 : t_m.group(2)!=null || t_m.group(3)!=null ? 3 : 4;
		return new bb_jsondata_JSONDataItem().g_new(t_type,t_s);
	}
	String m_ReadString(){
		m_Expect('"');
		StringBuilder t_b=new StringBuilder();
		// Chars are read raw, without m_Peek, so whitespace inside a string is kept.
		for(char t_c=f_text.charAt(f_pos++);t_c!='"';t_c=f_text.charAt(f_pos++)){
			if(t_c=='\\'){
				t_c=f_text.charAt(f_pos++);
				if(t_c=='u'){
					t_c=(char)Integer.parseInt(f_text.substring(f_pos,f_pos+4),16);
					f_pos+=4;
				}else if("bfnrt".indexOf(t_c)>=0){
					t_c="\b\f\n\r\t".charAt("bfnrt".indexOf(t_c));
				}else if("\"\\/".indexOf(t_c)<0){
					m_Fail("bad escape \\"+t_c);
				}
			}
			t_b.append(t_c);
		}
		return t_b.toString();
	}
}
