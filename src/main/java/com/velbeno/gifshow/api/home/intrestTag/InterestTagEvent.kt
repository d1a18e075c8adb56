/*
 * Holds one integer status in a data class, so instances with equal status compare equal.
 */
package com.velbeno.gifshow.api.home.intrestTag

data class InterestTagEvent(val status: Int)
