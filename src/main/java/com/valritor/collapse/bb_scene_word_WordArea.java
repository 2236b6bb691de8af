package com.valritor.collapse;

/**
 * Vertical stack of word lines. Index 0 sits in the bottom slot and each higher index sits one
 * line pitch above it.
 */
class bb_scene_word_WordArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver
{
	String f_wordNoSpaces;
	bb_collections_ArrayList8 f_lines;
	float f_bottomLineY;
	float f_lineHeight;
	float f_lineSpacing;
	int f_focusedIndex;
	
	public bb_scene_word_WordArea()
	{
		f_wordNoSpaces="";
		f_lines=null;
		f_bottomLineY=0.0f;
		f_lineHeight=0.0f;
		f_lineSpacing=0.0f;
		f_focusedIndex=-1;
	}
	
	public int m_getSetIndex(){
		// The set id comes from the first line's data. An empty area gives -1, and an id that is
		// not numeric makes parseInt throw.
		if(f_lines.m_Size()==0) return -1;
		return Integer.parseInt(f_lines.m_Get(0).f_wordData.m_Get2("id").trim());
	}
	
	//attempt to swap content of lines: if another line with the same length holds the word
	//the user typed on the source line, the two lines exchange their word content
	public boolean m_swapLineContent(bb_scene_word_WordLine source,String userWord){
		for(int i=0;i<f_lines.m_Size();i++){
			bb_scene_word_WordLine ln=f_lines.m_Get(i);
			// The source line is skipped so a line never swaps with itself, and only lines of
			// equal length can swap.
			if(ln==source) continue;
			if(ln.f_wordNoSpaces.length()==source.f_wordNoSpaces.length()){
				//check if the user word is the word of this line
				if(ln.f_wordNoSpaces.compareTo(userWord)==0){
					//they are the same - swap content then
					ln.f_wordNoSpaces=source.f_wordNoSpaces;
					// The word needs no temp variable: userWord equals ln's old word, so ln can be
					// overwritten first.
					source.f_wordNoSpaces=userWord;
					bb_map_StringMap3 line_data=ln.f_wordData;
					ln.f_wordData=source.f_wordData;
					source.f_wordData=line_data;
					int ln_index=ln.f_wordIndex;
					ln.f_wordIndex=source.f_wordIndex;
					source.f_wordIndex=ln_index;
					return true;
				}
				
			}
		}
		return false;
	}
	
	//see if pic is needed by any of the words on screen
	public boolean m_isPicNeeded(String pic){
		bb_scene_word_WordLine ln;int i;
		for(i=0;i<f_lines.m_Size();i++){
			ln=f_lines.m_Get(i);
			// A pic is needed when it equals the line's folder value followed by "1.jpg".
			String linePic=ln.f_wordData.m_Get2("folder")+"1.jpg";
			if(linePic.compareTo(pic)==0) return true;
		}
		return false;
	}
	
	public void m_triggerCollapse(){
		bb_scene_word_WordLine ln;int i;float st;
		for(i=0;i<f_lines.m_Size();i++){
			ln=f_lines.m_Get(i);
			// Slot y for index i. With area height 100: lineHeight 30, spacing 1.5, bottomLineY
			// 83.5, so slot 1 is 52.
			st=(f_bottomLineY-(i*(f_lineSpacing+f_lineHeight)));
			if(ln.m_y()!=st){
				// Lines already in their slot get no action. The fourth argument drops by a tenth
				// of the area height per index and reaches zero at index 10.
				ln.m_addAction(new bb_move_MoveToAction().g_new(ln,m_width()*0.5f,st,m_height()*(1.0f-i*0.1f),null));
			}
		}
	}
	
	public void m_addWord(bb_map_StringMap3 wordData,int index){
		//add new line above the topmost line
		float ypos=f_bottomLineY;
		bb_scene_word_WordLine ln;int i;
		// The new line starts one pitch above the highest line, or above bottomLineY when empty.
		// The collapse then moves it down to its slot.
		for(i=0;i<f_lines.m_Size();i++){
			ln=f_lines.m_Get(i);
			if(ln.m_y()<ypos) {
				ypos=ln.m_y();
			}
		}
		ln=new bb_scene_word_WordLine().g_new(m_width(),f_lineHeight);
		f_lines.m_Add7(ln);
		m_addChild(ln);
		ln.m_setPosition(m_width()*0.5f,(ypos-f_lineHeight-f_lineSpacing));
		ln.m_setWord(wordData,index);
		//if this is level 0 reveal a letter by default
		if(((bb_scene_word_WordScene)m_scene()).f_level==0 && ln.f_tiles.m_Get(0).f_status!=1){
			ln.m_addOnePurchasedLetter(true);
		}
		
		//then trigger dance
		m_triggerCollapse();
	}
	
