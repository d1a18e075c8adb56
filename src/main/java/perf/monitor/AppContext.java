package perf.monitor;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bp.CacheConfig;
import core.MonitorBase;

/**
 * The app's performance monitors, one per type, and the configs they run with: a config added for
 * a monitor type (the type argument of its CacheConfig) is handed to that monitor at once.
 */
public final class AppContext {
    private static final Map<Class<?>, Object> sMonitors = new ConcurrentHashMap<>();

    private AppContext() {
    }

    @SuppressWarnings("unchecked")
    public static void addConfig(CacheConfig<?> config) {
        Object monitor = getMonitor(monitorTypeOf(config.getClass()));
        if (monitor instanceof MonitorBase) {
            ((MonitorBase<Object>) monitor).init(config);
        }
    }

    /** The monitor of this type: its INSTANCE when it has one, else one made on first use. */
    @SuppressWarnings("unchecked")
    public static <M> M getMonitor(Class<M> type) {
        return (M) sMonitors.computeIfAbsent(type, AppContext::create);
    }

    private static Object create(Class<?> type) {
        try {
            Field instance = type.getField("INSTANCE");
            return instance.get(null);
        } catch (NoSuchFieldException e) {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e2) {
                throw new IllegalArgumentException("no monitor of " + type, e2);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("no monitor of " + type, e);
        }
    }

    private static Class<?> monitorTypeOf(Class<?> configClass) {
        for (Class<?> c = configClass; c != null; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType
                    && ((ParameterizedType) parent).getRawType() == CacheConfig.class) {
                return (Class<?>) ((ParameterizedType) parent).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException(configClass + " names no monitor");
    }
}
