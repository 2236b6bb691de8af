/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valritor.collapse;

class bb_scene
{
};
