package runtime;

import java.util.concurrent.atomic.AtomicReference;

import config.ConfigNode;
import config.ConfigRegistry;

/**
 * The runtime setting in force; the default node until a config replaces it.
 */
public final class RuntimeHub {
    public static final AtomicReference<ConfigNode> instance = new AtomicReference<>(ConfigRegistry.defaultNode);

    private RuntimeHub() {
    }
}
