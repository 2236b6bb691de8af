/*
 * Gets the carousel id, tapped tile and touch point on each tile tap.
 */
package com.valritor.collapse;

interface bb_carousel_ICarouselCallback{
	public void m_onCarouselTileTap(int t_carouselId,bb_node2d_Node2d t_tile,float t_x,float t_y);
}
