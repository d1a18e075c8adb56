/*
 * Holds a singleton instance and a mutable list of allowed host names, seeded with one entry.
 */
package com.kwai.network.core;

import java.util.ArrayList;

public final class HostConfig {
    public static final HostConfig INSTANCE = new HostConfig();
    public static final ArrayList<String> ALLOWED_HOSTS = kotlin.collections.CollectionsKt.arrayListOf(new String[]{
            "api.adnetwork.example"
    });
}
