package env;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.lang.reflect.Type;

import store.CacheStore;
import switchconfig.SwitchConfigItem;
import switchconfig.SwitchConfigManager;
import switches.SwitchListener;

/**
 * The web container's settings as the app's switches hold them; a listener is told each new value
 * of its switch, read as its class.
 */
public final class SwitchCacheStore implements CacheStore {

    @Override
    public <T> T getValue(String bizName, String key, Type type, T defaultValue) {
        return SwitchManager.instance.getValue(key, type, defaultValue);
    }

    @Override
    public <T> void addListener(String bizName, String key, final Class<T> clazz,
            final StoreOps.OnResponseListener<T> listener) {
        SwitchConfigManager.Holder.INSTANCE.register(key, new SwitchListener() {
            @Override
            public void onConfigChanged(String changedKey, SwitchConfigItem value) {
                T newValue = value != null ? value.getValue(clazz, null) : null;
                if (newValue != null) {
                    listener.onSuccess(newValue);
                } else {
                    listener.onFail();
                }
            }
        });
    }
}
