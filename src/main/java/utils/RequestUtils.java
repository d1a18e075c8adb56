package utils;

import java.lang.reflect.Field;

/**
 * Reflection helper: writes a field of an object, looked up by name on its class and superclasses.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    /**
     * Sets the named field, final or not. A missing field or a refused write is an
     * IllegalArgumentException.
     */
    public static void setField(Object target, String name, Object value) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + target.getClass().getName());
    }
}
