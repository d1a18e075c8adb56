package ii;

import java.lang.reflect.Field;

/**
 * Holds the reflector the network interceptors use to read fields of OkHttp's chain objects.
 */
public final class InterceptorChainSource {

    private InterceptorChainSource() {
    }

    /** The shared instance. */
    public static final class Holder {
        public static final Holder instance = new Holder();

        public final Reflector reflector = new Reflector();
    }

    /** Where the network downgrade config is fetched from. */
    public static final class DynamicTabsConfig {
        public static final DynamicTabsConfig instance = new DynamicTabsConfig();

        public final Store store = new Store();
    }

    /** The downgrade config's address on the api host that the router gives. */
    public static final class Store {

        public Object readValue() {
            return router.Router.INSTANCE.getHostUrl(hosts.HostType.API) + "/rest/o/network/downgrade";
        }
    }

    /** Reads a declared field, of the object's class or of a superclass, by name. */
    public static final class Reflector {

        public Object getFieldValue(Object target, String name) {
            for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
                try {
                    Field field = cls.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(target);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
            return null;
        }
    }
}
