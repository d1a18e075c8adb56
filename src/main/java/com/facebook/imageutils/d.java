package com.facebook.imageutils;

import functions.LazySupplier;
import kotlin.jvm.functions.Function1;

/**
 * App helper the shrinker placed in a library package: one frequency rule of the exit dialogs.
 * A config of -2 blocks and 0 allows; a stored value of -1 (none yet) allows, other negative
 * values (read errors) block; else the condition on the stored value decides, and when it allows
 * the action runs (e.g. a count is reset).
 */
public final class d {
    public static final d b = new d();

    private d() {
    }

    public boolean f(int config, long stored, Function1 condition, LazySupplier action) {
        if (config == -2) {
            return false;
        }
        if (config == 0 || stored == -1L) {
            return true;
        }
        if (stored < 0L) {
            return false;
        }
        boolean allowed = (Boolean) condition.invoke(stored);
        if (allowed && action != null) {
            action.invoke();
        }
        return allowed;
    }

    /**
     * f with its defaults: bit 8 of defaults leaves out the action.
     */
    public static boolean h(d filter, int config, long stored, Function1 condition, LazySupplier action, int defaults) {
        return filter.f(config, stored, condition, (defaults & 8) != 0 ? null : action);
    }
}
