package app.hooks;

/**
 * Native hooks report through a Callback: info lines and the failure of a hook.
 */
public final class HookRegistry {

    private HookRegistry() {
    }

    public interface Callback {
        void i(String tag, String message);

        void onError(String tag, Throwable throwable);
    }
}
