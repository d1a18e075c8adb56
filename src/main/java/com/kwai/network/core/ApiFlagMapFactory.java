/*
 * Kotlin Lazy initializer that creates an empty LinkedHashMap from name to AtomicBoolean.
 * NetIdcManager keeps its per-API flag map in the Lazy this singleton feeds.
 */
package com.kwai.network.core;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiFlagMapFactory extends Lambda<LinkedHashMap<String, AtomicBoolean>> implements Function0<LinkedHashMap<String, AtomicBoolean>> {
    public static final ApiFlagMapFactory INSTANCE = new ApiFlagMapFactory();

    public ApiFlagMapFactory() {
        super(0);
    }

    @Override
    public LinkedHashMap<String, AtomicBoolean> invoke() {
        // Each call returns a new map; the map is shared only because the Lazy keeps its first
        // result.
        return new LinkedHashMap();
    }
}
