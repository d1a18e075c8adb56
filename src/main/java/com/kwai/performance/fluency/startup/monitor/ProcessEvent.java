/*
 * Source-only annotation, discarded by the compiler, whose single member Companion points at the
 * one ProcessEventCompanion instance created with it.
 */
package com.kwai.performance.fluency.startup.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProcessEvent {
    final class ProcessEventCompanion {
        public static final ProcessEventCompanion INSTANCE = new ProcessEventCompanion();
    }

    public static final ProcessEventCompanion Companion = ProcessEventCompanion.INSTANCE;
}
