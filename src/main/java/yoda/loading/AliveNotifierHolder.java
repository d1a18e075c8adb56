package yoda.loading;

import app.yoda.log.BridgeLogger;
import io.reactivex.functions.Consumer;
import model.LoadingRes;

/**
 * A loading resource whose download or unpack failed goes back to "NONE", so the next run tries it
 * again.
 */
public final class AliveNotifierHolder implements Consumer<Throwable> {
    public final LoadingRes info;

    public AliveNotifierHolder(LoadingRes info) {
        this.info = info;
    }

    @Override
    public void accept(Throwable error) {
        info.status = "NONE";
        LoadingCacheManager.mCachedLoadingResInfo.put(info.md5, info);
        BridgeLogger.INSTANCE.logThrowable(error);
    }
}
