/*
 * Wraps a type descriptor string together with its RawType and the TypeRef derived from it. The
 * result is a value object that compares and hashes by descriptor alone. A static initializer
 * builds shared tokens for the primitive types, void and OBJECT. It indexes the primitive and void
 * tokens by Class in PRIMITIVE_TYPES, so fromClass returns those instead of building new ones. For
 * any other class, fromClass derives a slash-separated descriptor and resolves its RawType. The
 * method method pairs a receiver token with return and argument tokens into a PreConnectDomInfo.
 */
package app.reflect3;

import constant.TypeRef;

import types.RawType;

import java.util.HashMap;
import java.util.Map;

public final class TypeToken2<T> {
    public final RawType typeInfo;
    public final String descriptor;
    public final TypeRef rawType;

    /**
     * Hashes only the descriptor, which matches equals, so two tokens built separately for the
     * same descriptor are equal and share a hash code.
     */
    @Override
    public int hashCode() { return descriptor.hashCode(); }

    public static final TypeToken2<Void> VOID;
    public static final TypeToken2<Integer> INT;
    public static final TypeToken2<Boolean> BOOLEAN;
    public static final TypeToken2<Long> LONG;
    public static final TypeToken2<Byte> BYTE;
    public static final TypeToken2<Short> SHORT;
    public static final TypeToken2<Character> CHAR;
    public static final TypeToken2<Float> FLOAT;
    public static final TypeToken2<Double> DOUBLE;
    public static final TypeToken2<Object> OBJECT;

    public static final Map<Class<?>, TypeToken2<?>> PRIMITIVE_TYPES;
    static {
        BOOLEAN = new TypeToken2<>(RawType.BOOLEAN.descriptor, RawType.BOOLEAN);
        BYTE = new TypeToken2<>(RawType.BYTE.descriptor, RawType.BYTE);
        CHAR = new TypeToken2<>(RawType.CHAR.descriptor, RawType.CHAR);
        DOUBLE = new TypeToken2<>(RawType.DOUBLE.descriptor, RawType.DOUBLE);
        FLOAT = new TypeToken2<>(RawType.FLOAT.descriptor, RawType.FLOAT);
        INT = new TypeToken2<>(RawType.INT.descriptor, RawType.INT);
        LONG = new TypeToken2<>(RawType.LONG.descriptor, RawType.LONG);
        SHORT = new TypeToken2<>(RawType.SHORT.descriptor, RawType.SHORT);
        VOID = new TypeToken2<>(RawType.VOID.descriptor, RawType.VOID);
        OBJECT = new TypeToken2<>(RawType.OBJECT.descriptor, RawType.OBJECT);
        // constructed but not kept in a field
        new TypeToken2<>(RawType.UNCACHED.descriptor, RawType.UNCACHED);
        // The map is filled only after every token above has been assigned, so none of its values
        // is null. OBJECT has no entry because Object.class is not primitive.
        PRIMITIVE_TYPES = new HashMap<>();
        PRIMITIVE_TYPES.put(boolean.class, BOOLEAN);
        PRIMITIVE_TYPES.put(byte.class, BYTE);
        PRIMITIVE_TYPES.put(char.class, CHAR);
        PRIMITIVE_TYPES.put(double.class, DOUBLE);
        PRIMITIVE_TYPES.put(float.class, FLOAT);
        PRIMITIVE_TYPES.put(int.class, INT);
        PRIMITIVE_TYPES.put(long.class, LONG);
        PRIMITIVE_TYPES.put(short.class, SHORT);
        PRIMITIVE_TYPES.put(void.class, VOID);
    }

    public TypeToken2(String descriptor, RawType typeInfo){
        // Both arguments are required; a null in either throws before any field is set.
        if (descriptor == null || typeInfo == null) throw new NullPointerException();
        this.descriptor = descriptor;
        this.typeInfo = typeInfo;
        this.rawType = TypeRef.forType(typeInfo);
    }

    @Override
    public boolean equals(Object other) { return other instanceof TypeToken2 && ((TypeToken2<?>) other).descriptor.equals(this.descriptor); }

    @SuppressWarnings("unchecked")
    public static <T> TypeToken2<T> fromClass(Class<T> type) {
        // Primitive classes come from the shared map, and void is included because void.class
        // reports itself as primitive. The cast is unchecked, but each key is paired with its own
        // token.
        if (type.isPrimitive())
            return (TypeToken2<T>) PRIMITIVE_TYPES.get(type);
        String desc = type.getName().replace('.', '/');
        if (!type.isArray())
            desc = 'L' + desc + ';';
        return new TypeToken2<>(desc, RawType.fromDescriptor(desc));
    }

    @Override
    public String toString(){
        return descriptor;
    }

    /**
     * Uses this token as the receiver. TypeTokenList copies the varargs array, so reusing that
     * array afterwards does not change the result.
     */
    public <R> PreConnectDomInfo<T, R> method(TypeToken2<R> ret, String name, TypeToken2<?>... args){
        return new PreConnectDomInfo<>(this, ret, name, new TypeTokenList(args));
    }
}
