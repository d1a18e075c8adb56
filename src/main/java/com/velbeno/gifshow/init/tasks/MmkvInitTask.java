package com.velbeno.gifshow.init.tasks;

/**
 * The key-value store's start-up step; its native libraries are preloaded in debug builds.
 */
public final class MmkvInitTask extends BaseInitTask {
    /** Loaded in this order. */
    public static final String[] nativeLibs = new String[] {"c++_shared", "mmkv"};

    public static final MmkvInitTask INSTANCE = new MmkvInitTask();

    @Override
    public String getTaskName() {
        return "MmkvInitTask";
    }
}
