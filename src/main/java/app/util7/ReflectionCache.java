/*
 * Static slots for a reflected class and field, with a volatile initialization flag.
 */
package app.util7;

import java.lang.reflect.Field;

public class ReflectionCache {
    public volatile static boolean initialized;
    public static Class<?> targetClass;
    public static Field targetField;
}
