/*
 * Provides one shared one-argument function that rejects a null activity and otherwise does
 * nothing, returning null.
 */
package app.startup5;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpActivityAction extends Lambda implements Function1 {
    public static final NoOpActivityAction INSTANCE = new NoOpActivityAction();

    @Override
    public Object invoke(Object activity) {
        // Erased entry point that casts to Activity before delegating.
        return invoke((Activity) activity);
    }

    public NoOpActivityAction() {
        super(1);
    }

    public final Void invoke(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        return null;
    }
}
