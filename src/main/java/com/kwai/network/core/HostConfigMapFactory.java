/*
 * Kotlin Lazy initializer that creates an empty LinkedHashMap from host type to HostConfig.
 * NetIdcManager builds its host config map from it on first access.
 */
package com.kwai.network.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostConfigMapFactory extends Lambda<LinkedHashMap<String, HostConfig>> implements Function0<LinkedHashMap<String, HostConfig>> {
    public static final HostConfigMapFactory INSTANCE = new HostConfigMapFactory();

    public HostConfigMapFactory() {
        super(0);
    }

    @Override
    public LinkedHashMap<String, HostConfig> invoke() {
        // Returns a new map on each call; the Lazy keeps the first one.
        return new LinkedHashMap();
    }
}
