/*
 * Holds a time, token, app key and duration. Every getter and setter is private, so no code
 * outside this class can read or set these fields.
 */
package com.kuaishou.weapon.sensor;

public final class ResourceLoadComparator {

    private long time;

    private String token;

    private String appKey;

    private long duration;

    private long getTime() {
        return time;
    }

    private void setTime(long time) {
        this.time = time;
    }

    private void setToken(String token) {
        this.token = token;
    }

    private String getToken() {
        return token;
    }

    private void setDuration(long duration) {
        this.duration = duration;
    }

    private void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    private String getAppKey() {
        return appKey;
    }

    private long getDuration() {
        return duration;
    }
}
