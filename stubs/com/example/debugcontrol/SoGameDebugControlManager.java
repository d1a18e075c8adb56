// Stand-in for the maker's game debug control panel (com.example.debugcontrol, not served here): keeps the panel's entries in memory and hands each to the host's delegate; no panel is shown.
package com.example.debugcontrol;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug panel of game developers: once loaded with the application and a delegate, the
 * entries posted to it are kept (the latest MAX_ENTRIES) and written to the delegate.
 */
public class SoGameDebugControlManager {
    public static final int MAX_ENTRIES = 200;

    private static final SoGameDebugControlManager sInstance = new SoGameDebugControlManager();

    public Application application;
    public SoGameDebugControlDelegate handler;
    private final List<SoGameDebugControlData> mEntries = new ArrayList<>();
    private boolean mLoaded;

    public static SoGameDebugControlManager getInstance() {
        return sInstance;
    }

    /** Starts taking entries; show would open the panel, which the stand-in has not. */
    public synchronized void load(boolean show) {
        mLoaded = application != null;
    }

    synchronized void add(SoGameDebugControlData data) {
        if (!mLoaded || data == null) {
            return;
        }
        mEntries.add(data);
        if (mEntries.size() > MAX_ENTRIES) {
            mEntries.remove(0);
        }
        if (handler != null) {
            handler.log(data.toString());
        }
    }
}
