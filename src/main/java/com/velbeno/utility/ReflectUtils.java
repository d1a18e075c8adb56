package com.velbeno.utility;

import java.lang.reflect.Method;

/**
 * Finds and calls hidden methods by name and parameter types, looking through the superclasses.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * The declared method of cls or a superclass, made accessible. When none has these parameter
     * types it throws an unchecked IllegalStateException whose cause is a NoSuchMethodException.
     */
    public static Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // try the superclass
            }
        }
        throw new IllegalStateException(new NoSuchMethodException(cls.getName() + "." + name));
    }

    /**
     * Calls target's method name; typesAndArgs alternate parameter type and argument, e.g.
     * (List.class, list, File.class, file). The result is cast to returnType.
     */
    public static Object invokeMethod(Object target, String name, Class<?> returnType, Object... typesAndArgs) {
        int count = typesAndArgs.length / 2;
        Class<?>[] types = new Class<?>[count];
        Object[] args = new Object[count];
        for (int i = 0; i < count; i++) {
            types[i] = (Class<?>) typesAndArgs[2 * i];
            args[i] = typesAndArgs[2 * i + 1];
        }
        try {
            return returnType.cast(findMethod(target.getClass(), name, types).invoke(target, args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
