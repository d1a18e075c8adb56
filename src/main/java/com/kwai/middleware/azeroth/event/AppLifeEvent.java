package com.kwai.middleware.azeroth.event;

/**
 * A change of the app's foreground state: "ON_START" when the first activity starts, "ON_STOP"
 * when the last one stops.
 */
public final class AppLifeEvent {
    private final String mType;

    public AppLifeEvent(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
