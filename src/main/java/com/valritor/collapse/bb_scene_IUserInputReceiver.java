/*
 * Contract for objects that consume user input and report whether they handled it.
 */
package com.valritor.collapse;

interface bb_scene_IUserInputReceiver
{
	boolean m_receiveInput();
}
