/*
 * Each DownloadTask turns a DownloadRequest into a configured ResourceDownloadTask and wraps it,
 * exposing that task's state, progress and controls. The constructor copies the request's settings
 * and fills in defaults for the save directory, file name, business type and pre-download
 * priority. It pushes all of these into the wrapped task and registers a ResourceDownloadCallback
 * bound to this object. schedule() sends the task to the DownloadDispatcher, either through its
 * queue or for immediate dispatch, depending on the task type. The on* methods pass each lifecycle
 * event to the registered DownloadListeners and, depending on the notification-visibility bits, to
 * the single StateController listener. BizConfig is a separate serializable holder of business
 * metadata.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import annotation.JsonField;

import app.state2.StateController;
import app.state2.StateListener;

import com.kwai.video.hodor.BaseTaskInfo;
import com.kwai.video.hodor.ResourceDownloadTask;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadReceiver;
import com.velbeno.download.InstallCallListener;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.hardware.AppContextHolder;
import fileutil.FileUtils2;

/**
 * Serializable snapshot of request settings plus a transient wrapped task; almost every state,
 * progress and control method dereferences mHodorDownloadTask without a null check, so the wrapped
 * task must exist before they are called.
 */
public class DownloadTask implements Serializable {
  private static final long serialVersionUID = -7092669850073266500L;
  /**
   * Used by schedule() to enqueue or dispatch, and by isWaiting(), which locks on this object
   * while it reads waitingTasks.
   */
  private final DownloadDispatcher mDownloadDispatcher;

  public static final boolean DEBUG = false;
  /** 仅WIFI下载任务在无WIFI时失败的错误码 */
  public static int WIFI_REQUIRED_ERROR_CODE = -1911;

  /**
   * Shared by all tasks; resume() posts the onResumed callback through it when isSyncCallback is
   * false, so that callback runs on the main thread.
   */
  public static Handler sUIHandler = new Handler(Looper.getMainLooper());
  /**
   * Computed once by DownloadRequest.generateId(), passed as a string to the ResourceDownloadTask
   * constructor, and returned by getId() when the cache key is not numeric.
   */
  private int mHodorId;
  public boolean mIsContinue;
  private String mBizType;
  private String mSubBizType;
  /**
   * Transient, so it is not serialized and is null on a deserialized instance; resume() is the
   * only method here that checks it for null.
   */
  public transient ResourceDownloadTask mHodorDownloadTask;
  private String mUrl;
  private int mAllowedNetworkTypes;
  private String mDestinationDir;
  private String mDestinationFileName;
  /**
   * Copy-on-write, so each on* loop iterates a snapshot: a listener added or removed during a
   * callback does not change the current dispatch. Being transient, its initializer does not run
   * on deserialization, which leaves it null.
   */
  public transient List<DownloadListener> mDownloadListeners = new CopyOnWriteArrayList<>();
  private String mExtraMessage;
  private String mCustomExtension;
  /**
   * Bit flags. Value 1 lets updateNotification call onToggled; value 2 enables onSelected in
   * onCompleted and onStateChanged in onPending. For example, 3 enables both and 0 sends nothing
   * to StateController.
   */
  private int mNotificationVisibility;
  /**
   * When true, onCompleted runs the install flow for files whose name ends in .apk.
   */
  private boolean mWakeInstallApk;
  private int mRetries = 3;
  /**
   * Applied only when positive. The connect timeout is multiplied by 1000 before it reaches
   * setConnectTimeoutMs; the read timeout is passed through unchanged. The default -1 leaves the
   * wrapped task's own defaults in place.
   */
  private int mConnectTimeout = -1;
  private int mReadTimeout = -1;
  private int mMaxSpeedKbps = -1;
  private int mTaskQosClass;
  private int mPriority = 2000;
  private Map<String, String> mRequestHeaders;
  private Map<Integer, Serializable> mTagMap;
  private int mResourceType = 37;
  private boolean mNeedCDNReport;
  private int mProgressCallbackIntervalMs = -1;
  public long mStartTime;
  public long mCompleteTime;
  /**
   * Inverted flag: the constructor passes !mIsNotForceReDownload to setForceReDownload, so the
   * request default of true means no forced re-download.
   */
  private boolean mIsNotForceReDownload;
  /**
   * 下载任务入队列时间
   */
  private long mEnqueueTime = Long.MAX_VALUE;
  /**
   * 预下载优先级
   */
  private int mPreDownloadPriority;
  private int mHostType;
  public boolean isSyncCallback = false;
  public transient InstallCallListener installCallListener;
  /**
   * Drives schedule(): ENQUEUE and PRE_DOWNLOAD go through the dispatcher queue and IMMEDIATE is
   * dispatched at once; PRE_DOWNLOAD also triggers the priority lookup in the constructor.
   */
  private DownloadTaskType mTaskType = DownloadTaskType.PRE_DOWNLOAD;
  private boolean mUpdatePriorityIfExist;

  /** 将Hodor任务状态转换为下载状态值 */
  public final int getTaskStatus() {
    // Maps the state from the task info through AppContextHolder.mapErrorCode. The is* predicates
    // below compare against these mapped values, and each call re-reads the wrapped task.
    return AppContextHolder.mapErrorCode(mHodorDownloadTask.getTaskInfo().getTaskState());
  }

  public void cancel() {
    mHodorDownloadTask.abandon();
  }

  public int getAllowedNetworkTypes() {
    return mAllowedNetworkTypes;
  }

  public String getBizType() {
    return mBizType;
  }

  public long getCostTime() {
    // Reports a duration only when both timestamps are positive, the completion is later than the
    // start, and the task was not continued. For example, start 1000 and complete 4500 give 3500;
    // in every other case the result is -1.
    if (mStartTime > 0 && mCompleteTime > 0 && mCompleteTime > mStartTime && !mIsContinue) {
      return mCompleteTime - mStartTime;
    } else {
      return -1;
    }
  }

  public String getDestinationDir() {
    return mDestinationDir;
  }

  public DownloadTaskType getDownloadTaskType() {
    return mTaskType;
  }

  public long getEnqueueTime() {
    return mEnqueueTime;
  }

  public String getFilename() {
    return mDestinationFileName;
  }

  public String getHodorQosJson() {
    // Returns null instead of throwing when no wrapped task exists.
    if (mHodorDownloadTask != null) {
      return mHodorDownloadTask.getTaskInfo().getCdnStatJson();
    }
    return null;
  }

