/*
 * Empty class with only a no-argument constructor.
 */
package com.valritor.collapse;

class bb_popup {
	public bb_popup() {
	}
}
