/*
 * Abstract list base over bb_collections_ICollection5 holding buttons; subclasses supply m_Get and
 * size, and this class validates indexes.
 */
package com.valritor.collapse;

abstract class bb_collections_IList5 extends bb_collections_ICollection5 {
    int f_modCount = 0;
    boolean f_rangeChecking = false;

    bb_collections_IList5() {
    }

    @Override public bb_collections_IList5 g_new() {
        super.g_new();
        return this;
    }

    /**
     * Valid range is 0 to m_Size() - 1; with size 4, index 4 fails.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public abstract bb_popup_SimpleButton m_Get(int i);
}
