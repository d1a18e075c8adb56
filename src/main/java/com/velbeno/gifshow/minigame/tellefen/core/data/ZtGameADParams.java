/*
 * Mutable holder for an ad request's publisher id, position id and context strings. Both ids start
 * at -1 until set, and contextInfo starts null. The Companion has no members and is reached only
 * through the static field.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ZtGameADParams {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * -1 is the value the getters return before any setter call.
     */
    private int publisherId = -1;
    private int posId = -1;

    private List<String> contextInfo;

    public final int getPublisherId() {
        return publisherId;
    }

    public final void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public final int getPosId() {
        return posId;
    }

    public final void setPosId(int posId) {
        this.posId = posId;
    }

    public final List<String> getContextInfo() {
        return contextInfo;
    }

    public final void setContextInfo(List<String> contextInfo) {
        this.contextInfo = contextInfo;
    }

}
