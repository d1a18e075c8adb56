/*
 * Answers the async scheduler's background query by reading the inBackground flag of the shared
 * KwaiActivityContext.
 */
package com.velbeno.gifshow.init.tasks;

import com.velbeno.gifshow.core.KwaiActivityContext;

import asyncschedule.AsyncScheduleManager;

public final class ForegroundChecker implements AsyncScheduleManager.AppStateProvider {
    public static final ForegroundChecker INSTANCE = new ForegroundChecker();

    @Override
    public final boolean isAppInBackground() {
        return KwaiActivityContext.InstanceHolder.INSTANCE.inBackground;
    }
}
