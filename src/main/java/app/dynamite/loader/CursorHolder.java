/*
 * Mutable holder for a single Cursor; the e_2 constructor ignores its argument.
 */
package app.dynamite.loader;

import android.database.Cursor;

import h6.e_2;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(e_2 args) {}
}
