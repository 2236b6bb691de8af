/*
 * Abstract list base over bb_collections_ICollection9 holding tiles; subclasses implement m_Get,
 * and this class checks indexes.
 */
package com.valritor.collapse;

abstract class bb_collections_IList9 extends bb_collections_ICollection9 {
    int f_modCount = 0;
    boolean f_rangeChecking = false;

    bb_collections_IList9() {
    }

    @Override public bb_collections_IList9 g_new() {
        super.g_new();
        return this;
    }

    /**
     * Passes only for 0 <= index < m_Size(); size 0 rejects every index.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public abstract bb_scene_word_Tile m_Get(int i);
}
