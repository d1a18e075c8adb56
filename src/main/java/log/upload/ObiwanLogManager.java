/*
 * Holds static log state and the launch-finished routine. onLaunchFinish deletes old log
 * directories in the main process and tells each registered log sink that launch has finished. It
 * then sets up real-time logging: the main process may flush once and start interval logging,
 * while other processes register a receiver for flush broadcasts. The initialized and cachedDirs
 * fields form the excluded-directory cache that LogFileFilter fills on first use.
 */
package log.upload;

import android.content.IntentFilter;
import android.os.Environment;

import fl.ProcessUtils;
import a30.LogDirectorySupplier;
import com.kwai.logger.KwaiLog;
import common.BuildInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import constants.LogConstants;
import fileio.FileUtils2;
import logsink.LogSink;
import logsink.LogSinkFactory;
import realtime.FlushReceiver;
import obiwan.ObiwanRealTimeConfig;
import realtime.RealTimeLog;
import realtime.TimeIntervalLogger;
import env.AppEnvInfo;
import tracing.StageLogger;
import scheduler.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObiwanLogManager {
  public static final ObiwanLogManager INSTANCE = null;
  
  /**
   * When false, onLaunchFinish does nothing at all.
   */
  public static boolean enabled = true;
  
  public static volatile boolean initialized;
  
  /**
   * Null after a failed collection; LogFileFilter reads it together with initialized.
   */
  public static volatile File[] cachedDirs;
  
  public static volatile boolean directoriesCleaned;
  
  /**
   * Adds twelve per-business directories to the launch-time deletion.
   */
  public static boolean includeBusinessDirs;
  
  private static final Lazy<String> PROCESS_NAME;
  
  static {
    new AtomicBoolean(false);
    // The process name is computed on first access and then reused; NONE mode takes no lock while
    // that first computation runs.
    PROCESS_NAME = LazyKt.lazy(LazyThreadSafetyMode.NONE, LogDirectorySupplier.INSTANCE);
  }
  
  public static final String getProcessName() {
    return PROCESS_NAME.getValue();
  }
  
  public static final boolean isReservedBuild() {
    int buildNumber = BuildInfo.buildNumber;
    // True for exactly three fixed build numbers.
    return buildNumber == 999999 || buildNumber == 888888 || buildNumber == 777777;
  }
  
  public static final void onLaunchFinish(boolean realTimeAllowed, ObiwanRealTimeConfig realTimeConfig) {
    if (!enabled)
      return; 
    Lazy settings = LogConstants.SETTINGS;
    if (AppContextHolder.mainProcess) {
      StageLogger.INSTANCE.log("obiwan", "lifecycle", "onLaunchFinish");
      File legacyDir = new File(Environment.getExternalStorageDirectory().getPath() + "/.caches/KwaiLog");
      File imDir = new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/IM"));
      ArrayList<File> businessDirs = new ArrayList<>();
      if (includeBusinessDirs) {
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/consume")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/social")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/live")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/product")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/foundation")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/fission")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/im")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/push")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/yoda")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/commercial")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/search")));
        businessDirs.add(new File(ExceptionLogger.appendProcessPrefix(new StringBuilder(), "/krn")));
      } 
      // All the deletions share one try, so the first failure silently skips every directory after
      // it.
      try {
        if (legacyDir.exists())
          FileUtils2.forceDelete(legacyDir); 
        if (imDir.exists())
          FileUtils2.forceDelete(imDir); 
        for (File dir : businessDirs) {
          if (dir.exists())
            FileUtils2.forceDelete(dir); 
        } 
      } catch (Throwable throwable) {}
    } 
    Map<String, LogSink> sinks = LogSinkFactory.sinks;
    if (sinks != null) {
      // The sinks map is cast to ConcurrentHashMap, so it must be one; iterating it while other
      // threads add sinks does not throw.
      ConcurrentHashMap<String, LogSink> map = (ConcurrentHashMap<String, LogSink>)sinks;
      if (!map.isEmpty()) {
        for (Map.Entry<String, LogSink> entry : map.entrySet())
          entry.getValue().onLaunchFinish(); 
        // launchFinished is set only when at least one sink exists.
        KwaiLog.launchFinished = true;
      } 
    } 
    // The config is stored even when real-time logging is not allowed. Its fields are read only
    // when realTimeAllowed is true, because the && stops evaluation otherwise.
    RealTimeLog.config = realTimeConfig;
    if (realTimeAllowed && realTimeConfig.enableObiwanRealLog) {
      if (AppContextHolder.mainProcess) {
        StageLogger.INSTANCE.log("KwaiRealTimeLogger", "init", "main");
        if (RealTimeLog.config.launchEnable)
          RealTimeLog.flush("LAUNCH"); 
        if (RealTimeLog.config.timeIntervalEnable) {
          TimeIntervalLogger.enabled = true;
          TimeIntervalLogger.start();
        } 
      } else {
        StageLogger.INSTANCE.log("KwaiRealTimeLogger", "init", ProcessUtils.getProcessName(AppEnvInfo.instance.getContext()));
        // Other processes flush when the flush-log broadcast arrives, through a receiver
        // registered on each call.
        AppEnvInfo.instance.getContext()
          .registerReceiver(new FlushReceiver(), new IntentFilter("com.velbeno.gifshow.obiwan.realtime.FLUSH_LOG"));
      } 
    } 
  }
}
