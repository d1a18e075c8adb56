package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.ApiResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the backend's answers into {@link ApiResponse}: the result code, error message and error
 * url come from the answer's top-level "result", "error_msg" and "error_url", and the body is the
 * whole answer read by the next converter (Gson) as the type the service names, or its text for
 * String. A service that names String itself gets the answer's text too. Other types are left to
 * the next converter.
 */
public final class JsonConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        if (getRawType(type) != ApiResponse.class) {
            return null;
        }
        final Type bodyType = type instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) type) : Object.class;
        final Converter<ResponseBody, ?> bodyConverter = bodyType == Void.class
                ? null : retrofit.nextResponseBodyConverter(this, bodyType, annotations);
        return new Converter<ResponseBody, ApiResponse<?>>() {
            @Override
            public ApiResponse<?> convert(ResponseBody value) throws IOException {
                String text = value.string();
                JsonElement element = JsonParser.parseString(text);
                JsonObject json = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                // A String body is the answer's own text, for callers that parse it themselves.
                Object body = bodyType == String.class ? text : bodyConverter == null
                        ? null : bodyConverter.convert(ResponseBody.create(value.contentType(), text));
                return new ApiResponse<>(body, intOf(json, "result"), stringOf(json, "error_msg"),
                        stringOf(json, "error_url"), 0L, 0L);
            }
        };
    }

    private static int intOf(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsInt() : 0;
    }

    private static String stringOf(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** A String body is sent as its text, in the type the call's Content-Type header names. */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return value -> RequestBody.create(null, (String) value);
    }
}
