/*
 * Declares an empty class with no fields or methods.
 */
package com.valritor.collapse;

class bb_admanager{
}
