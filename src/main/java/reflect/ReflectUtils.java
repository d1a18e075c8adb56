package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reflection helpers: fields are searched up the class chain, methods by name and argument count
 * up the class chain. Found members are kept in the cache, keyed by class and name.
 */
public class ReflectUtils {
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    protected ReflectUtils() {
    }

    public static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        String key = cls.getName() + "#" + name;
        Object cached = cache.get(key);
        if (cached instanceof Field) {
            return (Field) cached;
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                cache.put(key, field);
                return field;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Method findMethod(Class<?> cls, String name, Object... args) throws NoSuchMethodException {
        int count = args == null ? 0 : args.length;
        String key = cls.getName() + "#" + name + "/" + count;
        Object cached = cache.get(key);
        if (cached instanceof Method) {
            return (Method) cached;
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    cache.put(key, method);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        int count = args == null ? 0 : args.length;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    /** The field's value, or null when the object has no such field. */
    public static Object getField(Object obj, String name) {
        try {
            return getFieldValue(obj, name);
        } catch (Exception e) {
            return null;
        }
    }

    /** Throws an unchecked exception when the field is missing or can't be read. */
    public static Object getFieldValue(Object obj, String name) {
        try {
            return findField(obj.getClass(), name).get(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a static field of cls; throws an unchecked exception when it can't be read. */
    public static Object readStaticField(Class<?> cls, String name) {
        try {
            return findField(cls, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same as getFieldValue. */
    public static Object readField(Object obj, String name) {
        return getFieldValue(obj, name);
    }

    /** Sets the field; throws an unchecked exception when it is missing or can't be written. */
    public static void writeField(Object obj, String name, Object value) {
        try {
            findField(obj.getClass(), name).set(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws thrown as it is, checked or not; declared to return so callers can write "throw". */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Throws an unchecked exception when the method is missing or fails. */
    public static Object callMethod(Object obj, String name, Object... args) {
        try {
            return findMethod(obj.getClass(), name, args).invoke(obj, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls an instance method; null when it can't be found or throws. */
    public static Object invokeMethod(Object obj, String name, Object... args) {
        try {
            return callMethod(obj, name, args);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls a static method of the named class; null when it can't be found or throws. */
    public static Object invokeMethod(String className, String name, Object... args) {
        try {
            return invokeStaticMethod(className, name, args);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls a static method of the named class; a missing class or method is thrown. */
    public static Object invokeStatic(String className, String name, Object... args) throws ClassNotFoundException {
        return invokeStaticMethod(className, name, args);
    }

    public static Object invokeStaticMethod(String className, String name, Object... args) throws ClassNotFoundException {
        Class<?> cls = Class.forName(className);
        try {
            return findMethod(cls, name, args).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
