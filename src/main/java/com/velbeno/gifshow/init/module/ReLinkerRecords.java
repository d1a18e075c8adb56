package com.velbeno.gifshow.init.module;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the native loader noted while loading libraries: the libraries loaded with their
 * dependencies, and extra facts by library name. PreferenceInitModule reports both when MMKV fails
 * to load. The served ReLinker keeps no such record, so both stay empty unless a loader adds to
 * them.
 */
public final class ReLinkerRecords {

    public static final List<String> sRecursiveList = new CopyOnWriteArrayList<>();
    public static final Map<String, String> sExtraInfo = new ConcurrentHashMap<>();

    private ReLinkerRecords() {
    }
}
