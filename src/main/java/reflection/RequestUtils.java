package reflection;

import java.lang.reflect.Field;

/**
 * Reads and writes a static field by name, declared on the class or one of its superclasses.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    public static Object getField(Class<?> cls, String name) throws NoSuchFieldException, IllegalAccessException {
        return findField(cls, name).get(null);
    }

    public static void setField(Class<?> cls, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        findField(cls, name).set(null, value);
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
