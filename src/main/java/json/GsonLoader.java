/*
 * Kotlin zero-argument function that builds the shared Gson through GsonProvider and falls back to
 * a plain new Gson() if building throws anything.
 */
package json;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonLoader extends Lambda<Gson> implements Function0<Gson> {

    @Override
    public final Gson invoke() {
        Gson gson;
        try {
            GsonProvider provider = new GsonProvider();
            gson = provider.buildGson();
        } catch (Throwable e) {
            gson = new Gson();
        }
        return gson;
    }

    public GsonLoader() {
        // Arity 0 matches Function0.
        super(0);
    }

    public static final GsonLoader INSTANCE = new GsonLoader();
}
