/*
 * Reads JSON booleans leniently from Gson readers, elements and primitives. A string value that is
 * not true or false is reported to the crash logger instead of failing the parse.
 */
package app.util7;

import com.velbeno.bugly.CrashReporter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class BooleanAdapter {
    public static void checkBooleanString(String str) {
        // The comparison ignores case, so "TRUE" passes. A value such as "yes" is only logged,
        // never thrown.
        if (!"true".equalsIgnoreCase(str) && !"false".equalsIgnoreCase(str)) {
            CrashReporter.logException("解析 Boolean 类型的字段遇到不合法的 true 或者 false (" + str + ")");
        }
    }

    public static boolean readElementBoolean(com.google.gson.JsonElement element) {
        if (element instanceof com.google.gson.JsonPrimitive) {
            return readPrimitiveBoolean((com.google.gson.JsonPrimitive) element);
        }
        return element.getAsBoolean();
    }

    public static boolean readPrimitiveBoolean(com.google.gson.JsonPrimitive primitive) {
        if (primitive.isString()) {
            checkBooleanString(primitive.getAsString());
        }
        return primitive.getAsBoolean();
    }

    /**
     * A JSON null consumes the token and yields defaultValue. A string is checked and then parsed,
     * so "yes" is logged and gives false. Any other token goes to nextBoolean, which throws if it
     * is not a boolean.
     */
    public static boolean readBoolean(JsonReader jsonReader2, boolean defaultValue) throws IOException {
        JsonToken token = jsonReader2.peek();
        if (token == JsonToken.NULL) {
            jsonReader2.nextNull();
            return defaultValue;
        } else if (token == JsonToken.STRING) {
            String value = jsonReader2.nextString();
            checkBooleanString(value);
            return Boolean.parseBoolean(value);
        } else {
            return jsonReader2.nextBoolean();
        }
    }

    /** True only for a non-null TRUE; a missing value counts as false. */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
