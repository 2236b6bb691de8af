/*
 * Declares an empty interface that has no methods.
 */
package com.valritor.collapse;

interface bb_fontinterface_Font{
}
