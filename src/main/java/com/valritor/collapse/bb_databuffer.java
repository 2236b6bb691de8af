/*
 * Empty holder class with only a package-private constructor.
 */
package com.valritor.collapse;

class bb_databuffer {
    bb_databuffer() {
    }
}
