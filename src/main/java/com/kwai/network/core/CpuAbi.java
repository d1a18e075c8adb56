package com.kwai.network.core;

/**
 * The instruction set the process runs as; UNKNOWN when it could not be told.
 */
public enum CpuAbi {
    UNKNOWN,
    ARMEABI_V7A,
    ARM64_V8A
}
