/*
 * Notifies the Aegon network library of foreground and background transitions, but only after
 * Aegon.initialized is true. Each notification runs through NetworkUtils2.runWithRetry. The
 * background path also passes LoaderRunnable.INSTANCE to CronetLibraryLoader.c.
 */
package com.velbeno.gifshow.init.module;

import aegon.chrome.net.impl.CronetLibraryLoader;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.BackgroundRunnable;
import com.kuaishou.aegon.LoaderRunnable;
import com.velbeno.gifshow.init.utils.NetworkUtils2;

import app.launch2.BaseInitModule;

public class KNetInitModule extends BaseInitModule {

    @Override
    public void onForeground() {
        // A transition that happens before Aegon is initialized is skipped rather than queued.
        if (Aegon.initialized.get()) {
            NetworkUtils2.runWithRetry(Aegon::nativeOnForeground);
        }
    }

    @Override
    public void onBackground() {
        if (Aegon.initialized.get()) {
            NetworkUtils2.runWithRetry(BackgroundRunnable.INSTANCE);
            CronetLibraryLoader.c(LoaderRunnable.INSTANCE);
        }
    }
}
