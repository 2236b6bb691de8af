package com.valritor.collapse;

/**
 * One row of letter tiles for a single word. It handles the focus colour, typed and purchased
 * letters, and the solve check.
 */
class bb_scene_word_WordLine extends bb_sprite_Sprite implements bb_action_IActionCallback
{
	bb_map_StringMap3 f_wordData;
	bb_collections_ArrayList9 f_tiles;
	int f_wordIndex;
	boolean f_isSolved;
	String f_wordNoSpaces;
	boolean f_hasFocus;
	
	public bb_scene_word_WordLine(){
		f_wordData=null;
		f_tiles=null;
		f_wordIndex=0;
		
		f_isSolved=false;
		f_wordNoSpaces="";
		f_hasFocus=false;
	}
	
	public bb_scene_word_WordLine g_new(float w,float h){
		super.g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		m_setSize(w,h,true,true);
				
		f_tiles=(new bb_collections_ArrayList9()).g_new();
		
		return this;
	}
	public bb_scene_word_WordLine g_new2()
	{
		super.g_new3();
		return this;
	}
	
	/**
	 * Keys used in wordset: "w<index>" is the word, "w<index>o" holds revealed tile indices joined
	 * by '|', and "w<index>h" is the highlight hint flag.
	 */
	public void m_setWord( bb_map_StringMap3 wordset,int index ){
		f_wordIndex=index;
		f_wordData=wordset;
		f_isSolved=false;
		//populate this line with letters
		String word=f_wordData.m_Get2("w"+String.valueOf(index));
		f_wordNoSpaces=bb_data2_Data.g_getWordNoSpaces(word," ");
		String openChars=wordset.m_Get2("w"+String.valueOf(index)+"o");
		// Empty entries from the split are skipped below, so an empty "o" value reveals nothing.
		String[] revealed=bb_std_lang.split(openChars,"|");
		
		float tileWidth=m_height()*0.6f;//0.6*height will be the width of tiles
		float tileGap=tileWidth*0.05f;//5%
		// Centres the row. With width 300 and height 50, a 4-letter word has tiles 30 wide with
		// gaps of 1.5. That gives a left margin of 87.75, and the first tile centre is at 102.75.
		float leftMargin=(m_width()-(word.length()*tileWidth)-(word.length()-1)*tileGap)*0.5f;
		float xpos=leftMargin+tileWidth*0.5f; //move by half a tile width to make up for centerX at 0
		bb_scene_word_Tile tile;int i;int k;
		for(i=0;i<word.length();i++){
			// Tiles are reused across words and only added when the word is longer than any
			// earlier one.
			if(i>(f_tiles.m_Size()-1)){
				//need to add new tile
				tile=(new bb_scene_word_Tile().g_new(tileWidth,tileWidth*1.2f));
				tile.m_setLocation(0);
				f_tiles.m_Add8(tile);
				m_addChild(tile);
			}else{
				tile=f_tiles.m_Get(i);
				tile.m_visible2(true);
			}
			
			tile.m_setStatus(0);
			//check if revealed
			for(k=0;k<bb_std_lang.arrayLength(revealed);k++){
				if(revealed[k].length()!=0 && i==Integer.parseInt(revealed[k].trim())){
					tile.m_setStatus(1);
					break;
				}
			}
			
			// Tiles follow the word with its spaces, so tile i matches character i. Only
			// f_wordNoSpaces is used for matching.
			tile.m_setLetter(bb_std_lang.slice(word,i,i+1),(tile.f_status==1));
			tile.m_setPosition(xpos,m_height()*0.5f);
			xpos+=(tileWidth+tileGap);
		}
		//see if other tiles have been made visible and make them invisible b/c they are not in this word
		for(i=word.length();i<f_tiles.m_Size();i++){
			tile=f_tiles.m_Get(i);
			tile.m_visible2(false);
		}
	}
	
	//collects the letters currently shown on this line
	public bb_collections_StringArrayList m_getVisibleLetters(){
		bb_scene_word_Tile t;
		bb_collections_StringArrayList letters=new bb_collections_StringArrayList().g_new();
		for(int i=0;i<f_tiles.m_Size();i++){
			t=f_tiles.m_Get(i);
			if(t.m_visible() && t.f_letterLabel.m_visible() && t.f_letter.compareTo(" ")!=0){
				letters.m_Add9(new bb_boxes_StringObject().g_new3(t.f_letter));
			}
		}
		return letters;
	}
	
	public void m_removeWrongLetters(){
		bb_scene_word_Tile t;int i;
		String word=f_wordData.m_Get2("w"+String.valueOf(f_wordIndex));
		for(i=0;i<f_tiles.m_Size();i++){
			t=f_tiles.m_Get(i);
			if(t.m_visible() && t.f_letterLabel.m_visible() && t.f_letter.compareTo(" ")!=0){
				// remove any placed letters that are not right
				if(t.f_letter.compareTo(bb_std_lang.slice(word,i,i+1))!=0){
					t.m_removeLetter2();
				}
			}
		}
		
		//and sync tile_area letter HL with correct lines!
		((bb_scene_word_WordScene)m_scene()).f_tileArea.m_highlightLetters(m_getVisibleLetters());
	}
		
	//returns the letters currently shown on this line
	public String m_shownLetters(){
		String s="";
		bb_scene_word_Tile t;
		for(int i=0;i<f_tiles.m_Size();i++){
			t=f_tiles.m_Get(i);
			if(t!=null&&t.m_visible()&&t.f_letterLabel.m_visible()&&t.f_letter.compareTo(" ")!=0){
				s+=t.f_letter;
			}
		}
		return s;
	}
	
