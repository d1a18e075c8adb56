/*
 * Logs "patch success." for each File it receives and ignores the file itself; the stateless
 * INSTANCE is shared.
 */
package app.offline;

import io.reactivex.functions.Consumer;
import app.yoda.log.BridgeLogger;

import java.io.File;

public final class PatchSuccessConsumer<T> implements Consumer {
    public static final PatchSuccessConsumer INSTANCE = new PatchSuccessConsumer<>();

    @Override
    public void accept(Object o) {
        File file = (File) o;
        BridgeLogger.INSTANCE.logInfo("patch success.");
    }
}
