package signing;

import network.ParamsSigner;

/**
 * The signer requests are signed with, set by the network pre-init.
 */
public final class SignConfig {
    public static volatile ParamsSigner signer;

    private SignConfig() {
    }
}
