/*
 * Holds the range-check switch, off by default, and the modification count.
 */
package com.valritor.collapse;

abstract class bb_collections_IList10 extends bb_collections_ICollection10{
	boolean f_rangeChecking=false;
	int f_modCount=0;
}
