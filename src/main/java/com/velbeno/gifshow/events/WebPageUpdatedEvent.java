package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the web page shown in the container changes its log page (a page
 * of a single-page app): the container reports a leave of the old page and an enter of the new.
 */
public final class WebPageUpdatedEvent {
    public final String logPage;

    public WebPageUpdatedEvent(String logPage) {
        this.logPage = logPage;
    }
}
