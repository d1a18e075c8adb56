/*
 * Reflection helpers that read a field or call a method by name, including private members
 * declared in a superclass. Arguments pass through two helpers. toParamTypes gives the types used
 * to pick a method, and unwrapArgs gives the values handed to Method.invoke. TypedArg lets a
 * caller state the type apart from the value. findMethod compares those types with each
 * candidate's parameters, treats a boxed type and its primitive as equal through primitiveTypes,
 * and climbs to the superclass when a class has no match. invokeStatic and findMethod throw on
 * failure, while the wrappers built on them catch everything.
 */
package com.kwai.network.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The non-throwing helpers pass any failure to AdLogger.report and return null.
 */
public class ReflectUtil {

    // Wrapper and primitive classes mapped to their primitive type, used when matching arguments.
    public static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap();

    /**
     * Pairs a value with the type it is matched by. A plain null argument gives a null type, and
     * Class.isAssignableFrom throws NullPointerException on null, so a null value must be passed
     * as a TypedArg.
     */
    public static class TypedArg<T> {
        public Class<? extends T> type;
        public T value;
    }

    static {
        // Both the wrapper and the primitive map to the primitive, so an Integer argument matches
        // an int parameter. int.class is not assignable from Integer.class, but both look up to
        // int.
        primitiveTypes.put(Boolean.class, Boolean.TYPE);
        primitiveTypes.put(Byte.class, Byte.TYPE);
        primitiveTypes.put(Character.class, Character.TYPE);
        primitiveTypes.put(Short.class, Short.TYPE);
        primitiveTypes.put(Integer.class, Integer.TYPE);
        primitiveTypes.put(Float.class, Float.TYPE);
        primitiveTypes.put(Long.class, Long.TYPE);
        primitiveTypes.put(Double.class, Double.TYPE);
        primitiveTypes.put(Boolean.TYPE, Boolean.TYPE);
        primitiveTypes.put(Byte.TYPE, Byte.TYPE);
        primitiveTypes.put(Character.TYPE, Character.TYPE);
        primitiveTypes.put(Short.TYPE, Short.TYPE);
        primitiveTypes.put(Integer.TYPE, Integer.TYPE);
        primitiveTypes.put(Float.TYPE, Float.TYPE);
        primitiveTypes.put(Long.TYPE, Long.TYPE);
        primitiveTypes.put(Double.TYPE, Double.TYPE);
    }

    /**
     * Searches the runtime class and then each superclass for a declared field, so private
     * inherited fields are found. Past Object it throws NoSuchFieldException, which is reported
     * and turned into null. A null obj fails the same way.
     */
    public static <T> T getField(Object obj, String str) {
        try {
            Class<?> cls = obj.getClass();
            Field declaredField = null;
            // Walk up the class hierarchy until the field is found.
            while (declaredField == null) {
                try {
                    declaredField = cls.getDeclaredField(str);
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    cls = cls.getSuperclass();
                }
                if (cls == null) {
                    throw new NoSuchFieldException();
                }
            }
            declaredField.setAccessible(true);
            return (T) declaredField.get(obj);
        } catch (Throwable th) {
            AdLogger.report(th);
            return null;
        }
    }

    public static <T> T invokeStaticSafe(Class<?> cls, String str, Object... objArr) {
        try {
            return (T) invokeStatic(cls, str, objArr);
        } catch (Throwable th) {
            AdLogger.report(th);
            return null;
        }
    }

    /**
     * Lookup starts at the object's runtime class, so a subclass override is found before the
     * superclass version.
     */
    public static <T> T invokeMethod(Object obj, String str, Object... objArr) {
        try {
            Method findMethod = findMethod(obj.getClass(), str, toParamTypes(objArr));
            return (T) findMethod.invoke(obj, unwrapArgs(objArr));
        } catch (Throwable th) {
            AdLogger.report(th);
            return null;
        }
    }

    /**
     * Class.forName loads and initializes the named class before the lookup. A missing class is
     * reported and gives null.
     */
    public static <T> T invokeStaticByName(String className, String methodName, Object... args) {
        try {
            return (T) invokeStatic(Class.forName(className), methodName, args);
        } catch (Throwable th) {
            AdLogger.report(th);
            return null;
        }
    }

    /**
     * Takes the first candidate in getDeclaredMethods order, which the platform leaves
     * unspecified, so when two overloads both accept the arguments the choice is not defined. Only
     * the superclass chain is searched, not interfaces.
     */
    public static Method findMethod(Class<?> cls, String methodName, Class<?>... clsArr) throws NoSuchMethodException {
        Method[] declaredMethods = cls.getDeclaredMethods();
        Method method = null;
        AdUtil.checkNotEmpty(methodName, "");
        int length = declaredMethods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Method candidate = declaredMethods[i];
            if (!candidate.getName().equals(methodName)) {
                i++;
            } else {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                boolean matches;
                if (parameterTypes == null) {
                    matches = clsArr == null || clsArr.length == 0;
                } else if (clsArr == null) {
                    matches = parameterTypes.length == 0;
                } else if (parameterTypes.length == clsArr.length) {
                    matches = true;
                    for (int paramIndex = 0; paramIndex < parameterTypes.length; paramIndex++) {
                        // No widening is applied. A Long argument against an int parameter fails,
                        // because the map gives long for one and int for the other.
                        if (!parameterTypes[paramIndex].isAssignableFrom(clsArr[paramIndex])) {
                            Map<Class<?>, Class<?>> map = primitiveTypes;
                            if (!map.containsKey(parameterTypes[paramIndex]) || !map.get(parameterTypes[paramIndex]).equals(map.get(clsArr[paramIndex]))) {
                                matches = false;
                                break;
                            }
                        }
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    method = candidate;
                    break;
                }
                i++;
            }
        }
        // The match is made accessible so private methods can be invoked. Without a match, the
        // search recurses into the superclass until none is left.
        if (method != null) {
            method.setAccessible(true);
            return method;
        } else if (cls.getSuperclass() != null) {
            return findMethod(cls.getSuperclass(), methodName, clsArr);
        } else {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Null or empty input returns null, which findMethod treats as no arguments.
     */
    public static Class<?>[] toParamTypes(Object... objArr) {
        if (objArr == null || objArr.length <= 0) {
            return null;
        }
        Class<?>[] clsArr = new Class[objArr.length];
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null || !(obj instanceof TypedArg)) {
                clsArr[i] = obj == null ? null : obj.getClass();
            } else {
                clsArr[i] = ((TypedArg<?>) obj).type;
            }
        }
        return clsArr;
    }

    /**
     * The method is invoked with a null receiver, so it must be static. An instance method would
     * make Method.invoke throw NullPointerException.
     */
    public static <T> T invokeStatic(Class<?> cls, String str, Object... objArr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (T) findMethod(cls, str, toParamTypes(objArr)).invoke(null, unwrapArgs(objArr));
    }

    /**
     * Null or empty input returns null, which Method.invoke accepts for a method with no
     * parameters. TypedArg wrappers are replaced by their values, in the same positions used for
     * matching.
     */
    public static Object[] unwrapArgs(Object... objArr) {
        if (objArr == null || objArr.length <= 0) {
            return null;
        }
        Object[] unwrapped = new Object[objArr.length];
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null || !(obj instanceof TypedArg)) {
                unwrapped[i] = obj;
            } else {
                unwrapped[i] = ((TypedArg) obj).value;
            }
        }
        return unwrapped;
    }
}
