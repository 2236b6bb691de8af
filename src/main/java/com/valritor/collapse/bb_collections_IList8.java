/*
 * Abstract list base over bb_collections_ICollection8 holding word lines; subclasses implement
 * removal and lookup, and this class validates indexes.
 */
package com.valritor.collapse;

abstract class bb_collections_IList8 extends bb_collections_ICollection8 {
    boolean f_rangeChecking = false;
    int f_modCount = 0;

    bb_collections_IList8() {
    }

    /**
     * Valid indexes are 0 to m_Size() - 1; with size 5, indexes -1 and 5 both fail.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    @Override public bb_collections_IList8 g_new() {
        super.g_new();
        return this;
    }

    public abstract bb_scene_word_WordLine m_RemoveAt(int i);

    public abstract bb_scene_word_WordLine m_Get(int i);
}
