/*
 * Array list of boxed strings that can remove the first element whose text matches a given string.
 */
package com.valritor.collapse;

class bb_collections_StringArrayList extends bb_collections_ArrayList10 {
    bb_collections_StringArrayList() {
    }

    @Override public bb_collections_StringArrayList g_new() {
        super.g_new();
        return this;
    }

    /**
     * Assumes every element is a bb_boxes_StringObject; it removes only the first match, compared
     * with compareTo, and returns false when nothing matches or the list is empty.
     */
    public boolean m_RemoveString(String o) {
        for (int i = 0; i < this.f_size; i++) {
            if (((bb_boxes_StringObject) this.f_elements[i]).f_value.compareTo(o) == 0) {
                m_RemoveAt(i);
                this.f_modCount++;
                return true;
            }
        }
        return false;
    }
}
