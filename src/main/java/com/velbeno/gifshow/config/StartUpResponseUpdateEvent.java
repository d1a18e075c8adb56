/*
 * Carries one ResourceReceivedComparator as a mutable holder: the constructor stores it, and
 * getRes and setRes read and replace that same reference.
 */
package com.velbeno.gifshow.config;

import com.velbeno.gifshow.model.response.ResourceReceivedComparator;

public final class StartUpResponseUpdateEvent {

    private ResourceReceivedComparator res;

    public StartUpResponseUpdateEvent(ResourceReceivedComparator resourceReceivedComparator) {
        this.res = resourceReceivedComparator;
    }

    public final ResourceReceivedComparator getRes() {
        return this.res;
    }

    /**
     * Replaces the held reference without copying it, so every holder of this event sees the new
     * value.
     */
    public final void setRes(ResourceReceivedComparator resourceReceivedComparator) {
        this.res = resourceReceivedComparator;
    }
}
