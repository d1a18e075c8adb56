package abi;

/**
 * The ABI the app's package was built for and the device's, as the launch report found them; null
 * until found.
 */
public final class AbiHolder {
    public static volatile String packageAbi;
    public static volatile String deviceAbi;

    private AbiHolder() {
    }
}