  public int getHostType() {
    return mHostType;
  }

  public int getId() {
    try {
      // Parses the wrapped task's cache key as an int; a non-numeric key falls back to the id
      // computed from the request.
      return Integer.parseInt(mHodorDownloadTask.getCacheKey());
    } catch (NumberFormatException e) {
      if (DEBUG) {
        mHodorDownloadTask.getCacheKey();
      }
      return mHodorId;
    }
  }

  public int getNotificationVisibility() {
    return mNotificationVisibility;
  }

  public int getPreDownloadPriority() {
    return mPreDownloadPriority;
  }

  public int getResourceType() {
    return mResourceType;
  }

  public long getSoFarBytes() {
    return mHodorDownloadTask.getTaskInfo().getProgressBytes();
  }

  public long getSpeed() {
    return mHodorDownloadTask.getCurrentDownloadSpeed();
  }

  public int getStatus() {
    // Reads the state directly from the wrapped task rather than from its task info, then applies
    // the same mapping as getTaskStatus.
    return AppContextHolder.mapErrorCode(mHodorDownloadTask.getTaskState());
  }

  public String getSubBizType() {
    return mSubBizType;
  }

  public Object getTag() {
    // TAG_DEFAULT has type 0, so this reads key "0". The constructor copied request tags under
    // String.valueOf of their Integer keys, so a value set with
    // DownloadRequest.setTag(Serializable) is read back here.
    return mHodorDownloadTask.getTag(String.valueOf(TagKey.TAG_DEFAULT.type));
  }

  public String getTargetFilePath() {
    return mHodorDownloadTask.getTargetFilePath();
  }

  public ResourceDownloadTask.TaskInfo getTaskInfo() {
    return mHodorDownloadTask.getTaskInfo();
  }

  public long getTotalBytes() {
    return mHodorDownloadTask.getTotalBytes();
  }

  public String getUrl() {
    return mUrl;
  }

  public boolean isCompleted() {
    // The mapped status means: -3 completed, -1 error, -2 paused, 0 invalid, any positive value
    // running.
    return getTaskStatus() == -3;
  }

  public boolean isError() {
    return getTaskStatus() == -1;
  }

  /**
   * 判断是否为仅WIFI下载的任务因无WIFI连接而失败
   */
  public boolean isErrorBecauseWifiRequired() {
    // All three conditions must hold: the task is wifi-only, it is in the error state, and its
    // error code equals the current WIFI_REQUIRED_ERROR_CODE.
    return mHodorDownloadTask.isOnlyDownloadUnderWifi()
        && isError()
        && mHodorDownloadTask.getTaskInfo().getErrorCode() == WIFI_REQUIRED_ERROR_CODE;
  }

  public boolean isInvalid() {
    return getTaskStatus() == 0;
  }

  public boolean isPaused() {
    return getTaskStatus() == -2;
  }

  public boolean isRunning() {
    return getTaskStatus() > 0;
  }

  public boolean isSyncCallback() {
    return isSyncCallback;
  }

  public boolean isWaiting() {
    // Returns false when there is no dispatcher. contains uses equals, which DownloadTask does not
    // override, so this is an identity check against the queued objects.
    if (null != mDownloadDispatcher) {
      synchronized (mDownloadDispatcher) {
        if (mDownloadDispatcher.waitingTasks.contains(this)) {
          return true;
        }
      }
    }
    return false;
  }

  public void onBlockCompleted() {
    getUrl();
    Thread.currentThread().getId();
    // The catch sits outside the loop, so a listener that throws ends the dispatch for this event,
    // skips the later listeners, and the throwable is swallowed. In the other on* methods,
    // listener exceptions propagate to the caller.
    try {
      for (DownloadListener downloadListener : mDownloadListeners) {
        downloadListener.blockComplete(this);
      }
    } catch (Throwable throwable) {
      // 忽略监听器抛出的异常
    }
  }