	public bb_collections_StringArrayList m_getAllLetters(){
		bb_collections_StringArrayList s=new bb_collections_StringArrayList().g_new();
		bb_scene_word_WordLine ln;int i;
		for(i=0;i<f_lines.m_Size();i++){
			ln=f_lines.m_Get(i);
			String letters=ln.f_wordNoSpaces;
			for(int k=0;k<letters.length();k++){
				s.m_Add9(new bb_boxes_StringObject().g_new3(bb_std_lang.slice(letters,k,k+1)));
			}
		}
		return s;
	}
	
	public void m_setFocusTo(int index){
		bb_scene_word_WordLine ln;int i;
		for(i=0;i<f_lines.m_Size();i++){
			ln=f_lines.m_Get(i);
			if(i==index){
				ln.m_setFocus2(true);
				f_focusedIndex=i;
				//also set hint status on TileArea
				f_wordNoSpaces=ln.f_wordNoSpaces;
				((bb_scene_word_WordScene)m_scene()).f_tileArea.m_setHintStatus(f_wordNoSpaces,ln.m_hasHighlightHint());
				//highlight visible letters in tile area
				((bb_scene_word_WordScene)m_scene()).f_tileArea.m_highlightLetters(ln.m_getVisibleLetters());
			}else{
				ln.m_setFocus2(false);
			}
		}
	}
	
	public void m_setFocus(){
		if(f_focusedIndex>=0 && f_focusedIndex<f_lines.m_Size()){
			m_setFocusTo(f_focusedIndex);
		}else{
			//default to bottom one
			m_setFocusTo(0);
		}
	}
	
	public boolean m_removeLetter(String letter){
		bb_scene_word_WordLine ln=f_lines.m_Get(f_focusedIndex);
		if(ln!=null){
			return ln.m_removeLetter(letter);
		}
		return false;
	}
	
	public boolean m_addLetter(String letter){
		bb_scene_word_WordLine ln=f_lines.m_Get(f_focusedIndex);
		if(ln!=null){
			return ln.m_addLetter(letter);
		}
		return false;
	}
	
	//receive input from user
	@Override
	public boolean m_receiveInput(){
		//check what object is clicked on and make that line the focused one
		if(bb_input.bb_input_TouchHit(0)!=0){
			bb_scene_word_WordLine ln;int i;
			for(i=0;i<f_lines.m_Size();i++){
				ln=f_lines.m_Get(i);
				// The first line whose bounds hold the touch takes the focus.
				if(ln.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					//flag this line as focused
					m_setFocusTo(i);
					return true;
				}			
			}
		}
		return false;
	}
	
	//reveals one letter each call for focused line
	//returns the line, or null if nothing was revealed
	public bb_scene_word_WordLine m_revealOneLetter(){
		if(f_focusedIndex>=0 && f_focusedIndex<f_lines.m_Size()){
			bb_scene_word_WordLine ln=f_lines.m_Get(f_focusedIndex);
			if(ln.m_addOnePurchasedLetter(true)){
				return ln;
			}
		}
		return null;
	}
	
	public bb_scene_word_WordLine m_addHighlightHint(){
		if(f_focusedIndex>=0 && f_focusedIndex<f_lines.m_Size()){
			bb_scene_word_WordLine ln=f_lines.m_Get(f_focusedIndex);
			ln.m_addHighlightHint();
			((bb_scene_word_WordScene)m_scene()).f_tileArea.m_setHintStatus(ln.f_wordNoSpaces,true);
			return ln;
		}
		return null;
	}
	
	public bb_scene_word_WordLine m_animateFocusedLineOut(){
		//line 'out' -- remove letter HL from tile area when line finishes its out anim
		if(f_focusedIndex<f_lines.m_Size() && f_focusedIndex>=0){
			bb_scene_word_WordLine ln=f_lines.m_Get(f_focusedIndex);
			ln.m_animateOut();
			return ln;
		}
		return null;
	}
	
	public void m_removeLine(bb_scene_word_WordLine ln){
		// Removing a line shifts later lines down one index. The collapse closes the gap on
		// screen.
		f_lines.m_Remove3(ln);
		m_removeChild(ln);
		//trigger dance
		m_triggerCollapse();
	}
	
	public bb_scene_word_WordArea g_new(float w,float h){
		super.g_new();
		
		m_setSize(w,h,true,true);
		
		f_lines=(new bb_collections_ArrayList8()).g_new();
		
		//define line spots in this area
		f_lineHeight=(m_height()*0.3f);
		f_lineSpacing=(f_lineHeight*0.05f);
		f_bottomLineY=(m_height()-f_lineSpacing-(f_lineHeight*0.5f));
		
		return this;
	}
	
	/**
	 * Leaves f_lines null, so the methods that walk the lines need g_new instead.
	 */
	public bb_scene_word_WordArea g_new2(){
		super.g_new();
		return this;
	}
}
