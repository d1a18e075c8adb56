package app.reflect3;

import com.velbeno.gifshow.zygote.push.api.PushApiService;

/**
 * Keeps the push service once the token binder has created it, so later binds reuse it.
 */
public final class PushApiHolder {
    public static PushApiService service;

    private PushApiHolder() {
    }
}
