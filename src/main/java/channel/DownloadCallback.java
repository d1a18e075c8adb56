package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The download engine's log sink where its logs are not kept (slow devices, player logs
 * abandoned): each line is dropped.
 */
public final class DownloadCallback implements Function2<Integer, byte[], Unit> {
    public static final DownloadCallback INSTANCE = new DownloadCallback();

    private DownloadCallback() {
    }

    @Override
    public Unit invoke(Integer level, byte[] line) {
        return Unit.INSTANCE;
    }
}
