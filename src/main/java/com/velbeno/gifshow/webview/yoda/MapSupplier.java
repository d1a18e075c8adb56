/*
 * Wraps a map for a Supplier2 caller; get returns the same held reference each time, not a copy.
 */
package com.velbeno.gifshow.webview.yoda;

import app.function.Supplier2;

import java.util.Map;

public final class MapSupplier implements Supplier2 {
    public final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public final Object get() {
        return map;
    }
}
