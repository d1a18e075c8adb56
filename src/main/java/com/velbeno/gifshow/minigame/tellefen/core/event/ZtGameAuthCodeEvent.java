/*
 * Mutable holder for an auth-code result: the result code, the code itself, app id, scope and the
 * event's origin, each reachable as a public field or through its getter and setter.
 */
package com.velbeno.gifshow.minigame.tellefen.core.event;

public class ZtGameAuthCodeEvent {

    /**
     * Starts at -1 and stays there until setResultCode or a direct field write replaces it.
     */
    public int resultCode = -1;

    public String code;

    public String appId;

    public String scope;

    public String eventFrom;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public String getEventFrom() {
        return eventFrom;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getScope() {
        return scope;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEventFrom(String eventFrom) {
        this.eventFrom = eventFrom;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        // eventFrom is left out of this text, so two events that differ only in origin print the
        // same.
        return "ZtGameAuthCodeEvent{appId='" + this.appId + '\'' + ", code='" + this.code + '\'' + ", scope='"
                + this.scope + '\'' + ", resultCode=" + this.resultCode + '}';
    }
}
