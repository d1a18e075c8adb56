/*
 * Carries one nullable id, and data-class equality and copy depend on it alone.
 */
package com.velbeno.gifshow.event

data class HideNeoPostEntranceEvent(val id: String?)
