/*
 * Supplies a new TaskRecorder as the value this Memoizer creates.
 */
package com.velbeno.gifshow.init.utils;

import lazy.Memoizer;

public final class TaskRecorderFactory extends Memoizer {
    @Override
    public Object createValue() {
        return new TaskRecorder();
    }
}
