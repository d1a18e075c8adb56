/*
 * Holds a single Boolean show flag, and two instances are equal when the flags match.
 */
package com.velbeno.gifshow.events

data class AlbumPanelShowEvent(val show: Boolean)
