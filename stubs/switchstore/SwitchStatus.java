// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the SDK's state.
package switchstore;

/**
 * The SDK's state: 0 before the repository is initialised, 1 after.
 */
public final class SwitchStatus {
    public static volatile int value;

    private SwitchStatus() {
    }
}
