package app.holder;

import android.app.Application;

/**
 * The running Application, set when it attaches its base context.
 */
public final class AppHolder {
    public static volatile Application current;

    private AppHolder() {
    }
}
