package com.airbnb.lottie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class d {

    /**
     * The activity a context belongs to, unwrapping context wrappers; null when there is none.
     */
    public static Activity e(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
