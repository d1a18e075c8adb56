/*
 * Error callback for a hot-start request, built with the request's flags and mode. A first
 * non-backup attempt schedules one retry. A later attempt may query the CDN downgrade state and,
 * when it is not a backup request, schedules HotStartRefreshTask, which loads backup hosts for
 * modes 0 and 1. Trace for mode 0: the first failure retries with isFirstAttempt false, and the
 * second failure starts the backup host fetch.
 */
package app.coldstart;

import app.cdn.CdnDowngrade;
import app.config4.DowngradeConfig;
import app.config4.DowngradeFetchTask;
import app.config4.DowngradeResultConsumer;
import app.errors.DefaultErrorConsumer;
import app.feed.FeedDowngrade;
import logging.DownloadLogger;
import schedulers.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class HotStartErrorHandler<T> implements Consumer<Throwable> {

    public final boolean isBackupRequest;
    public final boolean isFirstAttempt;
    public final int mode;

    public HotStartErrorHandler(boolean backupRequest, boolean firstAttempt, int requestMode) {
        isBackupRequest = backupRequest;
        isFirstAttempt = firstAttempt;
        mode = requestMode;
    }

    @Override
    public void accept(Throwable throwable) {
        DownloadLogger.INSTANCE.infoWithTag("HotConfigManager", "HotConfigManager", "request hot start error", throwable.getMessage());

        throwable.toString();
        HotStartConfigManager manager = HotStartConfigManager.instance;

        if (!isBackupRequest && isFirstAttempt) {// 非backup请求且初次请求，则重新请求热启动配置
            AppSchedulers.async.scheduleDirect(new HotStartRetryTask(this.mode));
        }

        // Fetches the CDN downgrade config on the io scheduler and delivers the result on the main
        // thread. It also passes along whether a local downgrade is already active.
        if (!isFirstAttempt && CdnDowngrade.enabled) {//非初次请求则查询降级
            DowngradeConfig coreInstance = FeedDowngrade.getLocalConfig();
            boolean isLocalDowngrade = coreInstance != null && coreInstance.isDowngrade();
            Observable.fromCallable(new DowngradeFetchTask<>(CdnDowngrade.repository)).subscribeOn(AppSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(new DowngradeResultConsumer<>(isLocalDowngrade, "cdn"), DefaultErrorConsumer.INSTANCE);
        }

        manager.getClass();
        if (!isBackupRequest && !isFirstAttempt) {
            AppSchedulers.async.scheduleDirect(new HotStartRefreshTask(this.mode));
        }
    }
}
