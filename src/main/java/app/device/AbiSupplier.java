/*
 * Reports the device's architecture as a string for a Guava Supplier. It returns "UNKNOWN" when no
 * ABI list is available, "arm64" if any listed ABI is arm64-v8a, and otherwise "armeabi-v7a".
 */
package app.device;

import com.google.common.base.Supplier;
import com.velbeno.utility.AbiUtils;

public final class AbiSupplier<T> implements Supplier {
    public static final AbiSupplier instance = new AbiSupplier<>();

    @Override
    public final Object get() {
        String[] abis = AbiUtils.getSupportedAbis();
        String result;
        if (abis == null || abis.length == 0) {
            result = "UNKNOWN";
        } else {
            int length = abis.length;
            int index = 0;

            // The scan returns as soon as it meets "arm64-v8a", so {"armeabi-v7a", "arm64-v8a"}
            // yields "arm64", while {"x86"} falls through to "armeabi-v7a".
            while (index < length) {
                String abi = abis[index];
                boolean isArm64 = false;
                if ("arm64-v8a".equals(abi)) {
                    isArm64 = true;
                }
                if (isArm64) {
                    return "arm64";
                }
                ++index;
            }

            result = "armeabi-v7a";
        }

        return result;
    }
}
