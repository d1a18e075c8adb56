/*
 * Serializes objects to JSON with a Gson that is built on first use and then reused. The lazy
 * delegate runs GsonFactory.invoke, which starts from the shared GsonProvider instance and adds a
 * FunctionResult type adapter. toJson returns "" for a null input and for a null result, so
 * callers never receive null.
 */
package app.json2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.yoda.kernel.bridge.FunctionResultGsonAdapter;

import java.util.Objects;

import bridge.FunctionResult;
import json.GsonProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonUtils {

    public static final JsonUtils INSTANCE = null;
    /**
     * Kotlin's default lazy mode is synchronized, so GsonFactory runs once even when the first
     * calls arrive together; later calls reuse the same Gson.
     */
    public static final Lazy gson$delegate =
            LazyKt.lazy(GsonFactory.INSTANCE);

    public static final String toJson(Object obj) {
        // Returning early means a null argument neither forces the lazy Gson to be built nor
        // reaches Gson at all.
        if (obj == null) return "";
        String jsonStr = ((Gson) gson$delegate.getValue()).toJson(obj);
        return jsonStr != null ? jsonStr : "";
    }

    public static final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonFactory INSTANCE = new GsonFactory();

        public GsonFactory() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            GsonProvider placeholder = GsonProvider.placeholder;
            Gson gson = GsonProvider.getGson();
            Objects.requireNonNull(gson);
            // newBuilder copies the shared instance's settings into a new builder, so the adapter
            // is added only to the Gson created here and the shared Gson stays as it was.
            GsonBuilder builder = gson.newBuilder();
            builder.registerTypeAdapter(FunctionResult.class, new FunctionResultGsonAdapter());
            return builder.create();
        }
    }
}
