/*
 * Maps the CPU ABI that AbiUtils reports to an architecture string, and gives "UNKNOWN" when the
 * ABI is null or is neither of the two handled values.
 */
package app.device;

import com.google.common.base.Supplier;
import com.velbeno.utility.AbiUtils;

public final class ArchTypeSupplier<T> implements Supplier {
    public static final ArchTypeSupplier instance = new ArchTypeSupplier<>();
    /** The same instance under the name its callers read. */
    public static final ArchTypeSupplier INSTANCE = instance;

    @Override
    public final Object get() {
        String result = "UNKNOWN";
        AbiUtils.CpuAbi abi = AbiUtils.getCpuAbi();
        if (abi != null) {
            // Only ARMEABI_V7A and ARM64_V8A change the result; any other enum constant leaves
            // "UNKNOWN" in place.
            switch (abi) {
                case ARMEABI_V7A:
                    result = "armeabi-v7a";
                    break;
                case ARM64_V8A:
                    result = "arm64";
                    break;
            }
        }

        return result;
    }
}
