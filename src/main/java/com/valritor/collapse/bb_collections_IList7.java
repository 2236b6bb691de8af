/*
 * Abstract list base over bb_collections_ICollection7 holding string maps; subclasses implement
 * m_Get, and this class checks indexes.
 */
package com.valritor.collapse;

abstract class bb_collections_IList7 extends bb_collections_ICollection7 {
    int f_modCount = 0;
    boolean f_rangeChecking = false;

    bb_collections_IList7() {
    }

    @Override public bb_collections_IList7 g_new() {
        super.g_new();
        return this;
    }

    /**
     * Accepts 0 to m_Size() - 1; with size 1, only index 0 passes.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public abstract bb_map_StringMap3 m_Get(int i);
}
