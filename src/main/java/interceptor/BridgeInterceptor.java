package interceptor;

import com.velbeno.gifshow.Gsons;

import game.config.ServiceLocator;

/**
 * Turns a bridge call's JSON params into the type a bridge function's parameter asks for.
 */
public class BridgeInterceptor implements ServiceLocator {
    @Override
    public <T> T getService(String json, Class<T> type) {
        return Gsons.gson.fromJson(json, type);
    }
}
