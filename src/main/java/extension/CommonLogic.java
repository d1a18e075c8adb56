package extension;

import android.os.Handler;
import android.os.Looper;

/**
 * The logic an extension host shares: a main-thread handler whose messages go to the host.
 */
public class CommonLogic {
    public final Handler handler;

    public CommonLogic(ExtensionHost host) {
        handler = new Handler(Looper.getMainLooper(), msg -> {
            host.customHandleMessage(msg);
            return true;
        });
    }
}
