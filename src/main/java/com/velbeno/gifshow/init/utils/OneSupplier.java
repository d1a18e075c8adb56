/*
 * Shared provider whose get returns the boxed Integer 1 on every call.
 */
package com.velbeno.gifshow.init.utils;

import app.inject.Provider;

public final class OneSupplier implements Provider {
    public static final OneSupplier instance = new OneSupplier();
    
    @Override
    public final Object get() {
        return 1;
    }
}
