package reflectutil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection calls on hidden platform classes and fields; a missing class, member or access fails
 * with the reflection exception, for the caller to handle.
 */
public final class ReflectInvoker {

    private ReflectInvoker() {
    }

    /**
     * Calls the static method of the named class with these parameter types and arguments.
     */
    public static Object invokeStatic(String className, String methodName, Class<?>[] parameterTypes,
            Object[] args) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    /**
     * Sets the named field of target, declared on its class or on a superclass.
     */
    public static void setFieldValue(Object target, String fieldName, Object value) throws Exception {
        Class<?> cls = target.getClass();
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
