/*
 * Runs one level of a word-guessing game. It loads the level's word sets, counts the words already
 * solved, and feeds up to three words at a time into the word lines, the pictures and the letter
 * tiles. When a word leaves, m_onWordOut records progress, pays coins and may unlock the next
 * level. m_startNextWord then refills the empty lines, and calls m_finishLevel once nothing is
 * left. Touches go to the topmost visible popup in a fixed order; popup buttons come back through
 * m_onButtonPressed. g_new must run before m_initWith, which uses the header and help dialog that
 * g_new builds.
 */
package com.valritor.collapse;

class bb_scene_word_WordScene extends bb_scene_Scene implements bb_popup_IDialogCallback{

	int f_level;
	bb_scene_word_WordArea f_wordArea;
	bb_popup_TextPopup f_msgPopup;
	bb_scene_word_HeaderArea f_headerArea;
	bb_popup_PictureHelpDialog f_helpDialog;
	bb_popup_TextPopup f_helpPopup;
	bb_popup_PurchaseDialog f_purchaseDialog;
	bb_popup_RateUsDialog f_rateUsDialog;
	bb_popup_AdDialog f_adDialog;
	bb_popup_SimpleButton f_nextButton;
	boolean f_isRevisiting;
	bb_scene_word_Shade f_shade;
	bb_label_Label f_msgLabel;
	bb_scene_word_TileArea f_tileArea;
	/**
	 * One entry per word set; each set holds three words, addressed by the keys "w1s" to "w3s" for
	 * status and "folder" and "id".
	 */
	bb_collections_ArrayList7 f_words;
	/**
	 * Flat word position: index i means set i/3 and word i%3+1, so 7 is set 2, word 2.
	 * m_startNextWord moves it past every word it examines.
	 */
	int f_nextWordIndex;
	/**
	 * Counts single words, not sets, so a fully solved set adds 3.
	 */
	int f_solvedCount;
	/**
	 * Set to true by the constructor and never changed here; while true, m_startNextWord only
	 * fills lines from the set already on screen.
	 */
	boolean f_isOnePicMode;
	/**
	 * Blocks tile and word-line touches between a word leaving and the next words being placed,
	 * and on the finish screen; the header and pictures still take touches.
	 */
	boolean f_inputLocked;
	bb_scene_word_PicArea f_picArea;
	/**
	 * Six emitters: index 0 bursts at the coin counter on a solve, indexes 1 to 5 burst at random
	 * spots when the level finishes.
	 */
	bb_particles_Emitter[] f_starEmitters;
	/**
	 * Reuses a single message popup. It is created hidden on layer 8 the first time, and every
	 * call ends by showing it.
	 */
	public void m_showPopup(String t_header,String t_text){
		if(f_msgPopup!=null){
			f_msgPopup.m_setMsg(t_header,t_text);
		}else{
			f_msgPopup=(new bb_popup_TextPopup()).g_new(m_width()*0.8f,m_width()*0.6f,t_header,t_text,this,0.15f);
			f_msgPopup.m_setPosition(m_width()*0.5f,m_height()*0.5f);
			f_msgPopup.m_visible2(false);
			m_addChild2(f_msgPopup,8);
		}
		f_msgPopup.m_show(true);
	}
	public void m_onPurchaseSuccess(String t_itemId,int t_quantity,String t_userData){
		// Shows the first purchase message in the current language, then reloads the counter from
		// the stored coin count, so the display matches the new balance.
		m_showPopup(bb_textmanager_TextManager.g_success[bb_data2_Data.g_language],bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][0]);
		f_headerArea.f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		f_helpDialog.m_updateButtonStatus();
	}
	public void m_onPurchaseFailure(String t_title,String t_text,boolean t_showMessage){
		if(t_showMessage){
			m_showPopup(t_title,t_text);
		}else{
			f_headerArea.m_showHelpButton(true);
		}
	}
	/**
	 * Returns false without building anything when the ad manager has no ad. Otherwise it builds a
	 * new dialog on every call and shows it.
	 */
	public boolean m_showAdDialog(){
		boolean t_hasAd=bb_.bb__adManager.m_chooseNextAd();
		if(!t_hasAd){
			return false;
		}
		String t_text=bb_.bb__adManager.m_adText();
		if(bb_.bb__adManager.m_adCoins()>0){
			t_text=t_text+("\n"+bb_textmanager_TextManager.g_bonus[bb_data2_Data.g_language]+": "+String.valueOf(bb_.bb__adManager.m_adCoins())+" "+bb_textmanager_TextManager.g_coins[bb_data2_Data.g_language]);
		}
		f_adDialog=(new bb_popup_AdDialog()).g_new(m_width()*0.85f,m_width()*0.85f,bb_.bb__adManager.m_adTitle(),t_text,this);
		f_adDialog.m_setPosition(m_width()*0.5f,m_height()*0.5f);
		m_addChild2(f_adDialog,8);
		f_adDialog.m_show(true);
		return true;
	}
	public void m_exitScene(boolean t_showAd){
		// Short-circuit order matters: with t_showAd false no ad is tried. If the ad dialog does
		// open, the scene stays, and the exit happens later through the ad dialog's callback.
		if(!t_showAd || !m_showAdDialog()){
			bb_director.bb_director_replaceScene((new bb_scene_levels_LevelScene().g_new()),true,true);
		}
	}
	/**
	 * Keeps the stored amount and the displayed amount separate. The counter adds t_displayCount
	 * to its current shown value instead of reading the store again.
	 */
	public void m_addCoins(int t_count,int t_displayCount){
		bb_data2_Data.g_addCoins(t_count);
		f_headerArea.f_coinCounter.m_value(f_headerArea.f_coinCounter.m_value2()+t_displayCount);
		f_helpDialog.m_updateButtonStatus();
	}
	public void m_addCoins2(int t_count){
		m_addCoins(t_count,t_count);
	}
	public void m_fireEmitter(int t_index,float t_posX,float t_posY){
		f_starEmitters[t_index].m_setPosition(t_posX,t_posY);
		// Zeroing the emitted count lets the emitter send a fresh burst, capped at 15 particles by
		// g_new.
		f_starEmitters[t_index].f_emittedParticleCount=0;
		f_starEmitters[t_index].f_emitting=true;
	}
	public void m_onWordOut(bb_scene_word_WordLine t_wordLine,boolean t_isSolved){
		// Locks input until m_startNextWord places the next words.
		f_inputLocked=true;
		f_headerArea.m_showHelpButton(false);
		// A revisited level already counts every word as solved.
		if(t_isSolved && !f_isRevisiting){
			f_solvedCount+=1;
			f_headerArea.m_updateSolvedCount(f_solvedCount);
		}
		f_wordArea.f_lines.m_Remove3(t_wordLine);
		String t_nextPicId="";
		// Finds the next word that will be shown, without moving f_nextWordIndex, so the picture
		// area knows which picture follows; t_nextPicId stays empty when none is left.
		for(int t_i=f_nextWordIndex;t_i<bb_data2_Data.g_getWordCount(f_level);t_i+=1){
			int t_setIndex=t_i/3;
			int t_wordIndex=t_i%3+1;
			bb_map_StringMap3 t_wordData=f_words.m_Get(t_setIndex);
			if(t_wordData.m_Get2("w"+String.valueOf(t_wordIndex)+"s").compareTo("0")==0 || f_isRevisiting){
				t_nextPicId=t_wordData.m_Get2("folder")+"1.jpg";
				break;
			}
		}
		f_picArea.m_removePic(t_wordLine.f_wordData.m_Get2("folder")+"1.jpg",t_nextPicId);
		if(!f_isRevisiting){
			if(t_isSolved){
				bb_data2_Data.g_updateWordStatus(f_level,Integer.parseInt(t_wordLine.f_wordData.m_Get2("id").trim()),t_wordLine.f_wordIndex,1,"",false);
				m_addCoins2(bb_data2_Data.g_points);
				// Levels beyond the threshold table use 0, which means every word must be solved.
				int t_unlockThreshold=0;
				if(f_level<bb_std_lang.arrayLength(bb_data2_Data.g_UNLOCK_THRESHOLD)){
					t_unlockThreshold=bb_data2_Data.g_UNLOCK_THRESHOLD[f_level];
				}
				// Unlocks once the unsolved remainder reaches the threshold. For example, with 30
				// words and a threshold of 5, the 25th solve gives 30-25=5, which is not above 5,
				// so the next level opens; each later solve unlocks it again.
				if(bb_data2_Data.g_getWordCount(f_level)-f_solvedCount<=t_unlockThreshold){
					bb_data2_Data.g_unlockLevel(f_level+1);
				}
				bb_data2_Data.g_saveData();
				// Turns the centre of the coin counter into scene coordinates, so the star burst
				// appears over the counter.
				bb_geometry_Point t_pos=f_headerArea.f_coinCounter.m_toScene(f_headerArea.f_coinCounter.m_width()*0.5f,f_headerArea.f_coinCounter.m_height()*0.5f);
				m_fireEmitter(0,t_pos.f_x,t_pos.f_y);
			}
		}
		bb_director.bb_director_soundManager.m_playSound(2,-1);
	}
	public void m_finishLevel(){
		f_inputLocked=true;
		f_headerArea.m_showHelpButton(false);
		f_tileArea.m_visible2(false);
		f_shade.m_show(true);
		// Defaults to the not-unlocked text; it is replaced only when the next level's status is 1
		// or this is a revisit.
		String t_msgText=bb_textmanager_TextManager.g_notUnlocked[bb_data2_Data.g_language];
		if(bb_data2_Data.g_getLevelStatus(f_level+1)==1 || f_isRevisiting){
			// Picks one of the bravo texts by truncating bb_random_Rnd3(4.0f) to an int.
			t_msgText=bb_textmanager_TextManager.g_bravoText[bb_data2_Data.g_language][(int)bb_random.bb_random_Rnd3(4.0f)].toUpperCase();
			// Starts at 1 because emitter 0 is kept for the coin counter.
			for(int t_i=1;t_i<bb_std_lang.arrayLength(f_starEmitters);t_i+=1){
				m_fireEmitter(t_i,bb_random.bb_random_Rnd3(m_width()),bb_random.bb_random_Rnd3(m_height()));
			}
			bb_director.bb_director_soundManager.m_playSound(1,-1);
		}
		// The label and the next button are created on first use and only shown again on later
		// finishes, so a retry that finishes again reuses them.
		if(f_msgLabel==null){
			f_msgLabel=(new bb_label_Label()).g_new(t_msgText,bb_.bb__boldFont,1.0f,2,false,false,0.0f,0.0f);
			m_addChild2(f_msgLabel,6);
			f_msgLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		}else{
			f_msgLabel.m_visible2(true);
			f_msgLabel.m_setText(t_msgText);
		}
		// Scales by the smaller of two ratios, so the text fits within both 10% of the height and
		// 85% of the width. For example, a 200x50 label on a 480x800 scene gives min(80/50,
		// 408/200) = 1.6.
		f_msgLabel.m_resizeBy2(bb_math.bb_math_Min2(m_height()*0.1f/f_msgLabel.m_height(),m_width()*0.85f/f_msgLabel.m_width()),true,true);
		f_msgLabel.m_setPosition(m_width()*0.5f,m_height()*0.35f);
		if(f_nextButton==null){
			float t_btnHeight=m_height()*0.08f;
			// On an 800-tall, 480-wide scene this gives a 64-high button with width min(320, 384)
			// = 320.
			float t_btnWidth=bb_math.bb_math_Min2(t_btnHeight*5.0f,m_width()*0.8f);
			f_nextButton=(new bb_popup_SimpleButton()).g_new(t_btnWidth,t_btnHeight,bb_textmanager_TextManager.g_nxt[bb_data2_Data.g_language],bb_.bb__boldFont,bb_imagemanager_ImageManager.g_COLOR_WHITE);
			m_addChild2(f_nextButton,6);
		}else{
			f_nextButton.m_visible2(true);
		}
		// Sits one button height below the label's bottom edge.
		f_nextButton.m_setPosition(m_width()*0.5f,f_msgLabel.m_bottom()+f_nextButton.m_height());
	}
	public void m_startNextWord(){
		// Fills only the free slots out of three word lines.
		int t_emptyLineCount=3-f_wordArea.f_lines.m_Size();
		bb_map_StringMap3 t_wordData=null;
		boolean t_atLeastOneFound=false;
		for(int t_i=0;t_i<t_emptyLineCount;t_i+=1){
			boolean t_isFound=false;
			int t_wordIndex=0;
			t_wordData=null;
			int t_wordAreaSetIndex=f_wordArea.m_getSetIndex();
			// Each examined word moves f_nextWordIndex forward, so solved words are passed over
			// for good. In one-pic mode the loop stops instead at a word from a set other than the
			// one on screen, and that set starts only once the area reports no set (a negative
			// index).
			while(f_nextWordIndex<bb_data2_Data.g_getWordCount(f_level)){
				int t_setIndex=f_nextWordIndex/3;
				if(f_isOnePicMode && t_wordAreaSetIndex>=0 && t_wordAreaSetIndex!=t_setIndex){
					break;
				}
				t_wordIndex=f_nextWordIndex%3+1;
				t_wordData=f_words.m_Get(t_setIndex);
				f_nextWordIndex+=1;
				// A status of "0" marks an unsolved word; on a revisit every word is shown again.
				if(t_wordData.m_Get2("w"+String.valueOf(t_wordIndex)+"s").compareTo("0")==0 || f_isRevisiting){
					t_isFound=true;
					t_atLeastOneFound=true;
					break;
				}
			}
			if(!t_isFound){
				break;
			}
			f_wordArea.m_addWord(t_wordData,t_wordIndex);
			f_picArea.m_addPic(t_wordData.m_Get2("folder")+"1.jpg");
		}
		f_tileArea.m_updateLetters(f_wordArea.m_getAllLetters());
		f_wordArea.m_setFocus();
		f_picArea.m_initAnimation();
		// Finishes only when nothing new was found, every index has been used, and no line is
		// still on screen. Otherwise leftover lines keep the level going.
		if(!t_atLeastOneFound && f_nextWordIndex>=bb_data2_Data.g_getWordCount(f_level) && f_wordArea.f_lines.m_Size()==0){
			m_finishLevel();
		}else{
			f_headerArea.m_resetHelpButton();
			f_picArea.m_showZoomHint(f_level==0 && f_solvedCount<3 && f_picArea.f_pictures.m_Size()==1);
			f_inputLocked=false;
			boolean t_canShowAd;
			// An ad may show after a whole new set starts: in one-pic mode when all three lines
			// were empty, otherwise when the index lands on a multiple of 3.
			if(f_isOnePicMode){
				t_canShowAd=t_emptyLineCount==3;
			}else{
				t_canShowAd=f_nextWordIndex%3==0;
			}
			if(bb_.bb__networkAdFrequency>0 && !bb_.bb__isPayingUser && t_canShowAd){
				// Each eligible refill counts down. At zero, the interstitial is shown and the
				// countdown reset only if an ad is ready; otherwise a load is requested and the
				// countdown stays at zero, so the next eligible refill tries again.
				if(bb_.bb__networkAdCountDown<=0){
					if(GoogleAdsNut.isInterstitialReady()){
						GoogleAdsNut.showInterstitial();
						bb_.bb__networkAdCountDown=bb_.bb__networkAdFrequency;
					}else{
						GoogleAdsNut.loadInterstitial();
					}
				}else{
					bb_.bb__networkAdCountDown-=1;
				}
			}
		}
	}
	public void m_initWith(int t_level,boolean t_revisiting){
		f_level=t_level;
		f_isRevisiting=t_revisiting;
		f_words=bb_data2_Data.g_getAllWordsForLevel(t_level);
		// -1 marks that no unsolved word has been found yet; the first unsolved word seen sets it.
		f_nextWordIndex=-1;
		f_solvedCount=0;
		for(int t_i=0;t_i<f_words.m_Size();t_i+=1){
			bb_map_StringMap3 t_wordData=f_words.m_Get(t_i);
			// "s" equal to "1" marks a whole set as solved, so its three words count at once
			// without checking each one.
			if(t_wordData.m_Get2("s").compareTo("1")==0){
				f_solvedCount+=3;
			}else{
				for(int t_j=1;t_j<=3;t_j+=1){
					if(t_wordData.m_Get2("w"+String.valueOf(t_j)+"s").compareTo("1")==0){
						f_solvedCount+=1;
					}else{
						if(f_nextWordIndex<0){
							// Gives the flat index of the first unsolved word; set 2, word 1 gives
							// 2*3+1-1 = 6.
							f_nextWordIndex=t_i*3+t_j-1;
						}
					}
				}
			}
		}
		if(t_revisiting){
			// A revisit goes through every word from the start, whatever its status.
			f_nextWordIndex=0;
		}
		f_headerArea.m_init3(t_level,f_solvedCount);
		// Only the first two entries get costs; the third keeps Java's default of 0.
		int[] t_itemCosts = new int[3];
		t_itemCosts[0] = bb_data2_Data.g_letterCost;
		t_itemCosts[1] = bb_data2_Data.g_highlightCost;
		f_helpDialog.m_setItemCosts(t_itemCosts);
		f_helpDialog.m_updateButtonStatus();
		// The rules popup appears on level 0 with at most one word solved, and only once for each
		// scene object, because of the null check.
		if(t_level==0 && f_solvedCount<=1 && f_helpPopup==null){
			f_helpPopup=(new bb_popup_TextPopup()).g_new(m_height()*0.45f,m_height()*0.5f,bb_textmanager_TextManager.g_rules[bb_data2_Data.g_language],bb_textmanager_TextManager.g_helpText[bb_data2_Data.g_language],null,0.085f);
			f_helpPopup.m_setPosition(m_width()*0.5f,m_height()*0.5f);
			f_helpPopup.m_visible2(true);
			m_addChild2(f_helpPopup,8);
			f_helpPopup.m_show(true);
		}
		m_startNextWord();
	}
	public void m_onNextButton(){
		// Moves on only when the next level has status 1 or this is a revisit. Otherwise it hides
		// the finish screen and starts this level again as a normal play, so the scan restarts at
		// the first unsolved word.
		if(bb_data2_Data.g_getLevelStatus(f_level+1)==1 || f_isRevisiting){
			// The rate dialog is offered only when both the market address and the package id are
			// set and the player has not rated yet.
			if(bb_.bb__marketUriBase[1].length()>0 && bb_.bb__packageId[1].length()>0 && (!bb_data2_Data.g_hasRated())){
				f_rateUsDialog=(new bb_popup_RateUsDialog()).g_new(m_height()*0.45f,m_height()*0.5f,bb_textmanager_TextManager.g_bonus[bb_data2_Data.g_language],this);
				f_rateUsDialog.m_setPosition(m_width()*0.5f,m_height()*0.5f);
				f_rateUsDialog.m_visible2(false);
				m_addChild2(f_rateUsDialog,8);
				f_rateUsDialog.m_show(true);
			}else{
				m_exitScene(true);
			}
		}else{
			f_shade.m_show(false);
			f_msgLabel.m_visible2(false);
			f_nextButton.m_visible2(false);
			f_tileArea.m_visible2(true);
			m_initWith(f_level,false);
		}
	}
	public boolean m_receiveInput(){
		// Starts true, so the escape or back path below reports the input as used.
		boolean t_inputReceived=true;
		// Only the first visible popup in this order gets the input: message, rules, help,
		// purchase, rate, ad. Nothing underneath sees the touch.
		if(f_msgPopup!=null && f_msgPopup.m_visible()){
			t_inputReceived=f_msgPopup.m_receiveInput();
		}else{
			if(f_helpPopup!=null && f_helpPopup.m_visible()){
				t_inputReceived=f_helpPopup.m_receiveInput();
			}else{
				if(f_helpDialog.m_visible()){
					t_inputReceived=f_helpDialog.m_receiveInput();
				}else{
					if(f_purchaseDialog!=null && f_purchaseDialog.m_visible()){
						t_inputReceived=f_purchaseDialog.m_receiveInput();
					}else{
						if(f_rateUsDialog!=null && f_rateUsDialog.m_visible()){
							t_inputReceived=f_rateUsDialog.m_receiveInput();
						}else{
							if(f_adDialog!=null && f_adDialog.m_visible()){
								t_inputReceived=f_adDialog.m_receiveInput();
							}else{
								// Key code 27 or joystick button 6 leaves the scene, with an ad
								// attempt first.
								if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
									m_exitScene(true);
								}else{
									t_inputReceived=false;
									if(bb_input.bb_input_TouchHit(0)!=0){
										// While the next button is visible it takes every touch; a
										// touch that misses it is dropped instead of going to the
										// areas below.
										if(f_nextButton!=null && f_nextButton.m_visible()){
											if(f_nextButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
												t_inputReceived=true;
												m_onNextButton();
											}
										}else{
											if(f_headerArea.m_receiveInput()){
												t_inputReceived=true;
											}else{
												if(f_picArea.m_receiveInput()){
													t_inputReceived=true;
												}else{
													if(!f_inputLocked){
														if(f_tileArea.m_receiveInput()){
															t_inputReceived=true;
														}else{
															if(f_wordArea.m_receiveInput()){
																t_inputReceived=true;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_inputReceived;
	}
	/**
	 * Returns false and shows the in-app-disabled message when billing is not supported; otherwise
	 * it returns true once the purchase request for the item's SKU has been sent.
	 */
	public boolean m_initPurchaseRequest(int t_index){
		boolean t_initiated=true;
		if(bb_.bb__billingManager.isInAppBillingSupported()){
			String t_sku=bb_data2_Data.g_getSku(t_index);
			bb_.bb__billingManager.requestPurchase(t_sku);
		}else{
			t_initiated=false;
			m_showPopup(bb_textmanager_TextManager.g_locked[bb_data2_Data.g_language],bb_textmanager_TextManager.g_inAppDisabled[bb_data2_Data.g_language]);
		}
		return t_initiated;
	}
	public void m_onButtonPressed(bb_popup_Popup t_popup,int t_index){
		if(t_popup==f_helpDialog){
			// Index -1 closes the help dialog without a choice, so the header's help button comes
			// back.
			if(t_index==-1){
				f_headerArea.m_showHelpButton(true);
			}else if(t_index==0){
				int t_coinCount=bb_data2_Data.g_getCoinCount();
				// Checks the stored balance, not the displayed one. When it is too low, the
				// purchase dialog opens instead.
				if(t_coinCount>=bb_data2_Data.g_letterCost){
					bb_scene_word_WordLine t_focusedLine=f_wordArea.m_revealOneLetter();
					// Coins are charged only when a letter was actually revealed on the focused
					// line.
					if(t_focusedLine!=null){
						m_addCoins2(-bb_data2_Data.g_letterCost);
						// Revisits charge coins but do not write word progress.
						if(!f_isRevisiting){
							bb_data2_Data.g_updateWordStatus(f_level,Integer.parseInt(t_focusedLine.f_wordData.m_Get2("id").trim()),t_focusedLine.f_wordIndex,t_focusedLine.f_isSolved?1:0,t_focusedLine.m_getPurchasedLetters(),t_focusedLine.m_hasHighlightHint());
							bb_data2_Data.g_saveData();
						}
						GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_wordArea.f_wordNoSpaces,"show letter",bb_data2_Data.g_getCoinCount());
					}
					f_headerArea.m_showHelpButton(true);
				}else{
					f_purchaseDialog.m_show(true);
				}
			}else if(t_index==1){
				int t_coinCount2=bb_data2_Data.g_getCoinCount();
				if(t_coinCount2>=bb_data2_Data.g_highlightCost){
					bb_scene_word_WordLine t_focusedLine2=f_wordArea.m_addHighlightHint();
					if(t_focusedLine2!=null){
						m_addCoins2(-bb_data2_Data.g_highlightCost);
						if(!f_isRevisiting){
							bb_data2_Data.g_updateWordStatus(f_level,Integer.parseInt(t_focusedLine2.f_wordData.m_Get2("id").trim()),t_focusedLine2.f_wordIndex,t_focusedLine2.f_isSolved?1:0,t_focusedLine2.m_getPurchasedLetters(),t_focusedLine2.m_hasHighlightHint());
							bb_data2_Data.g_saveData();
						}
						GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_wordArea.f_wordNoSpaces,"show word",bb_data2_Data.g_getCoinCount());
					}
					f_headerArea.m_showHelpButton(true);
				}else{
					f_purchaseDialog.m_show(true);
				}
			}else if(t_index==2){
				bb_scene_word_WordLine t_lineOut=f_wordArea.m_animateFocusedLineOut();
				if(t_lineOut!=null){
					m_onWordOut(t_lineOut,false);
					GA2Nut.sendEvent("UA-00000000-0","word",String.valueOf(f_level)+":"+t_lineOut.f_wordNoSpaces,"skipped",bb_data2_Data.g_getCoinCount());
				}
			}
		}else if(t_popup==f_rateUsDialog){
			if(t_index==0){
				// Accepting the rating marks the player as rated, pays 100 coins and saves. It
				// then leaves without an ad, since a dialog has just been shown.
				bb_data2_Data.g_setRated(true);
				m_addCoins2(100);
				bb_data2_Data.g_saveData();
				if(bb_.bb__marketUriBase[1].length()>0 && bb_.bb__packageId[1].length()>0){
					nuts.launchBrowser(bb_.bb__marketUriBase[1]+bb_.bb__packageId[1]);
				}
				m_exitScene(false);
			}else{
				m_exitScene(true);
			}
		}else if(t_popup==f_adDialog){
			// Index 0 is the click on the ad, index 1 snoozes it; whatever the choice, the scene
			// then leaves without trying another ad.
			if(t_index==0){
				bb_.bb__adManager.m_setAdClicked();
				if(bb_.bb__adManager.m_adCoins()>0){
					m_addCoins2(bb_.bb__adManager.m_adCoins());
					bb_data2_Data.g_saveData();
				}
				nuts.launchBrowser(bb_.bb__marketUriBase[1]+bb_.bb__adManager.m_appId());
			}else if(t_index==1){
				bb_.bb__adManager.m_snoozeAd();
			}
			m_exitScene(false);
		}else if(t_popup==f_purchaseDialog){
			// A non-negative index is the chosen purchase item; a negative one closes the dialog.
			if(t_index>=0){
				m_initPurchaseRequest(t_index);
			}else{
				f_headerArea.m_showHelpButton(true);
			}
		}else if(t_popup==f_msgPopup){
			// Dismissing the message popup reopens the help dialog.
			f_helpDialog.m_show(true);
		}
	}
	public bb_scene_word_WordScene g_new(){
		// Stacks the areas from top to bottom: a header at 7.5% of the height, then pictures and
		// words at 20% each, with the tile area anchored to the bottom edge taking the rest. At
		// 800 high that is 60, 160, 160 and 420.
		super.g_new();
		bb_tiledbackground_TiledBackground t_bg=(new bb_tiledbackground_TiledBackground()).g_new(bb_imagemanager_ImageManager.g_getCached("bg.png",1),1.0f);
		m_addChild(t_bg);
		f_shade=(new bb_scene_word_Shade()).g_new();
		f_shade.m_setSize(m_width(),m_height(),true,true);
		f_shade.m_setPosition(m_width()*0.5f,m_height()*0.5f);
		// Layers used: header 5, shade and finish screen 6, stars 7, popups 8.
		m_addChild2(f_shade,6);
		f_shade.m_visible2(false);
		f_headerArea=(new bb_scene_word_HeaderArea()).g_new(m_width(),m_height()*0.075f);
		f_headerArea.m_setAnchorPoint(0.0f,0.0f);
		m_addChild2(f_headerArea,5);
		f_picArea=(new bb_scene_word_PicArea()).g_new(m_width(),m_height()*0.2f);
		f_picArea.m_setAnchorPoint(0.0f,0.0f);
		f_picArea.m_setPosition(0.0f,f_headerArea.m_bottom());
		m_addChild(f_picArea);
		f_wordArea=(new bb_scene_word_WordArea()).g_new(m_width(),m_height()*0.2f);
		f_wordArea.m_setAnchorPoint(0.0f,0.0f);
		f_wordArea.m_setPosition(0.0f,f_picArea.m_bottom());
		m_addChild(f_wordArea);
		f_tileArea=(new bb_scene_word_TileArea()).g_new(m_width(),m_height()-f_headerArea.m_height()-f_wordArea.m_height()-f_picArea.m_height());
		f_tileArea.m_setAnchorPoint(0.0f,1.0f);
		f_tileArea.m_setPosition(0.0f,m_height());
		m_addChild(f_tileArea);
		for(int t_i=0;t_i<bb_std_lang.arrayLength(f_starEmitters);t_i+=1){
			f_starEmitters[t_i]=(new bb_particles_Emitter()).g_new(bb_imagemanager_ImageManager.g_getCached("star.png",1),null,null);
			f_starEmitters[t_i].m_setParticleSize(f_headerArea.m_height()*0.4f,0.5f);
			f_starEmitters[t_i].m_setFadeRate(-0.5f,0.1f);
			// Together with the 15-particle cap and a full 180-degree spread, each burst throws up
			// to 15 stars in all directions. The stars shrink at the growth rate given below and
			// last about one second.
			f_starEmitters[t_i].m_setEmissionRate(2000.0f,0.0f);
			f_starEmitters[t_i].f_maxEmittedParticles=15;
			f_starEmitters[t_i].f_emissionAngleVar=180.0f;
			f_starEmitters[t_i].m_setParticleSpeed(f_headerArea.m_height()*2.0f,f_headerArea.m_height());
			f_starEmitters[t_i].m_setParticleAngularVelocity(180.0f,180.0f);
			f_starEmitters[t_i].m_setParticleGrowthRate2(-f_headerArea.m_height()*0.4f);
			f_starEmitters[t_i].m_setParticleLifespan(1.0f,0.0f);
			f_starEmitters[t_i].f_particleAngleVar=180.0f;
			m_addChild2(f_starEmitters[t_i],7);
			// Preallocates the particles so a burst needs no new allocation.
			f_starEmitters[t_i].m_cacheParticles(15);
		}
		f_helpDialog=(new bb_popup_PictureHelpDialog()).g_new(m_height()*0.45f,m_height()*0.5f,bb_textmanager_TextManager.g_help[bb_data2_Data.g_language],this);
		f_helpDialog.m_setPosition(m_width()*0.5f,m_height()*0.5f);
		f_helpDialog.m_visible2(false);
		m_addChild2(f_helpDialog,8);
		f_purchaseDialog=(new bb_popup_PurchaseDialog()).g_new(m_height()*0.45f,m_height()*0.5f,bb_textmanager_TextManager.g_getCoins[bb_data2_Data.g_language],this);
		f_purchaseDialog.m_setPosition(m_width()*0.5f,m_height()*0.5f);
		f_purchaseDialog.m_visible2(false);
		m_addChild2(f_purchaseDialog,8);
		return this;
	}
	public bb_scene_word_WordScene(){
		f_level=0;
		f_wordArea=null;
		f_msgPopup=null;
		f_headerArea=null;
		f_helpDialog=null;
		f_helpPopup=null;
		f_purchaseDialog=null;
		f_rateUsDialog=null;
		f_adDialog=null;
		f_nextButton=null;
		f_isRevisiting=false;
		f_shade=null;
		f_msgLabel=null;
		f_tileArea=null;
		f_words=null;
		f_nextWordIndex=0;
		f_solvedCount=0;
		f_isOnePicMode=true;
		f_inputLocked=false;
		f_picArea=null;
		// Only the array of six is allocated here; g_new creates each emitter in it.
		f_starEmitters=new bb_particles_Emitter[6];
	}
}
