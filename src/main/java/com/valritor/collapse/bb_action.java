package com.valritor.collapse;

//Actions that can be performed on a node2D over time
class bb_action{
}
