package serverenv;

import app.env.Environment;

/**
 * Hands out the one server environment the app talks to.
 */
public final class ServerEnvironmentProvider {
    public static final ServerEnvironmentProvider INSTANCE = new ServerEnvironmentProvider();

    private final Environment mEnvironment = new Environment() {
    };

    private ServerEnvironmentProvider() {
    }

    public Environment get() {
        return mEnvironment;
    }
}
