package com.kwai.network.core;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The ad SDK's small helpers: JSON puts, number parsing, argument checks and the message printer
 * behind ProtoMessage.toString (split out of GameConfigManager).
 */
public final class AdUtil {
    private AdUtil() {
    }

    /**
     * Returns 0 for null or for text that is not a decimal integer, such as "12a" or a value
     * beyond int range.
     */
    public static final int toIntOrZero(String value) {
        if (value != null) {
            try {
                Integer integer = Integer.valueOf(value);
                app.connection.Intrinsics.checkNotNullExpressionValue(integer, "Integer.valueOf(this)");
                return integer;
            } catch (Exception unused) {
            }
        }
        return 0;
    }

    /** The folder of the ad video cache, in the app's cache folder. */
    public static java.io.File getCacheDirectory(android.content.Context context) {
        return new java.io.File(context.getCacheDir(), "ad_video_cache");
    }

    /**
     * An empty value is only logged, not thrown, and is returned unchanged.
     */
    public static String checkNotEmpty(String value, String name) {
        if (TextUtils.isEmpty(value)) {
            AdLogger.logException(new NullPointerException(aegon.chrome.base.o_2.concat("Argument cannot be null ", name)));
        }
        return value;
    }

    public static void putInt(JSONObject jSONObject, String key, int value) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(key, value);
        } catch (Throwable unused) {
        }
    }

    public static void putLong(JSONObject jSONObject, String key, long value) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(key, value);
        } catch (Throwable unused) {
        }
    }

    public static void putObject(JSONObject jSONObject, String key, Object value) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(key, value);
        } catch (Throwable unused) {
        }
    }

    public static void putDouble(JSONObject jSONObject, String key, double value) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(key, value);
        } catch (Throwable unused) {
        }
    }

    public static void putString(JSONObject jSONObject, String key, String value) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(key, value);
        } catch (Throwable unused) {
        }
    }

    // Appends a readable dump of a message, map or value to out, indented by indent.
    public static void printField(String name, Object value, StringBuffer indent, StringBuffer out) throws IllegalAccessException,
            InvocationTargetException {
        // Null values print nothing. For a message, public non-static fields are printed, except
        // cachedSize and names starting or ending with "_". Repeated fields print one entry per
        // element. Properties with a "has" method returning true are also printed.
        if (value != null) {
            if (value instanceof ProtoMessage) {
                int indentLength = indent.length();
                // A null name prints the message's fields without an enclosing "name <" block and
                // without extra indentation.
                if (name != null) {
                    out.append(indent);
                    out.append(toSnakeCase(name));
                    out.append(" <\n");
                    indent.append("  ");
                }
                Class<?> type = value.getClass();
                for (Field field : type.getFields()) {
                    int modifiers = field.getModifiers();
                    String fieldName = field.getName();
                    // Modifier bit 1 is public and bit 8 is static.
                    if (!"cachedSize".equals(fieldName) && (modifiers & 1) == 1 && (modifiers & 8) != 8
                            && !fieldName.startsWith("_") && !fieldName.endsWith("_")) {
                        Class<?> fieldType = field.getType();
                        Object fieldValue = field.get(value);
                        // byte[] is printed as one quoted value rather than element by element.
                        if (fieldType.isArray() && fieldType.getComponentType() != byte.class) {
                            int length = fieldValue == null ? 0 : Array.getLength(fieldValue);
                            for (int i = 0; i < length; i++) {
                                printField(fieldName, Array.get(fieldValue, i), indent, out);
                            }
                        } else {
                            printField(fieldName, fieldValue, indent, out);
                        }
                    }
                }
                Method[] methods = type.getMethods();
                for (Method method : methods) {
                    String methodName = method.getName();
                    if (methodName.startsWith("set")) {
                        String propertyName = methodName.substring(3);
                        Method hasMethod;
                        try {
                            hasMethod = type.getMethod("has" + propertyName);
                        } catch (NoSuchMethodException e) {
                            continue;
                        }
                        if ((Boolean) hasMethod.invoke(value)) {
                            Method getMethod;
                            try {
                                getMethod = type.getMethod("get" + propertyName);
                            } catch (NoSuchMethodException e) {
                                continue;
                            }
                            printField(propertyName, getMethod.invoke(value), indent, out);
                        }
                    }
                }
                if (name != null) {
                    // Restores the caller's indentation, so nested calls cannot leave extra spaces
                    // behind.
                    indent.setLength(indentLength);
                    out.append(indent);
                    out.append(">\n");
                }
            } else if (value instanceof Map) {
                Map map = (Map) value;
                String fieldName = toSnakeCase(name);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    out.append(indent);
                    out.append(fieldName);
                    out.append(" <\n");
                    int indentLength = indent.length();
                    indent.append("  ");
                    printField("key", entry.getKey(), indent, out);
                    printField("value", entry.getValue(), indent, out);
                    indent.setLength(indentLength);
                    out.append(indent);
                    out.append(">\n");
                }
            } else {
                String fieldName = toSnakeCase(name);
                out.append(indent);
                out.append(fieldName);
                out.append(": ");
                if (value instanceof String) {
                    String text = (String) value;
                    // Non-URL strings longer than 200 characters are cut to 200 and marked with
                    // "[...]". Strings starting with "http" are never cut.
                    if (!text.startsWith("http") && text.length() > 200) {
                        text = text.substring(0, 200) + "[...]";
                    }
                    int length = text.length();
                    StringBuilder builder = new StringBuilder(length);
                    for (int i = 0; i < length; i++) {
                        char charAt = text.charAt(i);
                        if (charAt >= ' ' && charAt <= '~' && charAt != '"' && charAt != '\'') {
                            builder.append(charAt);
                        } else {
                            builder.append(String.format("\\u%04x", Integer.valueOf(charAt)));
                        }
                    }
                    String escaped = builder.toString();
                    out.append("\"");
                    out.append(escaped);
                    out.append("\"");
                } else if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    out.append('"');
                    for (int i = 0; i < bytes.length; i++) {
                        int unsigned = bytes[i] & 0xff;
                        // 92 is the backslash and 34 the double quote; both get a leading
                        // backslash. Other bytes outside 32 to 126 print as three octal digits,
                        // for example byte 10 prints as \012.
                        if (unsigned != 92 && unsigned != 34) {
                            if (unsigned < 32 || unsigned >= 127) {
                                out.append(String.format("\\%03o", Integer.valueOf(unsigned)));
                                continue;
                            }
                        } else {
                            out.append('\\');
                        }
                        out.append((char) unsigned);
                    }
                    out.append('"');
                } else {
                    out.append(value);
                }
                out.append("\n");
            }
        }
    }

    public static final String adProcessTag(String tag) {
        app.connection.Intrinsics.checkNotNullParameter(tag, "$this$adProcessTagPrefix");
        return "AdProcess-" + tag;
    }

    /**
     * Lower-cases the first character and puts an underscore before each later upper-case one. For
     * example, "launchCost" becomes "launch_cost" and "URL" becomes "u_r_l".
     */
    public static String toSnakeCase(String name) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            char charAt = name.charAt(i);
            if (i != 0) {
                if (Character.isUpperCase(charAt)) {
                    buffer.append('_');
                    charAt = Character.toLowerCase(charAt);
                }
            } else {
                charAt = Character.toLowerCase(charAt);
            }
            buffer.append(charAt);
        }
        return buffer.toString();
    }
}
