/*
 * Tracks offline web packages by hyId and drives requesting, downloading, unzipping and installing
 * them, mostly on one named background scheduler. Two concurrent maps hold the request records and
 * the installed match records. The match records are written through to database tables of the
 * LoadingRepository, and every change to either map is announced to the registered listeners.
 * requestOfflinePackageInfo checks which installed packages are still on disk and sends that list
 * to the update API, then feeds each returned package info through PackageInfoUpdateFunction.
 * handleNetRequestInfo turns one request record into a full or patch download followed by loading,
 * and ends with a success or failure report. Every subscription is kept through addDisposable, and
 * the last request and success timestamps supply the timing fields of the success report.
 */
package app.offline;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import app.api3.ApiCallback;
import app.device2.DeviceUtils;
import app.hybrid.HybridInfo;
import app.hybrid.PackageList;
import app.hybrid.ResponseInfo;
import app.hybrid.report.HybridLoadResult;
import app.hybrid.report.HybridStartupReport;
import app.hybrid.report.HybridUpdateReport;
import app.offline.db.OfflinePackage;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import app.offline.db.OfflinePackageRequestInfo;
import app.offline.db.OfflinePackageRequestInfoDaoImpl;
import app.offlinecache.OfflineResourceManager;
import app.sdk.params.CommonParamsAdapter;
import app.yoda.loading.LoadingRepository;
import app.yoda.log.BridgeLogger;
import bridge.WebEventDispatcher;
import app.download.DownloadCanceller;
import app.download.DownloadRequest;
import env.AppEnvInfo;
import event.EventBus;
import executor.NamedThreadExecutor;
import monitor.MonitorHelper;
import download.DownloadResult;
import app.perf.block.AzerothSchedulers;
import session.LoadEventStat;
import store.CacheStore;
import log.upload.ApkDownloader;
import util.StringHelper;

