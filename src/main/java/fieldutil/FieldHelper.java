package fieldutil;

import java.lang.reflect.Field;

/**
 * Reads a field that a class declares, from an object of it; the default when the field is
 * missing or can't be read.
 */
public final class FieldHelper {

    private FieldHelper() {
    }

    public static Object getFieldValue(Class<?> cls, Object target, String name, Object defaultValue) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