	public void m_animateOut(){
		//"animate out"
		m_addAction(new bb_move_MoveToWithTweenAction().g_new(this,-m_width()*0.5f,m_y(),500,this,22));
	}
	
	public void m_checkIfWordFound(){
		//solved if the shown letters form this word or the word of another line of the same length
		String s=m_shownLetters();
		// The swap is tried only when the line's own word does not match. On success this line now
		// holds the typed word.
		if(s.compareTo(f_wordNoSpaces)==0  || ((bb_scene_word_WordScene)m_scene()).f_wordArea.m_swapLineContent(this,s)){
			f_isSolved=true;
			((bb_scene_word_WordScene)m_scene()).m_onWordOut(this,true);
			m_animateOut();
		}
	}
	
	public boolean m_addOnePurchasedLetter(boolean auto_check){
		//check all tiles and make sure there are no "pop-up" letters that are wrong
		m_removeWrongLetters();
		
		bb_scene_word_Tile t;
		String word=f_wordData.m_Get2("w"+String.valueOf(f_wordIndex));
		String openChars="";
		int i;
		for(i=0;i<f_tiles.m_Size();i++){
			t=f_tiles.m_Get(i);
			// Reveals the first hidden, non-space, unpurchased tile and appends its index to the
			// saved list, e.g. "0|2" becomes "0|2|3".
			if(t.m_visible() && t.f_letterLabel.m_visible()==false && t.f_letter.compareTo(" ")!=0 && t.f_status==0) {
				//save to openChars string
				openChars=(f_wordData.m_Get2("w"+String.valueOf(f_wordIndex)+"o"));
				if(openChars.length()>0){
					//add separator
					openChars+="|";
				}
				//then add new index
				openChars+=String.valueOf(i);
				f_wordData.m_Set4("w"+String.valueOf(f_wordIndex)+"o",openChars);
				t.m_setLetter(bb_std_lang.slice(word,i,i+1),true);
				((bb_scene_word_WordScene)m_scene()).f_tileArea.m_highlightLetters(m_getVisibleLetters());
				t.m_setStatus(1);
				// With auto_check the reveal can complete the word and start the out animation.
				if(auto_check) m_checkIfWordFound();
				return true;
			}
		}
		return false;
	}
	
	public void m_setFocus2(boolean focused){
		f_hasFocus=focused;
		//change color
		if(f_hasFocus){
			m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREEN);
			//clear shown letters that the tile area does not have
			bb_scene_word_TileArea tileArea=((bb_scene_word_WordScene)m_scene()).f_tileArea;
			tileArea.m_resetFlag();
			bb_scene_word_Tile t;int i;
			for(i=0;i<f_tiles.m_Size();i++){
				t=f_tiles.m_Get(i);
				if(t!=null&&t.m_visible()&&t.f_letterLabel.m_visible()&&t.f_letter.compareTo(" ")!=0){
					if(tileArea.m_hasLetter(t.f_letter)==false){
						t.m_setLetter("",false);
					}
				}
			}
		}else{
			m_setColor2(bb_imagemanager_ImageManager.g_COLOR_FADED_GREEN);
		}
	}
	
	//checks whether a highlight hint was purchased for this word
	public boolean m_hasHighlightHint(){
		// Only the exact value "1" counts as a purchased hint.
		return f_wordData.m_Get2("w"+String.valueOf(f_wordIndex)+"h").compareTo("1")==0;
	}
	
	public boolean m_removeLetter(String letter){
		// Scans from the right, so the last matching typed letter goes first. Purchased tiles
		// (status 1) are never removed.
		for(int i=f_tiles.m_Size()-1;i>=0;i--){
			bb_scene_word_Tile t=f_tiles.m_Get(i);
			if(t!=null&&t.m_visible()&&t.f_status!=1){
				if(t.f_letter.compareTo(letter)==0&&t.f_letterLabel.m_visible()){
					t.m_removeLetter2();
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean m_addLetter(String letter){
		// Fills the leftmost empty, non-space, unpurchased tile, then checks whether the word is
		// found.
		for(int i=0;i<f_tiles.m_Size();i++){
			bb_scene_word_Tile t=f_tiles.m_Get(i);
			if(t!=null&&t.m_visible()&&t.f_status!=1 && t.f_letterLabel.m_visible()==false && t.f_letter.compareTo(" ")!=0){
				//set this as temp visible as letter was picked by user
				t.m_setLetter(letter,true);
				m_checkIfWordFound();
				return true;
			}
		}
		return false;
	}
	
	public String m_getPurchasedLetters(){
		return f_wordData.m_Get2("w"+String.valueOf(f_wordIndex)+"o");
	}
	
	public void m_addHighlightHint(){
		f_wordData.m_Set4("w"+String.valueOf(f_wordIndex)+"h","1");
	}
	
	/**
	 * Runs when the out animation ends. It takes the line out of its area, then clears the
	 * highlighted tiles.
	 */
	@Override
	public void m_onActionComplete(bb_action_Action sender,bb_node2d_Node2d target){
		((bb_scene_word_WordArea)m_parent2()).m_removeLine(this);
		((bb_scene_word_WordScene)m_scene()).f_tileArea.m_removeHighlightedTiles();
	}

}
