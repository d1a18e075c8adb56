/*
 * Serves the web container's settings from the app's switch system. Reads go straight to
 * SwitchManager. Each listener registration wraps the caller's callback in a SwitchListener on
 * SwitchConfigManager, which converts each new value before passing it on.
 */
package env;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.lang.reflect.Type;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;

import storeimpl.CacheStoreImpl;
import switchconfig.SwitchConfigItem;
import switchconfig.SwitchConfigManager;
import switches.SwitchListener;

/**
 * The web container's settings as the app's switches hold them; a listener is told each new value
 * of its switch, read as its class.
 */
public final class SwitchCacheStore extends CacheStoreImpl {

    @Override
    public <T> T getValue(String bizName, String key, Type type, T defaultValue) {
        // bizName is ignored; only the key selects the switch.
        return SwitchManager.instance.getValue(key, type, defaultValue);
    }

    @Override
    public <T> void addListener(String bizName, String key, final Class<T> clazz,
            final StoreOps.OnResponseListener<T> listener) {
        SwitchConfigManager.Holder.INSTANCE.register(key, new SwitchListener() {
            @Override
            public void onConfigChanged(String changedKey, SwitchConfigItem value) {
                // A missing item, or one that converts to null, reports onFail rather than
                // onSuccess.
                T newValue = value != null ? value.getValue(clazz, null) : null;
                if (newValue != null) {
                    listener.onSuccess(newValue);
                } else {
                    listener.onFail();
                }
            }
        });
    }

    @Override
    public <T> void addListener(String bizName, final String key, final Type type, final T defaultValue,
            final IKwaiSwitchValueChangeListener<T> listener) {
        SwitchConfigManager.Holder.INSTANCE.register(key, new SwitchListener() {
            @Override
            public void onConfigChanged(String changedKey, SwitchConfigItem value) {
                // Unlike the class-typed listener, a missing item passes defaultValue instead of
                // signalling failure.
                listener.onChanged(key, value != null ? value.getValue(type, defaultValue) : defaultValue);
            }
        });
    }
}
