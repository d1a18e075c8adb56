package com.velbeno.apm.anr;

import monitor4.Copyable;

/**
 * One main-thread handler message that an input event record keeps; copied with the record.
 */
public class HandlerMessage implements Copyable {

    @Override
    public HandlerMessage clone() {
        try {
            return (HandlerMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
