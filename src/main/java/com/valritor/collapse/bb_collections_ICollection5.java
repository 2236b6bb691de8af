/*
 * Adds no members, so subclasses get ObjectList's storage and hooks unchanged.
 */
package com.valritor.collapse;

abstract class bb_collections_ICollection5 extends bb_collections_ObjectList{
}
