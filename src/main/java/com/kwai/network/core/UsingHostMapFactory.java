/*
 * Kotlin Lazy initializer that builds NetIdcManager's using-host map as a ConcurrentHashMap, so
 * concurrent reads and writes need no extra lock. Null keys or values are rejected.
 */
package com.kwai.network.core;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UsingHostMapFactory extends Lambda<ConcurrentHashMap<String, String>> implements Function0<ConcurrentHashMap<String, String>> {
    public static final UsingHostMapFactory INSTANCE = new UsingHostMapFactory();

    public UsingHostMapFactory() {
        super(0);
    }

    @Override
    public ConcurrentHashMap<String, String> invoke() {
        // Returns a new map on each call; NetIdcManager keeps only the first through its Lazy.
        return new ConcurrentHashMap();
    }
}
