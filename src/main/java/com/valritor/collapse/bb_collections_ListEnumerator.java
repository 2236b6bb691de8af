/*
 * Walks a bb_collections_IList4 by index from 0 upward and rejects use after the list's
 * modification counter changes. It records f_modCount at construction and compares it again on
 * each m_HasNext and m_NextObject call.
 */
package com.valritor.collapse;

class bb_collections_ListEnumerator extends bb_collections_IEnumerator {
    bb_collections_IList4 f_lst = null;
    int f_expectedModCount = 0;
    int f_index = 0;
    /**
     * Index of the element most recently returned by m_NextObject.
     */
    int f_lastIndex = 0;

    bb_collections_ListEnumerator() {
    }

    public bb_collections_ListEnumerator g_new(bb_collections_IList4 lst) {
        super.g_new();
        this.f_lst = lst;
        this.f_expectedModCount = lst.f_modCount;
        return this;
    }

    /**
     * Leaves f_lst null, so the enumerator has to be built with g_new(lst) before m_HasNext or
     * m_NextObject is called.
     */
    public bb_collections_ListEnumerator g_new2() {
        super.g_new();
        return this;
    }

    public void m_CheckConcurrency() {
        if (this.f_lst.f_modCount != this.f_expectedModCount) {
            bb_assert.bb_assert_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }

    @Override public boolean m_HasNext() {
        m_CheckConcurrency();
        return this.f_index < this.f_lst.m_Size();
    }

    /**
     * Does not call m_HasNext itself; past the end, the result depends on the list's m_Get.
     */
    @Override public bb_node2d_Node2d m_NextObject() {
        m_CheckConcurrency();
        this.f_lastIndex = this.f_index;
        this.f_index++;
        return this.f_lst.m_Get(this.f_lastIndex);
    }
}
