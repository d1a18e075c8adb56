/*
 * Kotlin predicate over an Activity. invoke returns Boolean true exactly when the argument is a
 * MarkedActivity, and reading GameConfigManager.INSTANCE has no effect on the result.
 */
package app.startup4;

import activity.MarkedActivity;

import android.app.Activity;

import gameconfig.GameConfigManager;
import kotlin.jvm.functions.Function1;

public final class ActivityTypeFilter implements Function1 {
    public static final ActivityTypeFilter INSTANCE = new ActivityTypeFilter();

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an Activity fails this cast with ClassCastException.
        Activity activity = (Activity) obj;
        GameConfigManager manager = GameConfigManager.INSTANCE;
        return activity instanceof MarkedActivity;
    }
}
