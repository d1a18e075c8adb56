package app.util7;

import com.velbeno.bugly.CrashReporter;

import jsonreader.JsonReader2;
import jsonreader.JsonToken2;

public class BooleanAdapter {
    /**
     * Case-insensitive. Any other value is reported to CrashReporter, but parsing still goes on.
     */
    public static void checkBooleanString(String str) {
        if (!"true".equalsIgnoreCase(str) && !"false".equalsIgnoreCase(str)) {
            CrashReporter.logException("解析 Boolean 类型的字段遇到不合法的 true 或者 false (" + str + ")");
        }
    }

    public static boolean readElementBoolean(com.google.gson.i_2 element) {
        if (element instanceof com.google.gson.m_2) {
            return readPrimitiveBoolean((com.google.gson.m_2) element);
        }
        return element.b();
    }

    public static boolean readPrimitiveBoolean(com.google.gson.m_2 primitive) {
        // Only primitives whose a holds a String are checked before conversion.
        if (primitive.a instanceof String) {
            checkBooleanString(primitive.p());
        }
        return primitive.b();
    }

    public static boolean readBoolean(JsonReader2 jsonReader2, boolean defaultValue) {
        JsonToken2 token = jsonReader2.peek();
        // A JSON null is consumed and yields defaultValue.
        if (token == JsonToken2.NULL) {
            jsonReader2.nextNull();
            return defaultValue;
        } else if (token == JsonToken2.STRING) {
            String value = jsonReader2.nextString();
            checkBooleanString(value);
            // After reporting, parseBoolean turns any string but "true", such as "yes", into
            // false.
            return Boolean.parseBoolean(value);
        } else {
            return jsonReader2.nextBoolean();
        }
    }
}
