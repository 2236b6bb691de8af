// Stands in for mojo's native sound sample: nothing is played, so it holds nothing.
package com.valritor.collapse;

class gxtkSample{
}
