/*
 * Source-only annotation, discarded by the compiler, whose single member Companion points at the
 * one FeedEventCompanion instance created here.
 */
package com.kwai.performance.fluency.startup.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedEvent {
    final class FeedEventCompanion {
        public static final FeedEventCompanion INSTANCE = new FeedEventCompanion();
    }

    public static final FeedEventCompanion Companion = FeedEventCompanion.INSTANCE;
}
