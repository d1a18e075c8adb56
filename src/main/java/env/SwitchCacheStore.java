package env;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.lang.reflect.Type;

import store.CacheStore;

/**
 * The web container's settings as the app's switches hold them. The switches are read when asked
 * and send no change events, so a listener is kept by nobody.
 */
public final class SwitchCacheStore implements CacheStore {

    @Override
    public <T> T getValue(String bizName, String key, Type type, T defaultValue) {
        return SwitchManager.instance.getValue(key, type, defaultValue);
    }

    @Override
    public <T> void addListener(String bizName, String key, Class<T> clazz, StoreOps.OnResponseListener<T> listener) {
    }
}
