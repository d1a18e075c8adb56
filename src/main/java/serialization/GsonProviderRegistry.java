package serialization;

import com.velbeno.gifshow.Gsons;

/**
 * Holds the Gson provider of the web layer; until another is set it gives the app's shared Gson.
 */
public final class GsonProviderRegistry {
    private volatile GsonProvider mProvider = () -> Gsons.gson;

    public static final class Holder {
        public static final GsonProviderRegistry INSTANCE = new GsonProviderRegistry();
    }

    public GsonProvider getProvider() {
        return mProvider;
    }
}
