/*
 * Runs one of two actions chosen by an int mode fixed at construction. Mode 0 appends the shared
 * BelleLorRetryTransformer to the ExtensionRegistry.extensions list, and any other mode clears
 * SessionHolder.sessionId to an empty string. The two constants are the only instances created
 * here.
 */
package app.bellelor;

import app.devinfo.SessionHolder;
import app.network2.ExtensionRegistry;
import app.network2.SessionPageInfo;

import com.google.common.base.Preconditions;

import java.util.List;

public final class ListenerRegistrationTask implements Runnable {
    public static final ListenerRegistrationTask REGISTER_TRANSFORMER = new ListenerRegistrationTask(0);
    public static final ListenerRegistrationTask RESET_SESSION_ID = new ListenerRegistrationTask(1);
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    List<SessionPageInfo> transformers = ExtensionRegistry.extensions;
                    // checkNotNull throws before the add if the singleton is null, so no null
                    // entry reaches the list.
                    SessionPageInfo transformer = Preconditions.checkNotNull(BelleLorRetryTransformer.INSTANCE);
                    transformers.add(transformer);
                    return;
                }
            // Every mode except 0 lands here, not just 1.
            default:
                SessionHolder.sessionId = "";
                return;
        }
    }

    public ListenerRegistrationTask(int type) {
        this.mode = type;
    }
}
