package provider;

/**
 * Hands out one instance, made by {@link #create()} on the first {@link #get()}.
 */
public abstract class LazyProvider {
    private volatile Object mInstance;

    public abstract Object create();

    public Object get() {
        Object instance = mInstance;
        if (instance == null) {
            synchronized (this) {
                instance = mInstance;
                if (instance == null) {
                    instance = create();
                    mInstance = instance;
                }
            }
        }
        return instance;
    }
}
