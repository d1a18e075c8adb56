// Stand-in for the maker's game debug control panel (com.example.debugcontrol, not served here): posts entries to the panel.
package com.example.debugcontrol;

import android.content.Context;

/**
 * Posts entries to the debug panel; they are dropped until the panel is loaded.
 */
public final class SoGameDebugControlUtils {
    private SoGameDebugControlUtils() {
    }

    public static void post(Context context, SoGameDebugControlData data) {
        SoGameDebugControlManager.getInstance().add(data);
    }

    public static void addDebugData(Context context, SoGameDebugControlData data) {
        post(context, data);
    }
}
