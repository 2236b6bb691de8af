/*
 * Manages a 6 by 6 board of letter tiles stored in f_grid[row][col], with row 5 at the bottom and
 * null for empty cells. g_new must run first, because it sets the cell metrics that m_cellPos
 * uses. m_updateLetters fills the board from a letter list, and touches go through m_receiveInput
 * to the scene's word area. m_removeHighlightedTiles starts a timed chain: selected tiles scale
 * out, timer 1 drops the other tiles into the gaps, and timer 0 asks the scene for the next word.
 */
package com.valritor.collapse;

class bb_scene_word_TileArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver,bb_action_IActionCallback
{
    bb_scene_word_Tile[][] f_grid;
    /**
     * m_updateLetters recounts this before it places new letters, so the count leaves out tiles
     * added in that call.
     */
    int f_tileCount;
    float f_cellSize;
    float f_cellSpacing;
    bb_sprite_Sprite f_board;

    public bb_scene_word_TileArea() {
        this.f_grid = new bb_scene_word_Tile[0][];
        this.f_tileCount=0;
        this.f_cellSize = 0.0f;
        this.f_cellSpacing = 0.0f;
        this.f_board = null;
    }

    /**
     * Consumes the caller's list. Each matched entry is removed, so it selects at most one tile,
     * taken in row-major order. With letters A, A and three A tiles, the first two met row by row
     * get status 1 and the third gets 0.
     */
    public void m_highlightLetters(bb_collections_StringArrayList letters) {
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                if(this.f_grid[r][c]!=null) {
                    boolean found=false;
                    for(int i=0;i <letters.m_Size(); i+=1) {
                        String letter= letters.m_Get(i).m_ToString();
                        if(letter.compareTo(this.f_grid[r][c].f_letter)==0) {
                            found=true;
                            letters.m_RemoveString(letter);
                            this.f_grid[r][c].m_setStatus(1);
                            break;
                        }
                    }
                    if(!found) {
                        this.f_grid[r][c].m_setStatus(0);
                    }
                }
            }
        }
    }
    /**
     * Rows fill from the bottom, so the highest free row index is returned; -1 means the column is
     * full or out of range.
     */
    public int m_getLowestFreeRow(int col) {
        if(col<0||col >=6) {
            return -1;
        }
        for(int r=5;r >=0; r-=1) {
            if(this.f_grid[r][col]==null) {
                return r;
            }
        }
        return -1;
    }
    // searches outward from the middle column, alternating right and left, for the deepest free cell
    public bb_geometry_PointInt m_findInsertPos() {
        int startCol=3;
        int lowestRow= m_getLowestFreeRow(startCol);
        int leftCol=startCol,rightCol=startCol;
        int side=1,bestCol=startCol;
        // Columns are tried in the order 3, 4, 2, 5, 1, 0, and indexes 6 and -1 are skipped until
        // both sides pass the edges. Only a strictly deeper row replaces the best, so ties go to
        // the column checked first, nearer the middle.
        do {
            int col=0;
            if(side >0){
                rightCol+=1;
                col= rightCol;
            } else {
                leftCol-=1;
                col= leftCol;
            }
            side=-side;
            if(col>=0&&col<6){
                int colLowestRow= m_getLowestFreeRow(col);
                if(colLowestRow >lowestRow){
                    lowestRow= colLowestRow;
                    bestCol= col;
                }
            }
        }while(!(leftCol<0&&rightCol>=6));
        if(lowestRow<0) {
            return null;
        }
        return new bb_geometry_PointInt().g_new2(bestCol, lowestRow);
    }
    public float m_cellPos(int cellIndex) {
        // A board 667.5 wide gives cells of 100 and spacing of 7.5, so cell 0 centers at 65 and
        // cell 5 at 602.5, with two spacings of margin on each side.
        return this.f_cellSpacing * 2.0f + this.f_cellSize * 0.5f + (float) cellIndex * (this.f_cellSize + this.f_cellSpacing);
    }
    /**
     * Also consumes the caller's list. First, each existing tile's letter is checked against the
     * list, and the boolean result of m_RemoveString becomes that tile's f_isNeeded. The letters
     * still left are then placed in random order.
     */
    public void m_updateLetters(bb_collections_StringArrayList letters) {
        this.f_tileCount=0;
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                bb_scene_word_Tile tile=this.f_grid[r][c];
                if(tile!=null) {
                    this.f_tileCount+=1;
                    tile.f_isNeeded= letters.m_RemoveString(tile.f_letter);
                }
            }
        }
        while(letters.m_Size()>0) {
            String letter= letters.m_RemoveAt((int) bb_random.bb_random_Rnd3(letters.m_Size())).m_ToString();
            boolean isPlaced=false;
            bb_geometry_PointInt insertPoint=m_findInsertPos();
            if(insertPoint==null) {
                // board is full: reuse the first tile whose letter is not needed
                for(int r2=0;r2 <6; r2+=1) {
                    for(int c2=0;c2 <6; c2+=1) {
                        bb_scene_word_Tile tile3=this.f_grid[r2][c2];
                        // No null check is needed here: m_findInsertPos returns null only when
                        // every column is full, so every cell holds a tile.
                        if(!tile3.f_isNeeded) {
                            tile3.m_setLetter(letter, true);
                            tile3.f_isNeeded=true;
                            isPlaced=true;
                            break;
                        }
                    }
                    if(isPlaced) {
                        break;
                    }
                }
            }else{
                bb_scene_word_Tile tile2=new bb_scene_word_Tile().g_new(this.f_cellSize, this.f_cellSize);
                tile2.m_setPosition(m_cellPos(insertPoint.f_x), m_cellPos(insertPoint.f_y));
                this.f_grid[insertPoint.f_y][insertPoint.f_x]=tile2;
                this.f_board.m_addChild(tile2);
                tile2.m_setLetter(letter, true);
                // Location 1 with status 0 selects table entry 2, a black letter on white.
                tile2.m_setLocation(1);
                tile2.m_setStatus(0);
                tile2.m_animateIn();
                isPlaced=true;
            }
            if(!isPlaced) {
                bb_std_lang.print(">>> couldn't place letter "+ letter);
            }
        }

    }
    /**
     * Call this before a series of m_hasLetter checks, because the marks they set stay in place
     * across calls.
     */
    public void m_resetFlag() {
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                if(this.f_grid[r][c]!= null) {
                    this.f_grid[r][c].f_isMarked=false;
                }
            }
        }
    }
    /**
     * Each true result marks one tile, so repeated calls test for a repeated letter. For a word
     * that needs A twice with one A tile on the board, the first call returns true and the second
     * returns false.
     */
    public boolean m_hasLetter(String ch) {
        boolean result=true;
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                bb_scene_word_Tile tile=this.f_grid[r][c];
                if(tile!=null&&tile.f_letter.compareTo(ch)==0&&!tile.f_isMarked) {
                    tile.f_isMarked=true;
                    return result;
                }
            }
        }
        return false;
    }
    /**
     * Works like m_highlightLetters but on a local copy of the string, cutting out each matched
     * character. Each character therefore hints one tile and the caller's string is unchanged.
     * When on is false, every hint is cleared.
     */
    public void m_setHintStatus(String letters,boolean on) {
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                if(this.f_grid[r][c]!=null) {
                    if(on) {
                        boolean found=false;
                        for(int i=0;i <letters.length(); i+=1) {
                            if(bb_std_lang.slice(letters, i, i + 1).compareTo(this.f_grid[r][c].f_letter)==0) {
                                found=true;
                                letters=bb_std_lang.slice(letters, 0, i)+ bb_std_lang.slice(letters, i + 1, letters.length());
                                this.f_grid[r][c].f_isHint=true;
                                break;
                            }
                        }
                        if(!found) {
                            this.f_grid[r][c].f_isHint=false;
                        }
                    }else{
                        this.f_grid[r][c].f_isHint=false;
                    }
                    this.f_grid[r][c].m_updateColors();
                }
            }
        }
    }
    public void m_processTileTouch(bb_scene_word_Tile tile) {
        bb_scene_word_WordScene scene= (bb_scene_word_WordScene) m_scene();
        bb_scene_word_WordArea wordArea= scene.f_wordArea;
        // A selected tile is deselected only if the word area accepts the removal, and an
        // unselected tile is selected only if it accepts the addition; the sound plays only when
        // something changes.
        if(tile.f_status ==1){
            if(wordArea.m_removeLetter(tile.f_letter)){
                tile.m_setStatus(0);
                bb_director.bb_director_soundManager.m_playSound(0, -1);
            }
        }else if(wordArea.m_addLetter(tile.f_letter)){
            tile.m_setStatus(1);
            bb_director.bb_director_soundManager.m_playSound(0, -1);
        }

    }
    public boolean m_receiveInput() {
        if(bb_input.bb_input_TouchHit(0)!=0){
            for(int r=0;r <6; r+=1) {
                for(int c=0;c <6; c+=1) {
                    bb_scene_word_Tile tile=this.f_grid[r][c];
                    if(tile!=null&&tile.m_containsPoint(bb_input.bb_input_TouchX(0), bb_input.bb_input_TouchY(0))){
                        m_processTileTouch(tile);
                    }
                }
            }
            return false;
        }
        return false;
    }
    public bb_scene_word_TileArea g_new(float width, float height) {
        super.g_new();
        float boardAspect=1.0f;
        m_setSize(width, height, true, true);
        float maxBoardWidth= m_width() * 0.95f,maxBoardHeight= m_height() * 0.95f;
        // With aspect 1 the board is square, sized to 95 percent of the smaller side: a 400 by 800
        // area gives a 380 by 380 board.
        float boardWidth= bb_math.bb_math_Min2(maxBoardWidth, maxBoardHeight / boardAspect);
        float boardHeight=(boardWidth * boardAspect),cellSpacingMultiplier=0.075f;
        this.f_board=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png", 1));
        this.f_board.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
        this.f_board.m_setSize(boardWidth, boardHeight, true, true);
        this.f_board.m_setPosition(m_width() * 0.5f, m_height() * 0.5f);
        m_addChild(this.f_board);
        // six cells plus nine spacings fit across the board
        this.f_cellSize=boardWidth / 6.675f;
        this.f_cellSpacing=this.f_cellSize * cellSpacingMultiplier;
        this.f_grid=bb_utilities_ArrayUtil.g_createArray(6, 6);
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                // These 36 grey backgrounds mark the empty cells; tiles added later by
                // m_updateLetters sit at the same m_cellPos positions.
                bb_sprite_Sprite cellBg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png", 1));
                cellBg.m_setSize(this.f_cellSize, this.f_cellSize, true, true);
                cellBg.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_GREY);
                cellBg.m_setPosition(m_cellPos(c), m_cellPos(r));
                this.f_board.m_addChild(cellBg);
            }
        }
        return this;
    }
    public bb_scene_word_TileArea g_new2() {
        super.g_new();
        return this;
    }
    public void m_onActionComplete(bb_action_Action action, bb_node2d_Node2d node2D) {
        // The cast has no check, so every action that finishes with this node as its callback must
        // be a TimerAction.
        bb_timer_TimerAction timerAction= (bb_timer_TimerAction) action;
        int id= timerAction.m_getId();
        switch(id){
            case 0:
            bb_scene_word_WordScene scene= (bb_scene_word_WordScene) m_scene();
            scene.m_startNextWord();
            break;
            case 1:
            // Timer 1 fires after the 500 ms scale-out started by m_removeHighlightedTiles; the
            // status 1 tiles are now removed from both the grid and the board.
            for(int r=0;r <6; r+=1) {
                for(int c=0;c <6; c+=1) {
                    bb_scene_word_Tile tile=this.f_grid[r][c];
                    if(tile!=null&&tile.f_status==1) {
                        this.f_grid[r][c] = null;
                        this.f_board.m_removeChild(tile);
                    }
                }
            }
            // let the remaining tiles fall down into the gaps
            float maxTime=0.0f;
            for(int c=0;c <6; c+=1) {
                // Scanning bottom-up keeps a count of empty cells below, and each tile moves down
                // by that count into a slot already vacated. If rows 5 and 3 are empty, the tile
                // at row 4 moves to 5 and the tile at row 2 moves to 4.
                int gap=0;
                for(int r=5;r >=0; r-=1) {
                    if(this.f_grid[r][c] == null){
                        gap+=1;
                    }else if(gap >0){
                        bb_scene_word_Tile tile=this.f_grid[r][c];
                        this.f_grid[r + gap][c] = tile;
                        this.f_grid[r][c] = null;
                        float destY= m_cellPos(r + gap);
                        // Speed grows with the starting row, so tiles lower on the board fall
                        // faster. moveTime is distance divided by speed, and the longest one
                        // decides when the next word starts.
                        float moveSpeed= m_height() * 0.75f + (float) r * this.f_cellSize,moveTime=(destY - tile.m_y()) / moveSpeed;
                        tile.m_addAction(new bb_move_MoveToAction().g_new(tile, tile.m_x(), destY, moveSpeed, null));
                        if(maxTime<moveTime){
                            maxTime=moveTime;
                        }
                    }
                }
            }
            // Timer 0 fires once the slowest tile has landed, with a 0 ms delay if nothing moved,
            // and then asks the scene for the next word.
            m_addAction(new bb_timer_TimerAction().g_new((int)(1000.0f * maxTime), 0, this, false));
            return;
        }
    }
    public void m_removeHighlightedTiles() {
        for(int r=0;r <6; r+=1) {
            for(int c=0;c <6; c+=1) {
                bb_scene_word_Tile tile=this.f_grid[r][c];
                if(tile!=null&&tile.f_status==1) {
                    // Only status 1 tiles shrink. The timer below matches their 500 ms, so the
                    // cleanup in m_onActionComplete runs once they have shrunk.
                    tile.m_addAction(new bb_scale_ScaleAction().g_new(tile, 0.05f, 500, null, 22));
                }
            }
        }
        m_addAction(new bb_timer_TimerAction().g_new(500, 1, this, false));
    }
}
