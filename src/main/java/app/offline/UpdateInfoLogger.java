/*
 * Stateless logger that writes one info line with the package id for each HybridPackage it
 * receives, with one shared INSTANCE provided.
 */
package app.offline;

import app.hybrid.HybridPackage;
import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

public final class UpdateInfoLogger<T> implements Consumer<HybridPackage> {
    public static final UpdateInfoLogger INSTANCE = new UpdateInfoLogger<>();

    @Override
    public void accept(HybridPackage it) {
        BridgeLogger.INSTANCE.logInfo(new StringBuilder("Update offline package info - ").append(it.hyId).toString());
    }
}
