/*
 * Derives a permission name string from the calling app's package name.
 */
package com.kwai.frog.game.engine.adapter.constants;

import android.content.Context;

public class CommonConstants {

    public static String getFrogPermissionName(final Context context) {
        // A null context yields an empty string instead of throwing.
        if (context == null) {
            return "";
        }

        return context.getPackageName() + ".frog.game.permission";
    }

}
