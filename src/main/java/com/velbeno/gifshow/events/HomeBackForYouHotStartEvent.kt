package com.velbeno.gifshow.events

/**
 * Carries an enter-or-leave flag plus one of four nested Page enum values.
 */
data class HomeBackForYouHotStartEvent(val enterOrLeave: Boolean, val page: Page) {
    enum class Page {
        Live, Follow, Discover, Profile
    }
}
