package provider;

/**
 * Names one service of the registry; keys are compared by identity.
 */
public final class ServiceKey {
    public final String mName;

    public ServiceKey(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