  public void onStarted() {
    getUrl();
    getTargetFilePath();
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.started(this);
    }
  }

  public void pause() {
    getUrl();
    mHodorDownloadTask.pause();
  }

  public void schedule() {
    getUrl();
    DownloadTaskType taskType = mTaskType;
    // Queued types go through the dispatcher queue; IMMEDIATE bypasses it via dispatchNow.
    if (taskType == DownloadTaskType.ENQUEUE || taskType == DownloadTaskType.PRE_DOWNLOAD) {
      mDownloadDispatcher.enqueue(this);
    } else {
      mDownloadDispatcher.dispatchNow(this);
    }
  }

  public void submit() {
    // Compares the raw, unmapped state of the wrapped task: state 4 resumes the existing task, and
    // any other state calls submitIfNotInQueue.
    if (mHodorDownloadTask.getTaskState() == 4) {
      mHodorDownloadTask.resume();
    } else {
      mHodorDownloadTask.submitIfNotInQueue();
    }
  }

  /**
   * type is the integer key in DownloadRequest.mTagMap and, written as a decimal string, the tag
   * key on the wrapped task. For example, TAG3 maps to 3 and "3".
   */
  public enum TagKey {
    TAG_DEFAULT(0),
    TAG1(1),
    TAG2(2),
    TAG3(3),
    TAG4(4),
    TAG5(5),
    TAG6(6),
    TAG7(7),
    TAG8(8),
    TAG9(9),
    ;
    public int type;

    TagKey(final int type) {
      this.type = type;
    }
  }

  public synchronized void clearListener() {
    // 先收集非生命周期监听器，再统一移除
    List<DownloadListener> copy = new ArrayList<>();
    // Collects the non-lifecycle listeners first and then removes them in one removeAll, so
    // lifecycle listeners stay registered; it synchronizes on this, like addListener and
    // removeListener.
    for (DownloadListener listener : mDownloadListeners) {
      if (!listener.isLifecycleListener()) {
        copy.add(listener);
      }
    }
    mDownloadListeners.removeAll(copy);
  }

  public void onCancel() {
    getUrl();
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.canceled(this);
    }
    // Listeners are told of the cancel first; then, under the controller's lock, the
    // StateController listener, if one is set, gets the task id.
    StateController controller = StateController.ControllerHolder.INSTANCE;
    int id = getId();
    synchronized (controller) {
      StateListener stateListener = controller.listener;
      if (stateListener != null) {
        stateListener.onIndexChanged(id);
      }
    }
  }

  public void onCompleted() {
    getUrl();
    getTargetFilePath();
    Thread.currentThread().getId();
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.completed(this);
    }
    // Bit 2 of the notification visibility causes the completed task to be passed to onSelected.
    if ((mNotificationVisibility & 2) != 0) {
      StateController controller = StateController.ControllerHolder.INSTANCE;
      synchronized (controller) {
        StateListener stateListener = controller.listener;
        if (stateListener != null) {
          stateListener.onSelected(this);
        }
      }
    }
    if (mWakeInstallApk) {
      // 未设置安装回调或回调未处理安装时，跳转到系统安装界面
      boolean needJumpToInstallPackage =
          installCallListener != null ? !installCallListener.onInstallCall(this) : true;
      // Only files whose name ends in .apk open the installer; other completed downloads skip the
      // whole block.
      if (needJumpToInstallPackage && getFilename().endsWith(".apk")) {
        final Intent intent;
        intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from the application context, which is not an Activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        flag |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flag);
        File apkFile = new File(getTargetFilePath());
        Uri uri;
        Context context = DownloadGlobals.config.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          String authority = DownloadGlobals.config.context.getPackageName() + ".fileprovider";
          uri = FileProvider.getUriForFile(context, authority, apkFile);
        } else {
          uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, TextUtils.getMimeType(getFilename()));
        // Grants read and write access on the URI to the package of every activity that can handle
        // the intent, not only to the one that will receive it.
        List<ResolveInfo> resInfoList =
            context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
          String packageName = resolveInfo.activityInfo.packageName;
          context.grantUriPermission(
              packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        DownloadGlobals.config.context.startActivity(intent);
      }
    }
  }

  public void onConnected(int id, final String etag, final boolean isContinue, long soFarBytes, long totalBytes) {
    getUrl();
    try {
      File file = new File(mDestinationDir);
      long estimateSpace;
      // Free space is measured on the destination directory when it exists, otherwise on the
      // external cache directory. getExternalCacheDir can return null, and the resulting exception
      // is handled by the catch below.
      if (file.exists()) {
        estimateSpace = FileUtils2.getFreeSpace(mDestinationDir);
      } else {
        estimateSpace = FileUtils2.getFreeSpace(DownloadGlobals.config.context.getExternalCacheDir().getPath());
      }
      // For example, with totalBytes 50 MB and 20 MB free, a cancel broadcast carrying the id is
      // sent, lowStorage is raised, and the method returns without calling connected or updating
      // the notification.
      if (estimateSpace < totalBytes) {
        Intent intent = DownloadReceiver.createIntent(DownloadGlobals.config.context, id, "download.intent.action.DOWNLOAD_CANCEL");
        DownloadGlobals.config.context.sendBroadcast(intent);
        getUrl();
        for (final DownloadListener downloadListener : mDownloadListeners) {
          downloadListener.lowStorage(this);
        }
        return;
      }
    } catch (Exception e) {
      if (DEBUG) {
        throw e;
      }
    }
    for (final DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.connected(this, etag, isContinue, soFarBytes, totalBytes);
    }
    // Passes false; errors, pauses and resumes pass true instead.
    updateNotification(false);
  }

  synchronized public void addListener(DownloadListener listener) {
    // Null and already-registered listeners are ignored; contains compares with equals.
    if (null == listener || mDownloadListeners.contains(listener)) {
      return;
    }
    mDownloadListeners.add(listener);
  }

  public void cancel(final boolean abandon) {
    // true abandons the wrapped task; false calls its cancel.
    if (abandon) {
      mHodorDownloadTask.abandon();
    } else {
      mHodorDownloadTask.cancel();
    }
  }

  public Object getTag(DownloadTask.TagKey tagKey) {
    return mHodorDownloadTask.getTag(String.valueOf(tagKey.type));
  }

  public void onError(final Throwable e) {
    getUrl();
    e.getMessage();
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.error(this, e);
    }
    updateNotification(true);
  }

  synchronized public void removeListener(DownloadListener listener) {
    // Lifecycle listeners are never removed by this method, nor by clearListener.
    if (listener != null && !listener.isLifecycleListener()) {
      mDownloadListeners.remove(listener);
    }
  }

  public void setAllowedNetworkTypes(int allowedNetworkTypes) {
    mAllowedNetworkTypes = allowedNetworkTypes;
    // Wifi-only only for an exact value of 2. For example, 2 ^ 2 = 0 gives wifi-only, while 3 ^ 2
    // = 1 and 6 ^ 2 = 4 do not.
    boolean onlyWifi = (allowedNetworkTypes ^ 2) == 0;
    mHodorDownloadTask.setOnlyDownloadUnderWifi(onlyWifi);
  }

  public void setEnqueueTime(long enqueueTime) {
    mEnqueueTime = enqueueTime;
  }

  public void setHostType(int hostType) {
    mHostType = hostType;
  }

  public void setInstallCallListener(InstallCallListener listener) {
    installCallListener = listener;
  }

  public void setPreDownloadPriority(int preDownloadPriority) {
    mPreDownloadPriority = preDownloadPriority;
  }

  public void setProgressCallbackIntervalMs(int progressCallbackIntervalMs) {
    // This and the next two setters forward directly to the wrapped task without updating the
    // matching fields here, so a later resume(request) reapplies the request's values.
    mHodorDownloadTask.setProgressCallbackIntervalMs(progressCallbackIntervalMs);
  }

  public void setMaxSpeedKbps(int maxSpeedKbps) {
    // Both setMaxSpeedKbps and updateMaxSpeedKbps receive the value, the same pair of calls that
    // resume() makes.
    mHodorDownloadTask.setMaxSpeedKbps(maxSpeedKbps);
    mHodorDownloadTask.updateMaxSpeedKbps(maxSpeedKbps);
  }

  public void setSyncCallback(boolean syncCallback) {
    isSyncCallback = syncCallback;
  }

  public void setTaskQosClass(int taskQosClass) {
    mHodorDownloadTask.setTaskQosClass(taskQosClass);
  }

  /**
   * 有进度且有文件名时，按通知可见性通知状态监听器
   */
  public final void updateNotification(final boolean notify) {
    // Does nothing while both byte counts are zero or the file name is empty, so a task with no
    // progress yet sends no toggle.
    if (getTotalBytes() == 0 && getSoFarBytes() == 0) {
      return;
    }
    if (android.text.TextUtils.isEmpty(getFilename())) {
      return;
    }
    // Bit 1 of the notification visibility gates onToggled; notify is passed through unchanged.
    if ((mNotificationVisibility & 1) != 0) {
      StateController controller = StateController.ControllerHolder.INSTANCE;
      synchronized (controller) {
        StateListener stateListener = controller.listener;
        if (stateListener != null) {
          stateListener.onToggled(this, notify);
        }
      }
    }
  }

  /**
   * 根据新的请求参数更新任务并重新调度
   */
  public void resume(DownloadRequest downloadRequest) {
    getUrl();
    // With a null request no settings change; the task is only rescheduled and the resumed
    // callback still fires.
    if (downloadRequest != null) {
      mWakeInstallApk = downloadRequest.mInstallAfterDownload;
      mNotificationVisibility = downloadRequest.mNotificationVisibility;
      installCallListener = downloadRequest.getInstallCallListener();
      mHostType = downloadRequest.getDownloadHostType();
      mTaskType = downloadRequest.getDownloadTaskType();
      mTaskQosClass = downloadRequest.mTaskQosClass;
      mPriority = downloadRequest.mPriority;
      mUpdatePriorityIfExist = downloadRequest.mUpdatePriorityIfExist;
      mMaxSpeedKbps = downloadRequest.mMaxSpeedKbps;
      // Copies the refreshed QoS class, priority, update flag and speed limit onto the wrapped
      // task.
      if (mHodorDownloadTask != null) {
        mHodorDownloadTask.setTaskQosClass(mTaskQosClass);
        mHodorDownloadTask.setPriority(mPriority);
        mHodorDownloadTask.setUpdatePriorityIfExist(mUpdatePriorityIfExist);
        mHodorDownloadTask.setMaxSpeedKbps(mMaxSpeedKbps);
        mHodorDownloadTask.updateMaxSpeedKbps(mMaxSpeedKbps);
      }
    }
    // Scheduling happens before onResumed, so listeners see the resume after the task has been
    // handed to the dispatcher.
    schedule();
    if (isSyncCallback) {
      BaseTaskInfo taskInfo = mHodorDownloadTask.getTaskInfo();
      if (taskInfo != null) {
        onResumed(taskInfo.getProgressBytes(), taskInfo.getTotalBytes());
      }
    } else {
      // The posted lambda reads the task info when it runs on the main thread, so the reported
      // bytes can be later than at the time resume() was called.
      sUIHandler.post(() -> {
        BaseTaskInfo taskInfo = mHodorDownloadTask.getTaskInfo();
        if (taskInfo != null) {
          onResumed(taskInfo.getProgressBytes(), taskInfo.getTotalBytes());
        }
      });
    }
  }

  public DownloadTask(DownloadRequest downloadRequest, DownloadDispatcher downloadDispatcher) {
    mDownloadDispatcher = downloadDispatcher;
    mIsNotForceReDownload = downloadRequest.getIsNotForceReDownload();
    mWakeInstallApk = downloadRequest.mInstallAfterDownload;
    mUrl = downloadRequest.mDownloadUrl;
    mAllowedNetworkTypes = downloadRequest.mAllowedNetworkTypes;
    mNotificationVisibility = downloadRequest.mNotificationVisibility;
    mCustomExtension = downloadRequest.mCustomExtension;
    mExtraMessage = downloadRequest.mExtraMessage;

    // generateId() fills in the request's own directory and file name defaults before hashing, and
    // caches the result in the request, so later changes to the request do not change this id.
    mHodorId = downloadRequest.generateId();
    mDestinationDir = downloadRequest.mDestinationDir;
    //指定为空则采用全局默认目录
    if (android.text.TextUtils.isEmpty(mDestinationDir)) {
      File defaultDir = DownloadGlobals.config.defaultDir;
      if (defaultDir != null) {
        mDestinationDir = defaultDir.getPath();
      }
    }
    //未指定destinationFileName时根据URL生成文件名称
    mDestinationFileName = downloadRequest.mDestinationFileName;
    if (android.text.TextUtils.isEmpty(mDestinationFileName)) {
      // Builds the name from the first URL and the custom extension when the request gave none.
      mDestinationFileName = DownloadFileUtils.buildFileName(this.getUrl(), mCustomExtension);
    }
    isSyncCallback = downloadRequest.isSyncCallback();

    mRequestHeaders = downloadRequest.mRequestHeaders;
    mTagMap = downloadRequest.mTagMap;
    installCallListener = downloadRequest.getInstallCallListener();
    mRetries = downloadRequest.getRetryTimes();
    mConnectTimeout = downloadRequest.getConnectTimeout();
    mReadTimeout = downloadRequest.getReadTimeout();
    mBizType = downloadRequest.getBizType();
    mSubBizType = downloadRequest.getSubBizType();
    // 预置业务兜底
    if (android.text.TextUtils.isEmpty(mBizType)) {
      mBizType = "Default";
    }
    if (android.text.TextUtils.isEmpty(mSubBizType)) {
      mSubBizType = "Default";
    }
    // The suffix is added before the priority lookup, so keys in bizPriorities must use the
    // suffixed form; for example, "Feed" is looked up as "Feed_Resource_Download".
    mBizType = mBizType + "_Resource_Download";
    mResourceType = downloadRequest.getResourceType();
    mNeedCDNReport = downloadRequest.isNeedCDNReport();

    mTaskType = downloadRequest.getDownloadTaskType();
    if (mTaskType == DownloadTaskType.PRE_DOWNLOAD) {
      //预下载优先级：优先URL正则匹配，其次业务类型匹配，最终兜底为70
      boolean matched = false;
      try {
        // Patterns are tried in list order and must match the whole URL, since Pattern.matches is
        // used; the first match wins. An invalid regex aborts the loop through the catch, leaving
        // matched false so the business-type lookup runs.
        for (Pair<String, Integer> pair : DownloadGlobals.config.urlPriorities) {
          if (Pattern.matches(pair.first, getUrl())) {
            setPreDownloadPriority(pair.second);
            matched = true;
            break;
          }
        }
      } catch (PatternSyntaxException pse) {
      }
      if (!matched) {
        Map<String, Integer> bizPriorities = DownloadGlobals.config.bizPriorities;
        String bizType = getBizType();
        final int priority;
        // Uses the business priority when one exists for the suffixed type, otherwise 70.
        if (!android.text.TextUtils.isEmpty(bizType) && bizPriorities.containsKey(bizType)) {
          priority = bizPriorities.get(bizType);
        } else {
          priority = 70;
        }
        setPreDownloadPriority(priority);
      }
    }


    mTaskQosClass = downloadRequest.mTaskQosClass;
    mPriority = downloadRequest.mPriority;
    mMaxSpeedKbps = downloadRequest.mMaxSpeedKbps;
    mUpdatePriorityIfExist = downloadRequest.mUpdatePriorityIfExist;
    mProgressCallbackIntervalMs = downloadRequest.getProgressCallbackIntervalMs();
    mHostType = downloadRequest.getDownloadHostType();
    // Every request URL is passed to the wrapped task, which starts with an empty header map; the
    // request headers are added later through addHeader.
    mHodorDownloadTask =
        new ResourceDownloadTask(
            downloadRequest.getDownloadUrls().toArray(new String[0]),
            new HashMap<String, String>(),
            String.valueOf(mHodorId));
    mHodorDownloadTask.setDisableForceRangeRequest(downloadRequest.mDisableForceRangeRequest);
    mHodorDownloadTask.setP2spPolicy(downloadRequest.mP2spPolicy);
    mHodorDownloadTask.setEvictStrategy(downloadRequest.mEvictStrategy);
    mHodorDownloadTask.setDeleteCacheOnCancel(downloadRequest.mDeleteCacheOnCancel);
    mHodorDownloadTask.setBizType(mBizType);
    // The expected save path is set only when both the directory and the file name are non-empty,
    // joined by DownloadFileUtils.joinPath.
    if (!android.text.TextUtils.isEmpty(mDestinationDir) && !android.text.TextUtils.isEmpty(mDestinationFileName)) {
      mHodorDownloadTask.setExpectSavePath(DownloadFileUtils.joinPath(mDestinationDir, mDestinationFileName));
    }
    mHodorDownloadTask.setTaskQosClass(mTaskQosClass);
    mHodorDownloadTask.setPriority(mPriority);
    mHodorDownloadTask.setUpdatePriorityIfExist(mUpdatePriorityIfExist);

    mHodorDownloadTask.setMaxSpeedKbps(mMaxSpeedKbps);
    mHodorDownloadTask.setForceReDownload(!mIsNotForceReDownload);

    mHodorDownloadTask.setTaskMaxRetryCount(mRetries);
    // The interval is applied only when positive, so the default -1 keeps the wrapped task's own
    // interval.
    if (mProgressCallbackIntervalMs > 0) {
      mHodorDownloadTask.setProgressCallbackIntervalMs(mProgressCallbackIntervalMs);
    }
    if (mTagMap != null) {
      // Each Integer tag key is stored as its decimal string, which is the form getTag(TagKey)
      // reads back.
      for (Integer key : mTagMap.keySet()) {
        mHodorDownloadTask.setTag(String.valueOf(key), mTagMap.get(key));
      }
    }
    // Uses the same exact-value-2 test as setAllowedNetworkTypes.
    mHodorDownloadTask.setOnlyDownloadUnderWifi((mAllowedNetworkTypes ^ 2) == 0);
    if (mConnectTimeout > 0) {
      // For example, a request connect timeout of 10 reaches setConnectTimeoutMs as 10000.
      mHodorDownloadTask.setConnectTimeoutMs(mConnectTimeout * 1000);
    }
    if (mReadTimeout > 0) {
      mHodorDownloadTask.setReadTimeout(mReadTimeout);
    }
    mHodorDownloadTask.addHeader(mRequestHeaders);
    // Registered last, after all configuration, and bound to this DownloadTask instance.
    mHodorDownloadTask.setResourceDownloadCallback(new ResourceDownloadCallback(this));
  }

  /**
   * Besides routing in schedule(), the type selects a default QoS class in
   * DownloadRequest.setDownloadTaskType: IMMEDIATE 2, ENQUEUE 1, PRE_DOWNLOAD 0.
   */
  public enum DownloadTaskType {
    /**
     * 即时下载
     */
    IMMEDIATE,
    /**
     * 预加载下载，优先级低
     */
    PRE_DOWNLOAD,
    /**
     * 任务队列下载
     */
    ENQUEUE
  }

  /**
   * 触发进度回调
   */
  public void onProgress(final long progress, final long total) {
    // Each progress event also calls updateNotification with notify false.
    for (final DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.progress(this, progress, total);
    }
    updateNotification(false);
  }

  /**
   * 调用 Listener#resumed 回调
   */
  public final void onResumed(long resumedBytes, long total) {
    getUrl();
    // Called from resume(), either directly or through sUIHandler, with the task's current
    // progress and total bytes.
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.resumed(this, resumedBytes, total);
    }
    updateNotification(true);
  }

  public void onPause(long pausedBytes, long total) {
    getUrl();
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.paused(this, pausedBytes, total);
    }
    updateNotification(true);
  }

  public void onPending(long pendingBytes, long total) {
    getUrl();
    for (DownloadListener downloadListener : mDownloadListeners) {
      downloadListener.pending(this, pendingBytes, total);
    }
    // Bit 2 of the notification visibility leads to onStateChanged; unlike updateNotification,
    // this is not gated by progress or file name.
    if ((mNotificationVisibility & 2) != 0) {
      StateController controller = StateController.ControllerHolder.INSTANCE;
      synchronized (controller) {
        StateListener stateListener = controller.listener;
        if (stateListener != null) {
          stateListener.onStateChanged(this);
        }
      }
    }
  }

  /**
   * Builder for DownloadTask. Most setters return this, but setInstallCallListener,
   * setIsNotForceReDownload, setProgressCallbackIntervalMs, setSubBizType and setSyncCallback
   * return void and cannot be chained.
   */
  public static class DownloadRequest implements Serializable {
    private static final long serialVersionUID = -8676151418559098410L;

    /**
     * 进度回调间隔
     */

    private int mProgressCallbackIntervalMs = -1;

    private String mBizType;
    private String mSubBizType;
    /**
     * Hodor下载资源类型
     */
    private int mResourceType = 37;
    private boolean mNeedCDNReport = false;
    /**
     * 默认为不强制重新下载
     */
    private boolean mIsNotForceReDownload = true;
    /**
     * Passed to setTaskMaxRetryCount on the wrapped task.
     */
    private int mRetryTimes = 3;
    private int mConnectTimeout = -1;
    private int mReadTimeout = -1;
    private boolean isSyncCallback = false;

    /**
     * The first URL, or "" when the list is empty; it feeds generateId, the generated file name
     * and DownloadTask.mUrl.
     */
    public String mDownloadUrl;

    private List<String> mDownloadUrls;

    public String mDestinationFileName;

    public String mDestinationDir;

    /**
     * Keyed by TagKey.type; DownloadTask copies these into the wrapped task as string keys.
     */
    public Map<Integer, Serializable> mTagMap = new HashMap<>();

    /**
     * Final, so headers can only be added or replaced through addRequestHeader, which validates
     * the name.
     */
    public final Map<String, String> mRequestHeaders = new HashMap<>();
    /**
     * 下载完成后是否发起安装请求，true 为发起安装
     */
    public boolean mInstallAfterDownload = true;

    /**
     * 任务已存在时是否更新优先级
     */
    public boolean mUpdatePriorityIfExist = false;
    /**
     * 判断是否为PhotoAd下载，true 为是PhotoAd下载
     */
    private boolean mIsPhotoAdDownloadRequest = false;
    /**
     * 下载进度回调次数
     */
    private int mCallbackProgressTimes = 0;
    /**
     * 下载任务类型，默认为 DownloadTaskType.IMMEDIATE
     */

    private DownloadTaskType mDownloadTaskType = DownloadTaskType.IMMEDIATE;
    /**
     * 下载请求优先选择的域名类型
     */
    private int mDownloadHostType = 0;
    /**
     * 淘汰策略
     */
    public int mEvictStrategy = 0;
    /**
     * QOS下载优先级
     */
    public int mTaskQosClass = 0;
    /**
     * Forwarded unchanged to setPriority on the wrapped task.
     */
    public int mPriority = 2000;
    /**
     * 任务取消的时候是否删除缓存文件（默认true）
     */
    public boolean mDeleteCacheOnCancel = true;
    /**
     * 禁止强制发送Range包头
     */
    public boolean mDisableForceRangeRequest = false;
    /**
     * 允许的网络类型，二进制标志位
     *
     * @see #setAllowedNetworkTypes
     */
    public int mAllowedNetworkTypes = 3;
    /**
     * With 0, neither notification bit is set, so StateController receives no callbacks.
     */
    public int mNotificationVisibility = 0;

    public String mCustomExtension;
    public String mExtraMessage;
    public String mP2spPolicy;
    public int mMaxSpeedKbps = -1;
    /**
     * Integer.MIN_VALUE marks the id as not yet computed; generateId recomputes for as long as it
     * holds this value.
     */
    private int mId = Integer.MIN_VALUE;
    public transient InstallCallListener installCallListener;

    public DownloadRequest(String url) {
      // Wraps the single URL in a list and delegates to the list constructor.
      this(Arrays.asList(url));
    }

    /**
     * Constructs a new DownloadRequest.
     *
     * @param downloadUrls 下载地址列表
     */
    public DownloadRequest(List<String> downloadUrls) {
      // A null list throws only in DEBUG; otherwise it is treated as empty, which leaves
      // mDownloadUrl as "".
      if (downloadUrls == null) {
        if (DEBUG) {
          throw new NullPointerException();
        } else {
          downloadUrls = new ArrayList<>();
        }
      }
      List<String> urls = new ArrayList<>();
      for (String url : downloadUrls) {
        // Non-HTTP or non-HTTPS URLs throw only in DEBUG; otherwise they are kept as given.
        if (!URLUtil.isNetworkUrl(url) && DEBUG) {
          throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + url);
        }
        urls.add(url);
      }
      mDownloadUrl = urls.size() > 0 ? downloadUrls.get(0) : "";
      mDownloadUrls = urls;
      File defaultDir = DownloadGlobals.config.defaultDir;
      if (defaultDir != null) {
        // Construction creates the default directory on disk if it is missing.
        if (!defaultDir.exists()) {
          defaultDir.mkdirs();
        }
        mDestinationDir = defaultDir.getPath();
      }
      //当前为移动网络时允许任意网络，否则仅允许wifi下载
      NetworkInfo info = NetworkUtils.getActiveNetworkInfo(DownloadGlobals.config.context);
      // These values replace the field default. On an active mobile network the type is 3, so any
      // network is allowed; on wifi, another network or no network it is 2, which DownloadTask
      // treats as wifi-only.
      if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
        mAllowedNetworkTypes = 3;
      } else {
        mAllowedNetworkTypes = 2;
      }
    }

    public DownloadRequest addRequestHeader(String header, String value) {
      Objects.requireNonNull(header, "header cannot be null");
      // The name must be non-null and contain no colon; a null value becomes "". Setting a header
      // name again replaces its earlier value.
      if (header.contains(":")) {
        throw new IllegalArgumentException("header may not contain ':'");
      }
      if (value == null) {
        value = "";
      }
      mRequestHeaders.put(header, value);
      return this;
    }

    public int getAllowedNetworkTypes() {
      return mAllowedNetworkTypes;
    }

    public String getBizType() {
      return mBizType;
    }

    public int getCallbackProgressTimes() {
      return mCallbackProgressTimes;
    }

    public int getConnectTimeout() {
      return mConnectTimeout;
    }

    public String getCustomExtension() {
      return mCustomExtension;
    }

    public String getDestinationDir() {
      return mDestinationDir;
    }

    public String getDestinationFileName() {
      return mDestinationFileName;
    }

    public int getDownloadHostType() {
      return mDownloadHostType;
    }

    public DownloadTaskType getDownloadTaskType() {
      return mDownloadTaskType;
    }

    public String getDownloadUrl() {
      return mDownloadUrl;
    }

    public List<String> getDownloadUrls() {
      return mDownloadUrls;
    }

    public InstallCallListener getInstallCallListener() {
      return installCallListener;
    }

    public boolean getIsNotForceReDownload() {
      return mIsNotForceReDownload;
    }

    public int getMaxSpeedKbps() {
      return mMaxSpeedKbps;
    }

    public int getPriority() {
      return mPriority;
    }

    public Serializable getTag() {
      return getTag(TagKey.TAG_DEFAULT);
    }

    public int getProgressCallbackIntervalMs() {
      return mProgressCallbackIntervalMs;
    }

    public int getResourceType() {
      return mResourceType;
    }

    public int getRetryTimes() {
      return mRetryTimes;
    }

    public String getSubBizType() {
      return mSubBizType;
    }

    public int getTaskQosClass() {
      return mTaskQosClass;
    }

    public int getReadTimeout() {
      return mReadTimeout;
    }

    public boolean isNeedCDNReport() {
      return mNeedCDNReport;
    }

    public boolean isPhotoAdDownloadRequest() {
      return mIsPhotoAdDownloadRequest;
    }

    public void setIsPhotoAdDownloadRequest() {
      this.mIsPhotoAdDownloadRequest = true;
    }

    /**
     * ID生成规则: 使用下载链接和保存路径拼接成为字符串，然后计算hash作为ID
     */
    public int generateId() {
      // Returns the cached or manually set id; once computed, later changes to the URL, directory
      // or file name no longer affect it.
      if (mId != Integer.MIN_VALUE) {
        return mId;
      }
      // Writes the directory and file name defaults back into the request, as DownloadTask's
      // constructor does for its own fields.
      if (android.text.TextUtils.isEmpty(mDestinationDir)) {
        File defaultDir = DownloadGlobals.config.defaultDir;
        if (defaultDir != null) {
          mDestinationDir = defaultDir.getPath();
        }
      }
      if (android.text.TextUtils.isEmpty(mDestinationFileName)) {
        mDestinationFileName = DownloadFileUtils.buildFileName(this.getDownloadUrl(), mCustomExtension);
      }
      // Without a directory, only the file name is hashed together with the URL.
      String savePath = mDestinationFileName;
      if (!android.text.TextUtils.isEmpty(mDestinationDir) && !android.text.TextUtils.isEmpty(mDestinationFileName)) {
        savePath = DownloadFileUtils.joinPath(mDestinationDir, mDestinationFileName);
      }

      mId =
          DownloadFileUtils.hashString(String.format(Locale.ENGLISH, "%sp%s", mDownloadUrl, savePath)).hashCode();
      return mId;
    }

    public boolean isSyncCallback() {
      return isSyncCallback;
    }

    public Serializable getTag(TagKey tagKey) {
      // The TagKey type is boxed to an Integer key; a missing key returns null.
      return mTagMap.get(tagKey.type);
    }

    /**
     * 设置任务允许的网络类型
     *
     * @param allowedNetworkTypes 任务允许的网络类型，二进制标志位
     */
    public DownloadRequest setAllowedNetworkTypes(int allowedNetworkTypes) {
      mAllowedNetworkTypes = allowedNetworkTypes;
      return this;
    }

    public DownloadRequest setBizType(String bizType) {
      this.mBizType = bizType;
      return this;
    }

    public DownloadRequest setCallbackProgressTimes(int callbackProgressTimes) {
      mCallbackProgressTimes = callbackProgressTimes;
      return this;
    }

    public DownloadRequest setConnectTimeout(int connectTimeout) {
      mConnectTimeout = connectTimeout;
      return this;
    }

    public DownloadRequest setCustomExtension(String customExtension) {
      mCustomExtension = customExtension;
      return this;
    }

    public DownloadRequest setDeleteCacheOnCancel(boolean deleteCacheOnCancel) {
      mDeleteCacheOnCancel = deleteCacheOnCancel;
      return this;
    }

    public DownloadRequest setDestinationDir(String destinationDir) {
      this.mDestinationDir = destinationDir;
      return this;
    }

    /**
     * 为空则根据URL生成文件名
     */
    public DownloadRequest setDestinationFileName(String destinationFileName) {
      this.mDestinationFileName = destinationFileName;
      return this;
    }

    public DownloadRequest setDisableForceRangeRequest(boolean disableForceRangeRequest) {
      mDisableForceRangeRequest = disableForceRangeRequest;
      return this;
    }

    /**
     * 设置下载域名类型
     */
    public DownloadRequest setDownloadHostType(int downloadHostType) {
      this.mDownloadHostType = downloadHostType;
      return this;
    }

    public DownloadRequest setEvictStrategy(int evictStrategy) {
      this.mEvictStrategy = evictStrategy;
      return this;
    }

    public DownloadRequest setExtraMessage(String extraMessage) {
      mExtraMessage = extraMessage;
      return this;
    }

    /**
     * 手动指定任务ID
     */
    public DownloadRequest setId(int id) {
      // Any value other than Integer.MIN_VALUE takes precedence over the computed id.
      this.mId = id;
      return this;
    }

    /**
     * 设置下载完成后是否发起安装请求
     *
     * @param installAfterDownload true 为发起安装
     */
    public DownloadRequest setInstallAfterDownload(boolean installAfterDownload) {
      this.mInstallAfterDownload = installAfterDownload;
      return this;
    }

    public void setInstallCallListener(InstallCallListener listener) {
      this.installCallListener = listener;
    }

    public void setIsNotForceReDownload(boolean isNotForceReDownload) {
      this.mIsNotForceReDownload = isNotForceReDownload;
    }

    public DownloadRequest setMaxSpeedKbps(int maxSpeedKbps) {
      this.mMaxSpeedKbps = maxSpeedKbps;
      return this;
    }

    public DownloadRequest setNeedCDNReport(boolean needCDNReport) {
      mNeedCDNReport = needCDNReport;
      return this;
    }

    public DownloadRequest setNotificationVisibility(int notificationVisibility) {
      mNotificationVisibility = notificationVisibility;
      return this;
    }

    public DownloadRequest setP2spPolicy(String p2spPolicy) {
      mP2spPolicy = p2spPolicy;
      return this;
    }

    public DownloadRequest setPriority(int priority) {
      this.mPriority = priority;
      return this;
    }

    /**
     * 进度回调间隔
     */
    public void setProgressCallbackIntervalMs(int progressCallbackIntervalMs) {
      this.mProgressCallbackIntervalMs = progressCallbackIntervalMs;
    }

    public DownloadRequest setReadTimeout(int readTimeout) {
      mReadTimeout = readTimeout;
      return this;
    }

    /**
     * 设置Hodor缓存资源类型
     */
    public DownloadRequest setResourceType(int resourceType) {
      this.mResourceType = resourceType;
      return this;
    }

    public void setSubBizType(String subBizType) {
      this.mSubBizType = subBizType;
    }

    public DownloadRequest setRetryTimes(int retryTimes) {
      this.mRetryTimes = retryTimes;
      return this;
    }

    /**
     * 设置此下载任务调用 Listener 的方式
     *
     * @param syncCallback true 时在调用线程直接回调，否则投递到主线程回调
     */
    public void setSyncCallback(boolean syncCallback) {
      isSyncCallback = syncCallback;
    }

    public DownloadRequest setTag(Serializable tag) {
      // Stores the tag under TAG_DEFAULT, key 0, which getTag() and DownloadTask.getTag() read
      // back.
      return setTag(TagKey.TAG_DEFAULT, tag);
    }

    public DownloadRequest setTaskQosClass(int taskQosClass) {
      mTaskQosClass = taskQosClass;
      return this;
    }


    public DownloadRequest setTag(TagKey tagKey, Serializable tag) {
      mTagMap.put(tagKey.type, tag);
      return this;
    }

    /**
     * 设置下载任务类型
     *
     * @param downloadTaskType 下载类型，默认为 DownloadTaskType.IMMEDIATE
     * @return this
     */
    public DownloadRequest setDownloadTaskType(DownloadTaskType downloadTaskType) {
      mDownloadTaskType = downloadTaskType;
      // Overwrites mTaskQosClass. A later setTaskQosClass call wins; calling this method after
      // setTaskQosClass discards the explicit value.
      if (downloadTaskType == DownloadTaskType.IMMEDIATE) {
        mTaskQosClass = 2;
      } else if (downloadTaskType == DownloadTaskType.ENQUEUE) {
        mTaskQosClass = 1;
      } else if (downloadTaskType == DownloadTaskType.PRE_DOWNLOAD) {
        mTaskQosClass = 0;
      }
      return this;
    }

    public DownloadRequest setUpdatePriorityIfExist(boolean updatePriorityIfExist) {
      mUpdatePriorityIfExist = updatePriorityIfExist;
      return this;
    }

    public DownloadRequest setBizInfo(String bundleId, String subSolution, DownloadTask.BizConfig config) {
      return this;
    }
  }

  /**
   * Serializable business metadata: bundle id, initial priority, source, product-line tags and a
   * free-form extra map.
   */
  public static class BizConfig implements Serializable {
    public enum BizSource {
      Dynamic_Yoda,
      Dynamic_KRN,
      Dynamic_TK,
      Plugin,
      Warmup,
      Video,
      Y_Tech,
      MMU,
      Design
    }

    public enum FeatureTag {
      FT_Feed,
      FT_Social,
      FT_Post,
      FT_Search,
      FT_Game,
      FT_Growth,
      FT_Live,
      FT_Commercial,
      FT_Merchant,
      FT_Tuna,
      FT_Mini,
      FT_Video,
      FT_YTech,
      FT_MMU,
      FT_Platform,
      FT_Dynamic,
      FT_Performance,
      FT_Design,
      FT_Security,
      FT_Weapon,
      FT_Corona,
      FT_Local,
      FT_Multiple,
      FT_Resource,
      FT_Service,
      FT_Statistics,
      FT_X,
      FT_SearchSchema,
      FT_Double,
      FT_Unknown,
      Growthup2022,
    }

    /** 业务包id */
    @JsonField("bundle_id")
    private String mBundleId;
    /**
     * 初始化优先级
     */
    @JsonField("init_priority")
    private int mInitPriority = Integer.MAX_VALUE;
    /** @see BizSource */
    @JsonField("sub_solution")
    private BizSource mSubSolution;
    /** 业务方正在使用的归属一级产品线 */
    @JsonField("up_biz_ft")
    private BizConfig.FeatureTag mUpBizFt;
    /** 插件化业务启动所属的归属一级产品线 */
    @JsonField("plugin_launch_biz_ft")
    private BizConfig.FeatureTag mPluginLaunchBizFt;
    /** 插件化业务启动归属发生变化的标记 */
    public transient boolean isPluginLaunchBizFtUpdate;
    /** 扩展字段 */
    @JsonField("extra_values")
    private Map<String, Serializable> mExtraMap = new HashMap<>();

    public void updateInitPriority(Boolean strict) {
    }

    public String getBundleId() {
      return mBundleId;
    }

    public int getInitPriority() {
      return mInitPriority;
    }

    public BizConfig.FeatureTag getPluginLaunchBizFt() {
      return mPluginLaunchBizFt;
    }

    public BizConfig.BizSource getSubSolution() {
      return mSubSolution;
    }

    public FeatureTag getUpBizFt() {
      return mUpBizFt;
    }

    public void setBundleId(String bundleId) {
      this.mBundleId = bundleId;
    }

    /** 获取key对应的value，结果可能为空 */
    public Serializable getExtraValue(String key) {
      // A null key returns null without touching the map.
      if (key != null) {
        return mExtraMap.get(key);
      }
      return null;
    }

    /** 已有归属且发生变化时标记更新 */
    public void setPluginLaunchBizFt(BizConfig.FeatureTag pluginLaunchBizFt) {
      // The update flag is set only when an owner already existed and the new value differs. For
      // example, null to FT_Feed leaves it false, while FT_Feed to FT_Live sets it true. The flag
      // is transient, so it reads false after deserialization.
      if (pluginLaunchBizFt != mPluginLaunchBizFt && mPluginLaunchBizFt != null) {
        this.isPluginLaunchBizFtUpdate = true;
      }
      this.mPluginLaunchBizFt = pluginLaunchBizFt;
      updateInitPriority(false);
    }

    /**
     * @param subSolution 业务方案
     */
    public void setSubSolution(BizConfig.BizSource subSolution) {
      this.mSubSolution = subSolution;
    }

    /**
     * 业务方正在使用的归属一级产品线
     */
    public void setUpBizFt(BizConfig.FeatureTag upBizFt) {
      this.mUpBizFt = upBizFt;
    }

    /**
     * 设置扩展字段，key 为空时忽略
     */
    public BizConfig setExtraValue(String key, Serializable value) {
      // A null key is ignored; a null value is stored as given.
      if (key != null) {
        mExtraMap.put(key, value);
      }
      return this;
    }
  }
}
