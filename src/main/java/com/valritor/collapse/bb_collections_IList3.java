/*
 * Abstract list base over bb_collections_ICollection3 holding actions; subclasses implement
 * removal and lookup, and this class validates indexes against the current m_Size().
 */
package com.valritor.collapse;

abstract class bb_collections_IList3 extends bb_collections_ICollection3 {
    boolean f_rangeChecking = false;
    int f_modCount = 0;

    bb_collections_IList3() {
    }

    /**
     * Accepts indexes 0 to m_Size() - 1; with size 2, index 2 fails and the message names both
     * numbers.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    @Override public bb_collections_IList3 g_new() {
        super.g_new();
        return this;
    }

    public abstract bb_action_Action m_RemoveAt(int i);

    public abstract bb_action_Action m_Get(int i);
}
