package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the home screen has played its first videos; count says how many.
 */
public final class HomeActivityHasPlay3VideosEvent {
    public final int count;

    public HomeActivityHasPlay3VideosEvent(int count) {
        this.count = count;
    }
}
