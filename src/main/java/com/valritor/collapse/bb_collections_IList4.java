/*
 * Abstract list base of Node2d elements that adds index checking and hands out a
 * bb_collections_ListEnumerator; subclasses implement insert, remove, search and indexed access.
 */
package com.valritor.collapse;

abstract class bb_collections_IList4 extends bb_collections_ICollection4 {
    boolean f_rangeChecking = false;
    int f_modCount = 0;

    bb_collections_IList4() {
    }

    /**
     * Passes only for 0 <= index < m_Size(); size 0 makes every index fail.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    @Override public bb_collections_IList4 g_new() {
        super.g_new();
        return this;
    }

    /**
     * The enumerator records f_modCount when it is created, so subclasses must change f_modCount
     * on each structural change for its concurrency check to fire.
     */
    @Override public bb_collections_IEnumerator m_Enumerator() {
        return new bb_collections_ListEnumerator().g_new(this);
    }

    public abstract void m_Insert(int i, bb_node2d_Node2d node);

    public abstract bb_node2d_Node2d m_RemoveAt(int i);

    public abstract int m_IndexOf(bb_node2d_Node2d node);

    public abstract bb_node2d_Node2d m_Get(int i);
}
