package com.kuaishou.aegon;

import android.content.Context;
import android.content.Intent;

import com.velbeno.utility.AppContextHolder;

/**
 * What follows a low-storage clean-up once every activity is finished: the app opens again at its
 * launcher in a fresh task, so no screen keeps using the files that were removed.
 */
public final class ClearCallbacks {
    public static final Runnable onCleared = new Runnable() {
        @Override
        public void run() {
            Context context = AppContextHolder.appContext;
            if (context == null) {
                return;
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
    };

    private ClearCallbacks() {
    }
}
