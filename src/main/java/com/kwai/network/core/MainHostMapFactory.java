/*
 * Kotlin Lazy initializer that creates an empty LinkedHashMap from host type to a list of hosts.
 * NetIdcManager treats the first element of each list as the main host.
 */
package com.kwai.network.core;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHostMapFactory extends Lambda<LinkedHashMap<String, List<String>>> implements Function0<LinkedHashMap<String, List<String>>> {
    public static final MainHostMapFactory INSTANCE = new MainHostMapFactory();

    public MainHostMapFactory() {
        super(0);
    }

    @Override
    public LinkedHashMap<String, List<String>> invoke() {
        // A new map on each call; NetIdcManager holds only the first through its Lazy.
        return new LinkedHashMap();
    }
}
