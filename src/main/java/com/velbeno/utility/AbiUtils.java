package com.velbeno.utility;

import android.os.Build;
import android.os.Process;

/**
 * The CPU ABI the app's process runs with, and the ABIs the device supports.
 */
public final class AbiUtils {

    public enum CpuAbi {
        UNKNOWN,
        ARMEABI_V7A,
        ARM64_V8A
    }

    private static volatile CpuAbi sCpuAbi;

    private AbiUtils() {
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * The first ABI of the process's bitness (a 32-bit process on a 64-bit device is ARMEABI_V7A);
     * a non-ARM ABI is UNKNOWN. Read once per process.
     */
    public static CpuAbi getCpuAbi() {
        CpuAbi abi = sCpuAbi;
        if (abi == null) {
            String[] abis = Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
            String primary = abis != null && abis.length > 0 ? abis[0] : null;
            if ("arm64-v8a".equals(primary)) {
                abi = CpuAbi.ARM64_V8A;
            } else if ("armeabi-v7a".equals(primary)) {
                abi = CpuAbi.ARMEABI_V7A;
            } else {
                abi = CpuAbi.UNKNOWN;
            }
            sCpuAbi = abi;
        }
        return abi;
    }

    public static boolean isArm64() {
        return getCpuAbi() == CpuAbi.ARM64_V8A;
    }
}
