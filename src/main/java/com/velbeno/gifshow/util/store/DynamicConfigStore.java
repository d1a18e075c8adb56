package com.velbeno.gifshow.util.store;

import android.content.SharedPreferences;

import aegon.chrome.base.MapBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The preference file the home's dynamic config is kept in, opened on first use.
 */
public final class DynamicConfigStore {
    public static final DynamicConfigStore INSTANCE = new DynamicConfigStore();
    public static final Lazy<SharedPreferences> preferences =
            LazyKt.lazy(() -> MapBuilder.getPreferences("DynamicConfigStore"));

    private DynamicConfigStore() {
    }
}
