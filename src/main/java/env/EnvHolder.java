package env;

/**
 * Holds the app environment; Instance.INSTANCE is AppEnvInfo's one instance.
 */
public final class EnvHolder {
    private EnvHolder() {
    }

    public static final class Instance {
        public static final AppEnvInfo INSTANCE = AppEnvInfo.INSTANCE;

        private Instance() {
        }
    }
}
