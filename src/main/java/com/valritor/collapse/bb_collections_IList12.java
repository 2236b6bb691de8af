/*
 * Abstract list base over bb_collections_ICollection12 whose elements are particles; subclasses
 * supply storage, size and removal, and this class adds index validation against m_Size().
 */
package com.valritor.collapse;

abstract class bb_collections_IList12 extends bb_collections_ICollection12 {
    boolean f_rangeChecking = false;
    int f_modCount = 0;

    bb_collections_IList12() {
    }

    @Override public bb_collections_IList12 g_new() {
        super.g_new();
        return this;
    }

    /**
     * Valid indexes run from 0 to m_Size() - 1, so with size 3 both -1 and 3 fail and the message
     * reports the index and the size.
     */
    public void m_RangeCheck(int index) {
        int size = m_Size();
        if (index < 0 || index >= size) {
            bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public abstract bb_particles_Particle m_RemoveLast();

    public abstract bb_particles_Particle m_RemoveAt(int i);
}
