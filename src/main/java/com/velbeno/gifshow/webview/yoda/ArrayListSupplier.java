/*
 * Wraps a list for a Supplier2 caller; get returns the same held reference each time, never a
 * copy.
 */
package com.velbeno.gifshow.webview.yoda;

import app.function.Supplier2;

import java.util.ArrayList;

public final class ArrayListSupplier implements Supplier2 {
    public final ArrayList list;

    public ArrayListSupplier(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object get() {
        return list;
    }
}
