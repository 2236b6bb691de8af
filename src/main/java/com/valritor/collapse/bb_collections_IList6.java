/*
 * Abstract list base over bb_collections_ICollection6 holding JSON objects; subclasses supply
 * m_Get and size, and this class checks indexes.
 */
package com.valritor.collapse;

abstract class bb_collections_IList6 extends bb_collections_ICollection6 {
    int f_modCount = 0;
    boolean f_rangeChecking = false;

    bb_collections_IList6() {
    }

    @Override public bb_collections_IList6 g_new() {
        super.g_new();
        return this;
    }

    /**
     * Only 0 <= index < m_Size() passes; on an empty list every index fails.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public abstract bb_jsondata_JSONObject m_Get(int i);
}
