package com.valritor.collapse;

// Also the value items: f_dataType -1 error (f_value its message), 1 object, 2 array, 3 float,
// 4 int, 5 string, 6 bool, 7 null; f_value holds a value's text.
class bb_jsondata_JSONDataItem{
	int f_dataType=-1;
	String f_value="";
	public bb_jsondata_JSONDataItem g_new(int t_dataType,String t_value){
		this.f_dataType=t_dataType;
		this.f_value=t_value;
		return this;
	}
	public String m_ToString(){
		return f_value;
	}
	public String m_ToJSONString(){
		return f_dataType==5 ? bb_jsondata_JSONData.g_Quote(f_value) : f_value;
	}
	public int m_ToInt(){
		try{
			return (int)Double.parseDouble(f_value.trim());
		}catch(NumberFormatException t_e){
			return 0;
		}
	}
	public boolean m_ToBool(){
		return f_value.equals("true") || m_ToInt()!=0;
	}
}
