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
