package com.velbeno.gifshow.config;

/**
 * Posted when the hot start switches name the http speed group this device belongs to.
 */
public final class HttpGroupEvent {
    public final String mGroup;

    public HttpGroupEvent(String group) {
        mGroup = group;
    }
}
