package com.valritor.collapse;

//A BitMapCharMetrics contains the data used to describe how to draw a single character from a bitmap
class bb_bitmapcharmetrics{
}