import com.kwai.middleware.azeroth.net.response.AzerothApiError;
import com.kwai.middleware.skywalker.utils.NetworkUtils;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaError;
import com.kwai.yoda.YodaInitConfig;
import com.kwai.yoda.api.YodaApiService;
import com.kwai.yoda.offline.OfflinePackageHandler$getManifestContentMap$typeToken$1;
import com.kwai.yoda.offline.OfflinePackageHandlerListener;
import com.kwai.yoda.offline.OfflinePackageResponseUpdatedEvent;
import com.kwai.yoda.offline.OfflinePackageWebEvent;
import com.kwai.yoda.util.GsonHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public class OfflinePackageHandler {
  /**
   * Container for every subscription the handler starts; addDisposable swaps in a new one once
   * this one has been disposed.
   */
  public CompositeDisposable disposables;
  /**
   * Request records keyed by hyId. updateRequestInfo only replaces entries here, while
   * removeRequestInfo also deletes the database row.
   */
  public final ConcurrentHashMap<String, OfflinePackageRequestInfo> requestInfoMap;
  /**
   * Installed package records keyed by hyId. loadMatchInfo fills it, and the scan in
   * requestOfflinePackageInfo drops entries whose files are gone.
   */
  public final ConcurrentHashMap<String, OfflinePackage> matchInfoMap;
  /**
   * Scheduler on the executor named yoda_offline. The constructor's load, the package scan,
   * download post-processing and package handling are moved onto it.
   */
  public Scheduler scheduler;
  public List<OfflinePackageHandlerListener> listeners;
  /**
   * Minimum gap, in SystemClock.elapsedRealtime milliseconds, between two package info requests,
   * read once from the init config.
   */
  public final long requestIntervalMs;
  /**
   * Elapsed realtime of the latest request attempt, stamped before the request is sent. It stays 0
   * until the first attempt.
   */
  public long lastRequestTime;
  /**
   * Elapsed realtime of the latest successful API response, used for updateTime in the success
   * report.
   */
  public long lastSuccessTime;
  /**
   * Database access used by every insert and delete of records; it is assigned in the constructor
   * before any subscription can use it.
   */
  public LoadingRepository storage;
  public OfflinePackageHandler(YodaInitConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");
    disposables = new CompositeDisposable();

    requestInfoMap = new ConcurrentHashMap<>();
    matchInfoMap = new ConcurrentHashMap<>();

    Scheduler from = Schedulers.from(new NamedThreadExecutor("yoda_offline", 0));
    Intrinsics.checkNotNullExpressionValue(from, "Schedulers.from(\n    Ela\u2026ORITY_IMMEDIATE\n    )\n  )");
    scheduler = from;

    listeners = new ArrayList<>();

    requestIntervalMs = config.getRequestConfigTimeInterval();

    Yoda yoda = Yoda.get();
    Intrinsics.checkNotNullExpressionValue(yoda, "Yoda.get()");
    LoadingRepository yodaStorage = yoda.getYodaStorage();
    Intrinsics.checkNotNullExpressionValue(yodaStorage, "Yoda.get().yodaStorage");
    storage = yodaStorage;

    // Network changes are only observed when offline packages are enabled at construction time;
    // each change goes to AppStartConsumer and errors go to ErrorLogConsumer2.
    if (isOfflineEnabled()) {
      Disposable networkChangedDisposable = AppEnvInfo.INSTANCE.observeNetworkChanges()
          .subscribe(new AppStartConsumer(this), ErrorLogConsumer2.INSTANCE);

      addDisposable(networkChangedDisposable);
    }

    if (isOfflineEnabled()) {

      // Loading the stored records runs through MatchInfoLoader on the offline scheduler, not the
      // constructing thread. Each result goes to MatchInfoLogConsumer, errors only to
      // ThrowableLogConsumer, and CacheInitAction runs with the config only on normal completion.
      Observable fromCallable = Observable
          .fromCallable(new MatchInfoLoader(this));

      final Scheduler scheduler = this.scheduler;
      Observable loadInfoDisposable = fromCallable.subscribeOn(scheduler);

      final CacheInitAction cacheInitAction = new CacheInitAction(this, config);

      addDisposable(loadInfoDisposable.subscribe(new MatchInfoLogConsumer(this), ThrowableLogConsumer.INSTANCE, cacheInitAction));
    }
  }

  /**
   * In RxJava, adding to a disposed CompositeDisposable disposes the added item at once. A fresh
   * container is therefore created first, so a subscription added after a dispose stays live. A
   * null argument is ignored.
   */
  public final void addDisposable(Disposable disposable) {
    if (disposable == null) {
      return;
    }
    if (this.disposables.isDisposed()) {
      this.disposables = new CompositeDisposable();
    }
    this.disposables.add(disposable);
  }

  /**
   * Removes both records for hyId in a fixed order. First the match record goes from memory and
   * database, with onMatchInfoUpdated. Then the request record goes from map and database, with
   * onRequestInfoUpdated. The database steps assert they are off the main thread, so callers must
   * use a background thread.
   */
  public final void removeRequestInfo(String hyId) {
    removeMatchInfo(hyId);

    this.requestInfoMap.remove(hyId);
    LoadingRepository lp = this.storage;
    if (lp == null) {
      Intrinsics.throwUninitializedPropertyAccessException("storage");
      throw null;
    }

    OfflinePackageRequestInfoDaoImpl requestInfoDao =
            (OfflinePackageRequestInfoDaoImpl) lp.database.requestDatabase.requestInfoDao();
    // Room throws here when called on the main thread, before anything is deleted.
    requestInfoDao.database.assertNotMainThread();
    sqlite.FrameworkSQLiteStatement statement = requestInfoDao.deleteByHyIdAdapter.acquire();
    statement.delegate.bindString(1, hyId);
    requestInfoDao.database.beginTransaction();
    // If the delete throws, the transaction ends without being marked successful, so SQLite rolls
    // it back. The statement is released and the error propagates, so listeners are not notified.
    try {
      statement.executeUpdateDelete();
      requestInfoDao.database.setTransactionSuccessful();
    } catch (Throwable e) {
      requestInfoDao.database.endTransaction();
      requestInfoDao.deleteByHyIdAdapter.release(statement);
      throw e;
    }
    requestInfoDao.database.endTransaction();
    room.SharedSQLiteStatement deleteStatement = requestInfoDao.deleteByHyIdAdapter;
    // Room's shared statement can be reused only after its lock flag is cleared. Clearing it here
    // for the cached statement lets the next delete by hyId reuse it.
    if (statement == deleteStatement.cachedStatement) {
      deleteStatement.lock.set(false);
    }

    // Listeners are told after the database change has committed, so a listener that reads the
    // request record by hyId finds it gone.
    final Iterator<OfflinePackageHandlerListener> iterator = this.listeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onRequestInfoUpdated(hyId);
    }
  }

  /**
   * Removes the match record from memory, deletes its row in a transaction off the main thread,
   * then calls onMatchInfoUpdated on each listener. If the delete fails, the memory entry is
   * already gone but listeners are not told.
   */
  public final void removeMatchInfo(String hyId) {
    this.matchInfoMap.remove(hyId);

    LoadingRepository lp = this.storage;
    if (lp != null) {
      Intrinsics.checkNotNullParameter(hyId, "hyId");
      OfflinePackageMatchInfoDaoImpl matchInfoDao = (OfflinePackageMatchInfoDaoImpl) lp.database.matchInfoDao();
      matchInfoDao.database.assertNotMainThread();
      sqlite.FrameworkSQLiteStatement statement = matchInfoDao.deleteByHyIdAdapter.acquire();
      statement.delegate.bindString(1, hyId);
      matchInfoDao.database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        matchInfoDao.database.setTransactionSuccessful();
      } catch (Throwable e) {
        matchInfoDao.database.endTransaction();
        matchInfoDao.deleteByHyIdAdapter.release(statement);
        throw e;
      }
      matchInfoDao.database.endTransaction();
      room.SharedSQLiteStatement deleteStatement = matchInfoDao.deleteByHyIdAdapter;
      if (statement == deleteStatement.cachedStatement) {
        deleteStatement.lock.set(false);
      }

      final Iterator<OfflinePackageHandlerListener> iterator = this.listeners.iterator();
      while (iterator.hasNext()) {
        iterator.next().onMatchInfoUpdated(hyId);
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("storage");
      throw null;
    }
  }

  /**
   * Returns a cold Observable that, on subscription, turns a downloaded request record into an
   * installed match record. It copies the package fields, reads the manifest and measures the
   * package directory. It then stores the record in memory and in the database, notifies listeners
   * and points the offline cache at the directory. No scheduler is set, so the subscriber's thread
   * runs all of this and must not be the main thread.
   */
  public final Observable<DownloadResult> loadMatchInfo(final OfflinePackageRequestInfo requestInfo, boolean fullInstall) {
    String s = new StringBuilder("Start to load match info ").append(requestInfo.hyId).toString();
    final boolean isFullInstall = fullInstall;
    BridgeLogger.INSTANCE.logInfo(s);

    Observable fromCallable = Observable.fromCallable(new Callable() {
      @Override
      public Object call() {
        Intrinsics.checkNotNullParameter(requestInfo, "requestInfo");
        final String hyId = requestInfo.hyId;
        OfflinePackage offlinePackage = new OfflinePackage(hyId);

        final OfflinePackage matchInfo = offlinePackage;
        matchInfo.loadType = requestInfo.loadType;
        matchInfo.domainFileMap = requestInfo.domainFileMap;
        matchInfo.version = requestInfo.version;
        matchInfo.packageType = requestInfo.packageType;
        matchInfo.isImportant = requestInfo.isImportant;

        final String hyId2 = requestInfo.hyId;

        // A LinkedHashMap keeps the manifest's key order. A missing, empty or unparsable manifest
        // leaves it empty, and the record is still stored, with no file entries.
        final Map<String, ResponseInfo> responseInfoMap = new LinkedHashMap<>();

        final File manifestFile = getManifestFile(hyId2);

        if (manifestFile == null || !manifestFile.exists()) {
          String s = aegon.chrome.base.ConcatHelper.concat("The ", hyId2, " manifest file is null or empty.");
          BridgeLogger.INSTANCE.logDebug(s);
        } else {
          String contentStr = kotlin.io.FilesKt.readText(manifestFile, kotlin.text.Charsets.UTF_8);

          if (contentStr.length() == 0) {
            String s = aegon.chrome.base.ConcatHelper.concat("The ", hyId2, " manifest file is null or empty.");
            BridgeLogger.INSTANCE.logDebug(s);
          } else {

            // The type token gives Gson the generic map type. Because putAll comes after the
            // parse, a parse failure is only logged and nothing is merged.
            final Type typeToken = new OfflinePackageHandler$getManifestContentMap$typeToken$1().getType();
            try {
              Object parsed = GsonHelper.fromJsonType(contentStr, typeToken);
              Intrinsics.checkNotNullExpressionValue(parsed, "GsonHelper.fromJson<Map<St\u2026>>(contentStr, typeToken)");
              Map parsedMap = (Map) parsed;
              responseInfoMap.putAll(parsedMap);
            } catch (Throwable e) {
              BridgeLogger.INSTANCE.logThrowable(e);
            }
          }
        }

        matchInfo.fileInfoMap = responseInfoMap;
        // Example: loadMatchInfo(info, true) stores installMode 2, and loadMatchInfo(info, false)
        // stores 1.
        matchInfo.installMode = isFullInstall ? 2 : 1;
        String packageHyId = requestInfo.hyId;
        Intrinsics.checkNotNullParameter(packageHyId, "hyId");
        // Builds the same path as getPackageDir inline, filesDir/yoda_offline_package/<hyId>,
        // creating missing directories so size and file count are taken from a directory that
        // exists.
        File file = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
        if (!file.exists()) {
          file.mkdirs();
        }

        File file2 = new File(file, packageHyId);

        if (!file2.exists()) {
          file2.mkdirs();
        }

        matchInfo.size = androidx.navigation.fragment.b_2.sizeOf(file2);
        matchInfo.fileCount = androidx.navigation.fragment.b_2.countFiles(file2);

        OfflinePackageHandler handler2 = OfflinePackageHandler.this;
        // The map is updated before the database insert, so getMatchInfo already returns the new
        // record even if the insert then throws.
        handler2.matchInfoMap.put(matchInfo.hyId, matchInfo);
        LoadingRepository lp = handler2.storage;
        if (lp != null) {
          OfflinePackageMatchInfoDaoImpl matchInfoDao = (OfflinePackageMatchInfoDaoImpl) lp.database.matchInfoDao();
          matchInfoDao.database.assertNotMainThread();
          matchInfoDao.database.beginTransaction();
          // If the insert throws, the finally block ends the transaction without
          // setTransactionSuccessful, so the row is rolled back and listeners are not notified.
          try {
            matchInfoDao.insertAdapter.insert(matchInfo);
            matchInfoDao.database.setTransactionSuccessful();
          } finally {
            matchInfoDao.database.endTransaction();
          }

          final Iterator<OfflinePackageHandlerListener> iterator = handler2.listeners.iterator();
          while (iterator.hasNext()) {
            iterator.next().onMatchInfoUpdated(matchInfo.hyId);
          }
          // The offline cache is pointed at the absolute package directory with the request's
          // version only after the record is stored and announced.
          OfflineResourceManager manager = OfflineResourceManager.INSTANCE;
          String cacheHyId = requestInfo.hyId;
          String absolutePath = file2.getAbsolutePath();
          Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
          manager.updateOfflineCache(cacheHyId, absolutePath, requestInfo.version);

          return new DownloadResult();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("storage");
          throw null;
        }
      }
    });

    // These hooks only log start, each emitted result and errors; they do not change what the
    // stream emits.
    Consumer consumer = DownloadStartLogConsumer.INSTANCE;

    Observable startActionObservable = fromCallable.doOnSubscribe(consumer);

    consumer = DownloadSuccessLogConsumer.INSTANCE;
    startActionObservable = startActionObservable.doOnNext(consumer);
    consumer = DownloadErrorLogConsumer.INSTANCE;
    startActionObservable = startActionObservable.doOnError(consumer);

    Intrinsics.checkNotNullExpressionValue(startActionObservable, "Observable.fromCallable \u2026(\"download error.\")\n    }");
    return startActionObservable;
  }

  /**
   * Looks only at the Wi-Fi network. It returns true just when a ConnectivityManager is available
   * and its Wi-Fi NetworkInfo reports connected, so mobile data alone gives false.
   */
  public boolean isNetworkConnected() {
    final ConnectivityManager networkManager = NetworkUtils.getConnectivityManager(
            AppEnvInfo.INSTANCE.getContext());

    NetworkInfo networkInfo = null;
    if (networkManager != null) {
      try {
        networkInfo = networkManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      } catch (Exception e) {
        // A failed lookup counts as not connected.
      }
    }

    return networkInfo != null && networkInfo.isConnected();
  }

  /**
   * Synchronized, so two callers cannot both pass the interval check: requestOfflinePackageInfo
   * stamps lastRequestTime before returning. Returns false when offline packages are disabled or
   * the interval has not passed; otherwise it starts a request and returns true.
   */
  public synchronized boolean tryRequestPackageInfo() {
    if (!isOfflineEnabled()) {
      return false;
    } else if (!isRequestIntervalElapsed()) {
      return false;
    } else {
      requestOfflinePackageInfo();
      return true;
    }
  }

  /**
   * The gap must be strictly greater than the interval. Example: with an interval of 60000 and
   * lastRequestTime 100000, the result is false at 160000 and true at 160001. While
   * lastRequestTime is 0, it is true once uptime exceeds the interval.
   */
  public final boolean isRequestIntervalElapsed() {
    return SystemClock.elapsedRealtime() - this.lastRequestTime <= this.requestIntervalMs ? false : true;

  }

  /**
   * The enable flag is read from the current Yoda config on every call, so the constructor and
   * each request see the latest value. A missing config passes null to MonitorHelper.isTrue.
   */
  public final boolean isOfflineEnabled() {
    Yoda yoda = Yoda.get();
    Intrinsics.checkNotNullExpressionValue(yoda, "Yoda.get()");
    YodaInitConfig config = yoda.getConfig();
    return MonitorHelper.isTrue(config != null ? Boolean.valueOf(config.enableOfflinePackage()) : null);
  }

  /**
   * Checks the installed packages and asks the update API for newer versions. The disk check and
   * JSON build run on the offline scheduler, the API callback runs on the main thread, and
   * returned package infos are processed in parallel back on the offline scheduler.
   */
  public void requestOfflinePackageInfo() {
    BridgeLogger.INSTANCE.logInfo("Start to request offline package info.");

    // Stamped before anything else, so the interval check counts attempts, including ones that
    // later fail.
    this.lastRequestTime = SystemClock.elapsedRealtime();

    CommonParamsAdapter adapter = AppEnvInfo.INSTANCE.getCommonParamsAdapter();
    // The ISLP flag is read once on the calling thread and captured for the later API call.
    final boolean isH5IslpEnabled = adapter.isH5IslpEnabled();
    Objects.requireNonNull(adapter.commonParams);

    // The scan removes entries from matchInfoMap while iterating over it. ConcurrentHashMap
    // iterators allow this without a ConcurrentModificationException.
    Observable<List<HybridInfo>> infoObservable = Observable.fromCallable(new Callable() {
      @Override
      public Object call() {
        OfflinePackageHandler handler = OfflinePackageHandler.this;

        ArrayList existPackageList = new ArrayList();
        ArrayList exportList = new ArrayList();

        // Drop match infos whose package files are gone; collect the others.
        for (Map.Entry<String, OfflinePackage> infoPair : handler.matchInfoMap.entrySet()) {
          final String hyId = infoPair.getKey();
          final OfflinePackage item = infoPair.getValue();
          // getPackageDir creates the directory when it is absent, and getManifestFile returns
          // null only when the directory still does not exist. The manifest file's existence
          // therefore normally decides validity.
          final File packageDir = getPackageDir(hyId);
          final File manifestFile = getManifestFile(hyId);

          boolean isCurrent;

          if (!packageDir.exists() || manifestFile == null || !manifestFile.exists()) {
            isCurrent = false;
          } else {
            isCurrent = true;
          }

          if (!isCurrent) {
            String s = aegon.chrome.base.ConcatHelper.concat("The ", hyId, " package is invalid.");
            BridgeLogger.INSTANCE.logInfo(s);
            // The match record of an invalid package is removed. Its request record is reset
            // through refreshStatus unless its status is DOWNLOADING, which leaves a running
            // download's record untouched.
            handler.removeMatchInfo(hyId);
            OfflinePackageRequestInfo requestInfo = handler.getRequestInfo(hyId);
            if (requestInfo != null && !Intrinsics.areEqual(requestInfo.status, "DOWNLOADING")) {
              requestInfo.refreshStatus();
              handler.updateRequestInfo(requestInfo);
            }

            // The removal is reported as a CLEAN hy event with zero size and timings and the
            // message that the package or manifest is missing.
            Intrinsics.checkNotNullParameter(item, "item");
            final String pkgHyId = item.hyId;
            final int pkgVersion = item.version;
            final int pkgLoadType = item.loadType;

            final ArrayList events = new ArrayList();

            final LoadEventStat hyEventStat = new LoadEventStat("hy");
            final HybridStartupReport hyStartUpReport = new HybridStartupReport();

            hyStartUpReport.size = 0L;
            hyStartUpReport.updateTime = 0L;
            hyStartUpReport.startUpTime = 0L;
            hyStartUpReport.downloadCost = 0L;
            hyEventStat.setValue((Object)hyStartUpReport);
            final HybridLoadResult hyLoadResult = new HybridLoadResult();
            hyLoadResult.hyId = pkgHyId;
            hyLoadResult.version = String.valueOf(pkgVersion);
            hyLoadResult.resultType = "CLEAN";
            hyLoadResult.loadType = String.valueOf(pkgLoadType);
            hyLoadResult.isPatch = false;
            hyLoadResult.errorMessage = "The package or manifest file was not exists";
            hyEventStat.setDimension((Object)hyLoadResult);
            hyEventStat.setEventClientTimeStamp(System.currentTimeMillis());
            events.add(hyEventStat);
            DeviceUtils.filterSampledEvents(events);
          } else {
            // Only packages that pass the check are sent to the server, each as its hyId and
            // installed version.
            existPackageList.add(new HybridInfo(hyId, item.version));

            final HybridUpdateReport hyEvent = new HybridUpdateReport();
            hyEvent.hyId = item.hyId;
            hyEvent.hyVersion = item.version;
            hyEvent.resultType = "AVAILABLE";
            hyEvent.size = item.size;
            hyEvent.loadType = item.loadType;

            exportList.add(hyEvent);
          }
        }

        // Health check event
        final long hyTimestamp = System.currentTimeMillis();
        final ArrayList hyEvents = new ArrayList();
        final LoadEventStat hyEventStat = new LoadEventStat("hy_check");
        final HybridLoadResult hyLoadResult = new HybridLoadResult();
        hyLoadResult.resultType = "HEALTH_CHECK";
        hyEventStat.setDimension((Object)hyLoadResult);
        hyEventStat.setEventClientTimeStamp(hyTimestamp);
        hyEvents.add(hyEventStat);

        // One check event per available package.
        if (exportList.isEmpty() ^ true) {
          // isEmpty() ^ true is a plain negation. All events in this batch share hyTimestamp, and
          // both return paths hand the batch to filterSampledEvents and return the same list.
          final ArrayList reports = exportList;

          if (reports != null) {
            for (HybridUpdateReport report : (Iterable<HybridUpdateReport>) reports) {
              final LoadEventStat hyUpdateEventStat = new LoadEventStat("hy_check");
              final HybridStartupReport startUpReport = new HybridStartupReport();
              startUpReport.size = report.size;
              hyUpdateEventStat.setValue((Object)startUpReport);
              final HybridLoadResult updateLoadResult = new HybridLoadResult();
              updateLoadResult.hyId = report.hyId;
              updateLoadResult.version = String.valueOf(report.hyVersion);
              updateLoadResult.resultType = report.resultType;
              updateLoadResult.loadType = String.valueOf(report.loadType);
              hyUpdateEventStat.setDimension((Object)updateLoadResult);
              hyUpdateEventStat.setEventClientTimeStamp(hyTimestamp);
              hyEvents.add(hyUpdateEventStat);
            }
            DeviceUtils.filterSampledEvents(hyEvents);
            return existPackageList;
          }
        }

        DeviceUtils.filterSampledEvents(hyEvents);
        return existPackageList;
      }
    });

    // In RxJava the subscribeOn closest to the source decides where it runs, so the scan and the
    // flatMap run on the offline scheduler. The later subscribeOn(ioThread) does not move them.
    Observable requestObservable = ((Observable)infoObservable)
            .subscribeOn(this.scheduler)
            .flatMap(
                     new Function() {

                       @Override
                       public final Object apply(final Object packageList) {
                         Intrinsics.checkNotNullParameter(packageList, "packageList");

                         // If serialization fails, the request is still sent with "[]", so the
                         // server sees no installed packages.
                         String packageListJson;
                         try {
                           packageListJson = GsonHelper.toJson(packageList);
                         } catch (Exception e) {
                           BridgeLogger.INSTANCE.logThrowable(e);
                           packageListJson = "[]";
                         }

                         Yoda yoda = Yoda.get();
                         Intrinsics.checkNotNullExpressionValue(yoda, "Yoda.get()");
                         YodaApiService apiService = yoda.getYodaApi().apiServiceLazy.getValue();
                         final boolean isIslpEnable = isH5IslpEnabled;
                         final String packageListStr = packageListJson;

                         Intrinsics.checkNotNullExpressionValue(
                                 packageListStr, "packageListJson");

                         return apiService.getOfflinePackageUpdate(isIslpEnable, false, packageListStr);
                       }
                     });


    // observeOn delivers the API result and errors on the main thread, so every
    // InfoRequestCallback method runs there.
    Observable subscriber = requestObservable.subscribeOn(AzerothSchedulers.Companion.ioThread())
            .observeOn(AzerothSchedulers.Companion.mainThread());

    // Callback for the update API. On success it starts processing the returned package infos, on
    // start it notifies listeners, and on failure it only logs.
    class InfoRequestCallback extends ApiCallback<PackageList> {

      @Override
      public void onApiSuccess(PackageList response) {
        Intrinsics.checkNotNullParameter(response, "result");

        // Recorded before anything else on success. The success report uses it for updateTime.
        lastSuccessTime = SystemClock.elapsedRealtime();

        BridgeLogger bridgeLog = BridgeLogger.INSTANCE;
        bridgeLog.logInfo("Request offline package info success.");

        OfflinePackageHandler handler = OfflinePackageHandler.this;
        // Enablement is checked again at response time. When it is off, or the info list is null
        // or empty, nothing is processed, but the response event is still posted below.
        if (handler.isOfflineEnabled()) {
          Collection inf = response.infoList;
          int empty = (inf == null || inf.isEmpty()) ? 1 : 0;
          if (empty == 0) {
            bridgeLog.logInfo("Start to send offline package to handler.");
            // Each package info is mapped through PackageInfoUpdateFunction on parallel rails of
            // the offline scheduler, and sequential() merges them back. UpdateAllPackagesAction
            // runs after every item has completed. An error from any item goes to
            // PatchErrorLogConsumer and ends the whole batch, so the completion action is skipped.
            handler.addDisposable(
                            Flowable.fromIterable(inf)
                                    .parallel()
                                    .runOn(handler.scheduler)
                                    .map(new PackageInfoUpdateFunction(handler))
                                    .sequential()
                                    .subscribe(UpdateInfoLogger.INSTANCE,
                                            PatchErrorLogConsumer.INSTANCE,
                                            new UpdateAllPackagesAction(handler))
            );
          }
        }

        EventBus.post(new OfflinePackageResponseUpdatedEvent(response));
        Yoda yoda = Yoda.get();
        Intrinsics.checkNotNullExpressionValue(yoda, "Yoda.get()");
        // Only the first successful response sets firstOfflineRequestSuccessTime; later responses
        // leave it unchanged.
        if (yoda.getInitSDKInfo().firstOfflineRequestSuccessTime == null) {
          Yoda yodaObject = Yoda.get();
          Intrinsics.checkNotNullExpressionValue(yodaObject, "Yoda.get()");
          yodaObject.getInitSDKInfo().firstOfflineRequestSuccessTime = System.currentTimeMillis();
        }

      }

      @Override
      public void onApiStart(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // Listeners hear about the request when the API subscription starts, before any response.
        final Iterator<OfflinePackageHandlerListener> iterator = OfflinePackageHandler.this.listeners.iterator();
        while (iterator.hasNext()) {
          iterator.next().onStartRequestNetInfo();
        }
      }

      @Override
      public void onApiFail(AzerothApiError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        BridgeLogger.INSTANCE.logThrowable(e);
      }
    }

    // subscribeWith returns the callback itself; its disposable is kept so disposing the handler's
    // container also cancels the pending request.
    addDisposable(((InfoRequestCallback) subscriber.subscribeWith(new InfoRequestCallback())).getDisposable());
  }

  /**
   * Returns filesDir/yoda_offline_package/<hyId>, creating it and the root when absent. A failed
   * mkdirs is not reported, so the returned directory may still be missing.
   */
  public static final File getPackageDir(final String hyId) {
    Intrinsics.checkNotNullParameter(hyId, "hyId");
    File file = new File(getOfflineRootDir(), hyId);
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  public static final File getOfflineRootDir() {
    File file = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * Returns <package dir>/_manifest_.json without creating or checking the file. It returns null
   * only when the package directory could not be created.
   */
  public static final File getManifestFile(final String hyId) {
    Intrinsics.checkNotNullParameter(hyId, "hyId");
    File dir = getPackageDir(hyId);
    if (!dir.exists()) {
      return null;
    }
    return new File(dir, "_manifest_.json");
  }

  /**
   * Returns filesDir/yoda_offline_package/zip/<hyId>, creating the directories and an empty file
   * when missing. An IOException from createNewFile is rethrown unchecked, so callers are not
   * forced to handle it.
   */
  public static final File getZipFile(String hyId) {
    try {
      Intrinsics.checkNotNullParameter(hyId, "hyId");
      File offlineRootDir = getOfflineRootDir();
      File file = new File(offlineRootDir, "zip");
      if (!file.exists()) {
        file.mkdirs();
      }

      File result = new File(file, hyId);

      if (!result.exists()) {
        result.createNewFile();
      }
      return result;
    } catch (Throwable e) {
      // rethrow always throws, and the throw keyword only satisfies the compiler's need for a
      // result here.
      throw rethrow(e);
    }
  }

  /**
   * Same layout as getZipFile under a patch directory, filesDir/yoda_offline_package/patch/<hyId>.
   * Here the IOException from createNewFile is declared.
   */
  public static final File getPatchFile(String hyId) throws IOException {
    Intrinsics.checkNotNullParameter(hyId, "hyId");
    File offlineRootDir = getOfflineRootDir();
    File file2 = new File(offlineRootDir, "patch");

    if (!file2.exists()) {
      file2.mkdirs();
    }

    File file = new File(file2, hyId);

    if (!file.exists()) {
      file.createNewFile();
    }

    return file;
  }

  /**
   * ZipTargetFileCallable first resolves, and creates if needed, the zip target for hyId. The file
   * is then downloaded from packageUrl with the request's md5, and results are moved onto the
   * offline scheduler.
   */
  public final Observable<File> downloadFullPackage(final OfflinePackageRequestInfo info) {
    String s = new StringBuilder("Start to download full package ")
            .append(info.hyId).toString();
    BridgeLogger.INSTANCE.logInfo(s);
    final OfflinePackageRequestInfo requestInfo = info;
    Observable fromCallable = Observable.fromCallable(new ZipTargetFileCallable(requestInfo));

    Observable downloadObservable = fromCallable.flatMap(new Function() {
      @Override
      public final Object apply(final Object value) {

        File targetFile = (File) value;
        Intrinsics.checkNotNullParameter(targetFile, "targetFile");
        Observable downloadObservable2 = downloadPackageFile(requestInfo.packageUrl, targetFile, requestInfo.md5, requestInfo);
        return downloadObservable2.observeOn(scheduler);
      }
    });
    Intrinsics.checkNotNullExpressionValue(downloadObservable, "Observable.fromCallable \u2026serveOn(schedulers)\n    }");
    return downloadObservable;
  }

  /**
   * Wraps one downloader task in an Observable that emits the checked target file. Checks run in
   * order: empty parent path, empty file name, empty URL, then a missing downloader. Each failed
   * check ends the stream with an error before any download starts.
   */
  public final Observable<File> downloadPackageFile(final String url, final File targetFile, final String md5, final OfflinePackageRequestInfo requestInfo) {
    Observable baseObservable = Observable.create(new ObservableOnSubscribe() {

      @Override
      public final void subscribe(ObservableEmitter emitter) throws IOException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        File targetParent = targetFile.getParentFile();
        // A target with no parent directory leaves the path empty, which the first check rejects
        // as PARAMETER_ERROR.
        String zipPath = "";
        String parentPath = zipPath;
        if (targetParent != null) {
          parentPath = targetParent.getAbsolutePath();
          if (parentPath == null) {
            parentPath = zipPath;
          }
        }

        zipPath = parentPath;
        String zipName = targetFile.getName();
        int isEmpty;
        if (parentPath.length() == 0) {
          isEmpty = 1;
        } else {
          isEmpty = 0;
        }

        if (isEmpty != 0) {
          emitter.onError(new YodaError("PARAMETER_ERROR", "The offline package folder or filename is null or empty", null, 4, null));
        } else {
          Intrinsics.checkNotNullExpressionValue(zipName, "zipName");
          if (zipName.length() == 0) {
            isEmpty = 1;
          } else {
            isEmpty = 0;
          }

          if (isEmpty != 0) {
            emitter.onError(new YodaError("PARAMETER_ERROR", "The offline package folder or filename is null or empty", null, 4, null));
          } else {

            if (url.length() == 0) {
              isEmpty = 1;
            } else {
              isEmpty = 0;
            }

            if (isEmpty != 0) {
              emitter.onError(new YodaError("PARAMETER_ERROR", "The download url is null or empty", null, 4, null));
            } else {

              DownloadCanceller downloader = AppEnvInfo.downloader;

              if (downloader == null) {
                emitter.onError(new YodaError("STATE_ERROR", "The downloader hasn't init.", null, 4, null));
              } else {
                File parentDir;

                boolean parentExists;

                parentDir = targetFile.getParentFile();
                parentExists = MonitorHelper.isTrue(parentDir != null ? Boolean.valueOf(parentDir.exists()) : null);

                if (!parentExists) {
                  parentDir = targetFile.getParentFile();
                  if (parentDir != null) {
                    parentDir.mkdirs();
                  }
                }

                // An existing target for which y_2.g returns true with the md5 is reused: the
                // stream emits a cost of 0 and completes without downloading. Any other existing
                // file is deleted and recreated empty before the download starts.
                if (targetFile.exists()) {
                  if (app.connection.y_2.g(md5, targetFile)) {
                    String s = StringHelper.appendToString(new StringBuilder("The "), requestInfo.hyId,
                            " md5 is equal, no need to download again.");
                    BridgeLogger.INSTANCE.logInfo(s);
                    emitter.onNext(0L);
                    emitter.onComplete();
                    return;
                  }

                  androidx.navigation.fragment.b_2.deleteRecursively(targetFile);
                  targetFile.createNewFile();
                }

                OfflinePackageRequestInfo requestInfo2 = requestInfo;
                final DownloadRequest downloadQuery = new DownloadRequest();
                downloadQuery.setUrl(url);
                downloadQuery.dir = zipPath;
                downloadQuery.filename = zipName;
                // Resume is allowed only when loadType is 2; every other load type downloads
                // without resume.
                downloadQuery.allowResume = requestInfo2.loadType == 2;
                downloadQuery.tag = "yoda_offline_package";
                String s;
                // Task priority.
                if (requestInfo2.isImportant) {
                  CacheStore cacheStore = AppEnvInfo.cacheStore;
                  int priority = 0;
                  if (cacheStore != null) {
                    // The priority defaults to 0 when the cache store or the stored value is
                    // missing. Only 1 selects init_download and any other value selects enqueue,
                    // while non-important packages get pre_download.
                    Integer configured = cacheStore.getValue(null, "yoda_offline_download_priority", Integer.TYPE, 0);

                    if (configured != null) {
                      priority = configured.intValue();
                    }
                  }
                  if (priority == 1) {
                    s = "init_download";
                  } else {
                    s = "enqueue";
                  }
                  downloadQuery.cacheMode = s;
                } else {
                  downloadQuery.cacheMode = "pre_download";
                }
                s = "hyid";
                String s2 = requestInfo.hyId;
                Intrinsics.checkNotNullParameter(s2, "value");
                // The headers map is created on first use, and the hyid header carries the package
                // id with the download request.
                if (downloadQuery.headers == null) {
                  downloadQuery.headers = new LinkedHashMap();
                }

                if (downloadQuery.headers != null) {
                  downloadQuery.headers.put(s, s2);
                }

                // PackageDownloadListener forwards the task's cost, cancellation or failure to
                // this emitter, so the stream ends only through the downloader's callbacks.
                downloader.startDownload(downloadQuery, new PackageDownloadListener(zipName, emitter));
              }
            }
          }
        }
      }
    });
    // The md5 check runs on the offline scheduler. The emitted cost, either from the downloader or
    // 0 from the reuse path, is stored in requestInfo.downloadCostTime.
    Observable downloadObservable = baseObservable.
            observeOn(this.scheduler).
            map(new DownloadMd5CheckFunction<>(targetFile, md5, requestInfo));
    Consumer consumer = DownloadTaskStartConsumer.INSTANCE;
    Observable startObservable = downloadObservable.doOnSubscribe(consumer);

    consumer = DownloadTaskSuccessConsumer.INSTANCE;
    startObservable = startObservable.doOnNext(consumer);

    consumer = DownloadTaskErrorConsumer.INSTANCE;
    startObservable = startObservable.doOnError(consumer);

    return startObservable;
  }

  /**
   * Unzipping happens in UnzipPackageCallable when the returned Observable is subscribed. No
   * scheduler is set here, so the subscriber's thread does the file work.
   */
  public final Observable<File> unzipPackage(final OfflinePackageRequestInfo requestInfo) {
    String s = new StringBuilder("Start to unzip net package ")
            .append(requestInfo.hyId).toString();
    BridgeLogger.INSTANCE.logInfo(s);
    final Callable unzipCallable = new UnzipPackageCallable(requestInfo);
    Observable unzipObservable = Observable.fromCallable(unzipCallable);
    Consumer consumer = UnzipStartConsumer.INSTANCE;
    Observable startActionObservable = unzipObservable.doOnSubscribe(consumer);

    consumer = UnzipSuccessConsumer.INSTANCE;
    startActionObservable = startActionObservable.doOnNext(consumer);

    consumer = UnzipErrorConsumer.INSTANCE;
    startActionObservable = startActionObservable.doOnError(consumer);

    return startActionObservable;
  }

  /**
   * Returns null when no installed record exists for hyId.
   */
  public final OfflinePackage getMatchInfo(final String hyId) {
    Intrinsics.checkNotNullParameter(hyId, "hyId");
    return this.matchInfoMap.get(hyId);
  }

  public final OfflinePackageRequestInfo getRequestInfo(final String hyId) {
    Intrinsics.checkNotNullParameter(hyId, "hyId");
    return this.requestInfoMap.get(hyId);
  }

  /**
   * Replaces the record under its hyId in memory and notifies listeners. Unlike removeRequestInfo,
   * it writes nothing to the database itself.
   */
  public final void updateRequestInfo(final OfflinePackageRequestInfo requestInfo) {
    this.requestInfoMap.put(requestInfo.hyId, requestInfo);
    final Iterator<OfflinePackageHandlerListener> iterator = this.listeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onRequestInfoUpdated(requestInfo.hyId);
    }
  }

  /**
   * Downloads a full (type 1) or patch (type 2) package, then reports the outcome.
   */
  public final void handleNetRequestInfo(final OfflinePackageRequestInfo requestInfo) {

    String s = new StringBuilder("Start to handle net request info ")
            .append(requestInfo.hyId).toString();
    BridgeLogger.INSTANCE.logInfo(s);

    OfflinePackage matchInfo = this.matchInfoMap.get(requestInfo.hyId);
    // The installed version is captured before the update starts, so the hybrid-updated event can
    // report old and new versions; it is 0 when nothing is installed.
    final int oldVersion = matchInfo != null ? matchInfo.version : 0;

    // Wrapping the record in just(...).flatMap picks the pipeline at subscription time on the
    // offline scheduler. An exception thrown for an unknown package type becomes a stream error
    // and reaches the error consumer below instead of escaping this method.
    Observable just = Observable.just(requestInfo).flatMap(new Function() {

      @Override
      public Object apply(final Object it) throws YodaError {
        Intrinsics.checkNotNullParameter((OfflinePackageRequestInfo) it, "it");
        int packageType = requestInfo.packageType;

        Observable resultObservable;
        // Example: packageType 3 throws PARAMETER_ERROR with the message Unknown package type 3.
        if (packageType != 1) {
          if (packageType != 2) {
            StringBuilder message = new StringBuilder("Unknown package type ");
            throw new YodaError("PARAMETER_ERROR", message.append(requestInfo.packageType).toString(), null, 4, null);
          } else {
            OfflinePackageRequestInfo info = requestInfo;
            // A shared flag starts true and is handed to the failure step and the refresh step.
            // The final map builds the Boolean patch result from it.
            kotlin.jvm.internal.Ref.BooleanRef bool = new kotlin.jvm.internal.Ref.BooleanRef();
            bool.element = true;

            String s = new StringBuilder("Start to download patch package ").append(info.hyId).toString();
            BridgeLogger.INSTANCE.logInfo(s);

            final Observable fromCallable = Observable.fromCallable(new PatchFileCallable(info));
            Observable base = fromCallable.observeOn(OfflinePackageHandler.this.scheduler);
            PatchDownloadFunction patchDownloadMap = new PatchDownloadFunction(OfflinePackageHandler.this, info);
            base = base.flatMap(patchDownloadMap);
            Observable downloadObservable = base;
            Intrinsics.checkNotNullExpressionValue(downloadObservable, "Observable.fromCallable \u2026chInfo.md5, info)\n      }");
            final PatchPackageFunction patchMap = new PatchPackageFunction(OfflinePackageHandler.this, info);
            Observable downloadPatchObservable = downloadObservable.flatMap(patchMap);
            final PatchFailureFunction composeAction = new PatchFailureFunction(OfflinePackageHandler.this, bool, info);
            // Errors from fetching or applying the patch go to PatchFailureFunction, which
            // supplies the Observable the chain continues with.
            Observable installPatch = downloadPatchObservable.onErrorResumeNext((Function)composeAction);
            final PackageLoadFunction2 patchComposeFunction = new PackageLoadFunction2(OfflinePackageHandler.this, info);
            Observable downloadObservable2 = installPatch.flatMap(patchComposeFunction);
            final PackageRefreshFunction patchLoadAction = new PackageRefreshFunction(OfflinePackageHandler.this, info, bool);
            Observable defaultAction = downloadObservable2.flatMap(patchLoadAction);
            final ElementExtractFunction resultEmit = new ElementExtractFunction<>(bool);
            resultObservable = defaultAction.map(resultEmit);
            Intrinsics.checkNotNullExpressionValue(resultObservable, "downloadPatchPackage(inf\u2026{\n        isPatch\n      }");

            return resultObservable;
          }
        } else {
          Observable downloadObservable = OfflinePackageHandler.this.downloadFullPackage(requestInfo);
          resultObservable = downloadObservable.flatMap(
                  new PostPatchFunction(OfflinePackageHandler.this, requestInfo));
          downloadObservable = resultObservable.flatMap(new PackageLoadFunction(OfflinePackageHandler.this, requestInfo));

          // The full-package path maps its result through AlwaysFalseFunction to produce the patch
          // flag.
          return downloadObservable.map(AlwaysFalseFunction.INSTANCE);
        }
      }
    });

    Disposable mapDisposable = just.subscribeOn(this.scheduler)
            .subscribe(new Consumer() {
              @Override
              public void accept(Object value) {
                Boolean isPatchResult = (Boolean) value;
                OfflinePackageHandler handler = OfflinePackageHandler.this;
                Intrinsics.checkNotNullExpressionValue(isPatchResult, "it");
                boolean isPatch = isPatchResult;
                // The record is marked DOWNLOADED and stored before any notification, so listeners
                // and pages that react to the events read the final state.
                requestInfo.status = "DOWNLOADED";
                handler.updateRequestInfo(requestInfo);
                String notifyLog = StringHelper.appendToString(new StringBuilder().append("Notify "), requestInfo.hyId, " is updated.");
                BridgeLogger.INSTANCE.logInfo(notifyLog);
                String hyId = requestInfo.hyId;
                int version = requestInfo.version;
                Yoda yoda = Yoda.get();
                Intrinsics.checkNotNullExpressionValue(yoda, "Yoda.get()");
                long lastRequestTimestamp = yoda.getLastRequestTimestamp();
                HybridUpdatedPayload payload = new HybridUpdatedPayload(hyId, oldVersion, version, lastRequestTimestamp);
                // Web pages receive hybrid-updated as JSON with hyId, old version, new version and
                // the last request timestamp.
                WebEventDispatcher.getInstance().dispatch(null, "hybrid-updated", GsonHelper.toJson(payload), false);
                EventBus.post(new OfflinePackageWebEvent(requestInfo));
                String reportHyId = requestInfo.hyId;
                int reportVersion = requestInfo.version;
                long downloadCostTime = requestInfo.downloadCostTime;
                int loadType = requestInfo.loadType;
                Intrinsics.checkNotNullParameter(reportHyId, "hyId");
                // The size is measured on filesDir/yoda_offline_package/<hyId>, which is created
                // when missing.
                File filesDir = AppEnvInfo.INSTANCE.getContext().getFilesDir();
                File rootDir = new File(filesDir, "yoda_offline_package");
                if (!rootDir.exists()) {
                  rootDir.mkdirs();
                }
                File packageDir = new File(rootDir, reportHyId);
                if (!packageDir.exists()) {
                  packageDir.mkdirs();
                }
                long size = androidx.navigation.fragment.b_2.sizeOf(packageDir);
                long requestTime = handler.lastRequestTime;
                long successTime = handler.lastSuccessTime;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long updateTime = 0L;
                long startUpTime;
                // Both durations are clamped at 0. Example: lastRequestTime 5000, lastSuccessTime
                // 5800 and now 9000 give startUpTime 4000 and updateTime 3200; a success time
                // after now leaves updateTime 0.
                if (elapsedRealtime < 0L) {
                  startUpTime = 0L;
                } else {
                  startUpTime = elapsedRealtime > requestTime ? elapsedRealtime - requestTime : 0L;
                  if (elapsedRealtime > successTime) {
                    updateTime = elapsedRealtime - successTime;
                  }
                }
                ArrayList events = new ArrayList();
                LoadEventStat hyEventStat = new LoadEventStat("hy");
                HybridStartupReport startupReport = new HybridStartupReport();
                startupReport.size = size;
                startupReport.updateTime = updateTime;
                startupReport.startUpTime = startUpTime;
                startupReport.downloadCost = downloadCostTime;
                hyEventStat.setValue((Object) startupReport);
                HybridLoadResult loadResult = new HybridLoadResult();
                loadResult.hyId = reportHyId;
                loadResult.version = String.valueOf(reportVersion);
                loadResult.resultType = "SUCCESS";
                loadResult.loadType = String.valueOf(loadType);
                loadResult.isPatch = isPatch;
                loadResult.errorMessage = null;
                hyEventStat.setDimension((Object) loadResult);
                hyEventStat.setEventClientTimeStamp(System.currentTimeMillis());
                events.add(hyEventStat);
                DeviceUtils.filterSampledEvents(events);
              }
            }, new Consumer() {
              @Override
              public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                OfflinePackageHandler handler = OfflinePackageHandler.this;
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                YodaError error;
                // Any non-YodaError is wrapped as UNKNOWN with the original as its cause, so
                // toResultType and getMessage can be used for every failure.
                if (throwable instanceof YodaError) {
                  error = (YodaError) throwable;
                } else {
                  error = new YodaError("UNKNOWN", null, throwable, 2, null);
                }
                // The record is reset through refreshStatus and stored again. The failure report
                // carries zero sizes and timings, isPatch false, and the error's result type and
                // message.
                requestInfo.refreshStatus();
                handler.updateRequestInfo(requestInfo);
                String hyId = requestInfo.hyId;
                int version = requestInfo.version;
                String resultType = error.toResultType();
                String message = error.getMessage();
                int loadType = requestInfo.loadType;
                ArrayList events = new ArrayList();
                LoadEventStat hyEventStat = new LoadEventStat("hy");
                HybridStartupReport startupReport = new HybridStartupReport();
                startupReport.size = 0L;
                startupReport.updateTime = 0L;
                startupReport.startUpTime = 0L;
                startupReport.downloadCost = 0L;
                hyEventStat.setValue((Object) startupReport);
                HybridLoadResult loadResult = new HybridLoadResult();
                loadResult.hyId = hyId;
                loadResult.version = String.valueOf(version);
                loadResult.resultType = resultType;
                loadResult.loadType = String.valueOf(loadType);
                loadResult.isPatch = false;
                loadResult.errorMessage = message;
                hyEventStat.setDimension((Object) loadResult);
                hyEventStat.setEventClientTimeStamp(System.currentTimeMillis());
                events.add(hyEventStat);
                DeviceUtils.filterSampledEvents(events);
              }
            });
    addDisposable(mapDisposable);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked at run time, so the original throwable is thrown
    // unchanged. The RuntimeException return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
