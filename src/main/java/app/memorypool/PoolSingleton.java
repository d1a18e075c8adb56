/*
 * Bundles pool-trim callbacks, JSON-based service lookup and config lookup into one object. Every
 * trim and pool-registration callback has an empty body, so calls to them change nothing.
 * getService turns JSON text into an object of the requested class with the shared Gson instance.
 * getConfig asks whichever provider the service container currently supplies.
 */
package app.memorypool;

import com.facebook.imagepipeline.memory.BasePool;
import com.velbeno.gifshow.KrnGson;

import configs.ConfigHolder;
import configs.ConfigRegistry;
import configs.ConfigSource;
import game.config.ServiceLocator;
import services.ConfigProvider;
import services.ServiceContainer;

public class PoolSingleton implements PoolTrimmer, ServiceLocator, ConfigSource {

    /**
     * Eagerly created instance; it is a different object from the one getInstance creates and
     * returns.
     */
    public static final PoolSingleton INSTANCE = new PoolSingleton();

    public static PoolSingleton lazyInstance;

    public PoolSingleton() {
    }

    /**
     * The three arguments are ignored, so this builds the same empty object as the no-argument
     * constructor.
     */
    public PoolSingleton(int i, int i1, int i2) {
    }

    /**
     * Synchronizing makes the null check and the creation one step, so concurrent first callers
     * all get the same lazily created object.
     */
    public static synchronized PoolSingleton getInstance() {
        if (lazyInstance == null) {
            lazyInstance = new PoolSingleton();
        }
        return lazyInstance;
    }

    @Override
    public void onSystemLowMemoryForeground(int i) {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground(int i) {
    }

    @Override
    public void onSystemLowMemoryBackground(int i) {
    }

    @Override
    public void onCloseToHeapLimit(int i) {
    }

    @Override
    public void trimToNothing() {
    }

    @Override
    public void registerPool(BasePool basePool) {
    }

    // Parses the JSON text and casts the result to the boxed form of the requested class.
    @Override
    public Object getService(String s, Class cls) {
        Object o = KrnGson.gson.fromJson(s, cls);
        return androidx.navigation.fragment.b_2.boxedType(cls).cast(o);
    }

    @Override
    public Object getConfig() {
        ConfigHolder holder = ConfigRegistry.holder;
        // The supplier's result must be a ConfigProvider; any other type makes this cast throw
        // ClassCastException.
        return ((ConfigProvider) ServiceContainer.INSTANCE.supplier.get()).getConfig();
    }
}
