/*
 * Builds the app's configured Gson and exposes one lazily created instance of it. getGson triggers
 * GsonLoader once, which calls buildGson on a new provider, so on that path only the four built-in
 * number adapters apply.
 */
package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.middleware.skywalker.gson.adapter.DoubleTypeAdapter;
import com.kwai.middleware.skywalker.gson.adapter.IntegerTypeAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GsonProvider {

    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still build only one
     * instance.
     */
    public static final Lazy gsonLazy = LazyKt.lazy(GsonLoader.INSTANCE);

    public static final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    public Map<Type, Object> typeAdapters;

    public final Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Double.class, new DoubleTypeAdapter());
        builder.registerTypeAdapter(Double.TYPE, new DoubleTypeAdapter());
        builder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        builder.registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
        // Extra adapters from typeAdapters are registered after the number adapters.
        Iterator<Map.Entry<Type, Object>> iterator = this.typeAdapters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Type, Object> entry = iterator.next();
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        // Fields without SerializedName map to snake case; for example, totalDuration becomes
        // total_duration.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // NaN and the infinities are written out instead of raising an error, and characters such
        // as < and = are not HTML-escaped.
        builder.serializeSpecialFloatingPointValues();
        builder.disableHtmlEscaping();
        return builder.create();
    }

    public GsonProvider() {
        this.typeAdapters = new HashMap<>();
    }

    public static final GsonProvider placeholder = null;
}
