/*
 * A square letter tile: a background sprite with a centered label on top, both children of the
 * tile node. Its colors come from the location, status and hint fields. Each setter stores its
 * value and then calls m_updateColors, so g_new must run first to create the sprite and label that
 * those calls recolor.
 */
package com.valritor.collapse;

class bb_scene_word_Tile extends bb_node2d_Node2d
{
    bb_sprite_Sprite f_bg;
    String f_letter;
    bb_label_Label f_letterLabel;
    int f_location;
    int f_status;
    boolean f_isHint;
    /**
     * Both tables have four entries, so location * 2 + status must fall between 0 and 3.
     */
    int[][] f_letterColors;
    int[][] f_bgColors;
    /**
     * When f_isHint is set, these colors replace the table colors, except while status is 1.
     */
    int[] f_hintLetterColor;
    int[] f_hintBgColor;
    boolean f_isNeeded;
    boolean f_isMarked;

    public bb_scene_word_Tile(){
        this.f_bg=null;
        this.f_letter="";
        this.f_letterLabel=null;
        this.f_location=0;
        this.f_status=0;
        this.f_isHint=false;
        this.f_letterColors=new int[][]{bb_imagemanager_ImageManager.g_COLOR_BLACK, bb_imagemanager_ImageManager.g_COLOR_WHITE, bb_imagemanager_ImageManager.g_COLOR_BLACK, bb_imagemanager_ImageManager.g_COLOR_WHITE};
        this.f_bgColors=new int[][]{bb_imagemanager_ImageManager.g_COLOR_STICKY_NOTE, bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE, bb_imagemanager_ImageManager.g_COLOR_WHITE, bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE};
        this.f_hintLetterColor=bb_imagemanager_ImageManager.g_COLOR_BLACK;
        this.f_hintBgColor=bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW;
        this.f_isNeeded=false;
        this.f_isMarked=false;
    }
    public bb_scene_word_Tile g_new(float width, float height) {
        super.g_new();
        m_setSize(width, height, true, true);
        f_bg = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png", 1));
        f_bg.m_setSize(m_width(), m_height(), true, true);
        f_bg.m_setPosition(m_width() * 0.5f, m_height() * 0.5f);
        m_addChild(f_bg);
        f_letter = "";
        f_letterLabel = new bb_label_Label().g_new(f_letter, bb_.bb__thinFont, 1.0f, 1, false, false, 0.0f, 0.0f);
        // The factor brings the label height to 1.2 times the tile height: a 50-unit tile with a
        // 20-unit label gives a factor of 3.0.
        f_letterLabel.m_resizeBy2(m_height() * 1.2f / f_letterLabel.m_height(), true, true);
        f_letterLabel.m_setPosition(m_width() * 0.5f, m_height() * 0.5f);
        m_addChild(f_letterLabel);
        return this;
    }

    public bb_scene_word_Tile g_new2() {
        super.g_new();
        return this;
    }

    public void m_updateColors() {
        // color tables are indexed by location * 2 + status
        if(this.f_status!= 1&&this.f_isHint) {
            this.f_letterLabel.m_setColor2(this.f_hintLetterColor);
            f_bg.m_setColor2(this.f_hintBgColor);
        }else {
            this.f_letterLabel.m_setColor2(this.f_letterColors[this.f_location * 2 + this.f_status]);
            f_bg.m_setColor2(this.f_bgColors[this.f_location * 2 + this.f_status]);
        }
    }

    public void m_setLocation(int loc) {
        this.f_location = loc;
        m_updateColors();
    }

    public void m_setStatus(int st) {
        this.f_status = st;
        m_updateColors();
    }
    public void m_setLetter(String ch,boolean isVisible) {
        this.f_letter = ch;
        this.f_letterLabel.m_setText(this.f_letter);
        this.f_letterLabel.m_visible2(isVisible);
        // A letter equal to a single space hides the background too, which leaves an empty gap;
        // isVisible sets the label's visibility on its own.
        this.f_bg.m_visible2(this.f_letter.compareTo(" ") != 0);
    }
    public void m_removeLetter2() {
        this.f_letter = "";
        this.f_letterLabel.m_visible2(false);
        this.f_bg.m_visible2(true);
    }
    public void m_animateIn() {
        // The tile shrinks to a quarter, then scales by 4.0 (0.25 × 4 = 1) over a random 200 to
        // 500 ms, so tiles added together grow at different speeds.
        m_resizeBy2(0.25f, true, true);
        m_addAction(new bb_scale_ScaleAction().g_new(this, 4.0f, (int) bb_random.bb_random_Rnd2(200.0f, 500.0f), null, 23));
    }
}
