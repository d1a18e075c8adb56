/*
 * Source-only annotation, discarded by the compiler, whose single member Companion points at the
 * one PremainEventCompanion instance created with it.
 */
package com.kwai.performance.fluency.startup.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PremainEvent {
    final class PremainEventCompanion {
        public static final PremainEventCompanion INSTANCE = new PremainEventCompanion();
    }

    public static final PremainEventCompanion Companion = PremainEventCompanion.INSTANCE;
}
