/*
 * Abstract list base over bb_collections_ICollection2 holding input receivers; subclasses supply
 * storage and element access, and this class checks indexes against m_Size().
 */
package com.valritor.collapse;

abstract class bb_collections_IList2 extends bb_collections_ICollection2 {
    boolean f_rangeChecking = false;

    bb_collections_IList2() {
    }

    @Override public bb_collections_IList2 g_new() {
        super.g_new();
        return this;
    }

    /**
     * Only 0 <= index < m_Size() passes; for an empty list every index fails, since size is 0.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public abstract bb_scene_IUserInputReceiver m_GetLast();

    public abstract bb_scene_IUserInputReceiver m_Get(int i);
}
