package mvp;

/**
 * The registry of the app's presenters, made once per process on first use.
 */
public final class PresenterRegistry {

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        private volatile PresenterRegistry instance;

        public PresenterRegistry getInstance() {
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new PresenterRegistry();
                    }
                }
            }
            return instance;
        }
    }
}
