/*
 * Declares an empty class that has no fields or methods.
 */
package com.valritor.collapse;

class bb_fontmachine{
}
