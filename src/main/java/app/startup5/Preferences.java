/*
 * Produces the startup monitor's SharedPreferences on demand by passing the name
 * "startup_monitor_preference" to the function held in
 * LaunchFailureCounter.sharedPreferencesInvoker.
 */
package app.startup5;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class Preferences extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final Preferences INSTANCE = new Preferences();

    @Override // x90.a_2
    public final SharedPreferences invoke() {
        LaunchFailureCounter launchFailureCounter = LaunchFailureCounter.instance;
        Function1 sharedPreferencesInvoker = LaunchFailureCounter.sharedPreferencesInvoker;
        if (sharedPreferencesInvoker != null) {
            return (SharedPreferences) sharedPreferencesInvoker.invoke("startup_monitor_preference");
        }
        // This call throws when the invoker was never set, so the throw null after it is never
        // reached and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferencesInvoker");
        throw null;
    }

    public Preferences() {
        super(0);
    }
}
