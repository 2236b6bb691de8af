/*
 * Declares an empty abstract class that has no members.
 */
package com.valritor.collapse;

abstract class bb_edrawmode_eDrawMode{
}
