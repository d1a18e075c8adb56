package com.velbeno.gifshow.init.tasks;

import inject.Injector;
import mvp.PresenterRegistry;

/**
 * Gets the PresenterRegistry instance first and then calls Injector.init(), on whichever thread
 * runs the runnable.
 */
public final class MVPInitRunnable implements Runnable {
    public static final MVPInitRunnable INSTANCE = new MVPInitRunnable();

    @Override
    public final void run() {
        PresenterRegistry.Holder.INSTANCE.getInstance();
        Injector.init();
    }
}
