/*
 * Fills a ReportMessage with app and UI state before a crash report goes out, writes the recent
 * lifecycle log entries to a file, and logs extra fields. buildReport reads the optional suppliers
 * and the mapper held in config, so config must be set before buildReport is called. Each supplier
 * that is not configured leaves a fixed fallback value in the message. No attachment is produced,
 * and nothing happens after a report is sent.
 */
package app.safemode;

import android.app.Activity;
import android.system.ErrnoException;

import appinfo.ActivityUtils;
import bp.AppContext;

import com.facebook.appevents.n;
import android.util.Log;
import com.velbeno.gifshow.init.utils.NetworkUtils2;

import crashreport.AnrReportMessage;
import crashmessage.JavaExceptionMessage;
import crashreport.NativeReportMessage;
import crash.ReportMessage;

import fileutil.FileDeleter;

import functions.LazySupplier;
import functions.Mapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Map;

import app.launch.LaunchReporter;

import monitor.LifeCycleLogs;
import monitor2.MonitorConfig;
import monitor2.ReportListener;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

public final class CrashInfoCollector implements ReportListener {
  public MonitorConfig config;

  @Override
  public File getAttachment(ReportMessage message, NetworkUtils2 client) {
    return null;
  }

  @Override
  public void onReportSent(File sentFile) {
  }

  @Override
  public void writeLifeCycleLogs(File file) {
    try {
      // Opening the stream truncates any existing file, so each call rewrites it from the start.
      java.io.FileOutputStream outputStream = new java.io.FileOutputStream(file);
      try {
        byte[] bytes = "RecentLifeCycleLogs: \n".getBytes(Charsets.UTF_8);
        outputStream.write(bytes);
        Iterator entryIterator = LifeCycleLogs.entries.iterator();

        while (entryIterator.hasNext()) {
          Object elem = entryIterator.next();
          // Entries are written back to back with no separator, so any line break must already be
          // part of each entry; a non-String entry throws and ends the write early.
          String entry = (String) elem;
          byte[] bytesValue = entry.getBytes(Charsets.UTF_8);
          outputStream.write(bytesValue);
        }

        byte[] newlineBytes = "\n".getBytes(Charsets.UTF_8);
        outputStream.write(newlineBytes);
      } catch (Throwable error) {
        try {
          // Rethrows after the finally block closes the stream, and the outer catch swallows it,
          // so a failed write leaves a partly written file and reports no error.
          throw error;
        } finally {
          com.facebook.datasource.FailureUtils.closeQuietly(outputStream, error);
        }
      }
      com.facebook.datasource.FailureUtils.closeQuietly(outputStream, null);
    } catch (Throwable ignore) {
      //ignore
    }
  }

  @Override
  public ReportMessage buildReport(Throwable throwable, ReportMessage message) throws FileNotFoundException, JSONException, ErrnoException {
    FileDeleter.fillBaseInfo(throwable, message, AppContext.getContext());
    MonitorConfig localMonitorConfig = this.config;
    LazySupplier<String> appNameSupplier = localMonitorConfig.appNameSupplier;
    String appName;
    // appName becomes an empty string when no supplier is configured or the supplier yields null.
    if (appNameSupplier == null || (appName = appNameSupplier.invoke()) == null) {
      appName = "";
    }

    FileDeleter.fillAppName(message, AppContext.getContext(), appName);
    String currentActivity;
    // A background app gives "App in background"; a foreground app with no top activity, or with a
    // null class name, gives "Unknown".
    if (ActivityUtils.isAppForeground(AppContext.getContext())) {
      Activity localActivity = ActivityUtils.getTopActivity(AppContext.getContext());
      if (localActivity != null) {
        String className = localActivity.getLocalClassName();
        if (className == null) {
          className = "Unknown";
        }

        currentActivity = className;
      } else {
        currentActivity = "Unknown";
      }
    } else {
      currentActivity = "App in background";
    }

    message.mCurrentActivity = currentActivity;
    message.mIsAppOnForeground = ActivityUtils.isAppForeground(AppContext.getContext()) ? "Foreground" : "Background";
    localMonitorConfig = this.config;
    Mapper<Integer, Map<String, String>> customMsgProvider = localMonitorConfig.customMsgProvider;
    if (customMsgProvider != null) {
      int type;
      // Maps the message kind to the code passed to the custom-message mapper: native 4, Java
      // exception 1, ANR 3, and anything else 0; the first matching instanceof wins.
      if (message instanceof NativeReportMessage) {
        type = 4;
      } else if (message instanceof JavaExceptionMessage) {
        type = 1;
      } else if (message instanceof AnrReportMessage) {
        type = 3;
      } else {
        type = 0;
      }

      Map<String, String> customMsg = customMsgProvider.invoke(type);
      if (customMsg != null) {
        JSONObject jsonObject = new JSONObject();
        Iterator<Map.Entry<String, String>> entryIterator = customMsg.entrySet().iterator();

        while (entryIterator.hasNext()) {
          Map.Entry<String, String> entry = entryIterator.next();
          // With org.json, a null value removes the key instead of storing it, so entries with
          // null values do not appear in the JSON string.
          jsonObject.put(entry.getKey(), (Object) entry.getValue());
        }

        message.mCustomMsg = jsonObject.toString();
      }
    }

    int launchCount = LaunchReporter.launchCount;

    message.mKrstInfo = "";
    MonitorConfig currentConfig = this.config;
    LazySupplier<Boolean> launchedProvider = currentConfig.launchedProvider;
    String launched = "Unknown";
    // launched is "true" or "false" from the provider, and "Unknown" only when no provider is
    // configured.
    if (launchedProvider != null) {
      String launchedText = Boolean.valueOf(launchedProvider.invoke().booleanValue()).toString();
      if (launchedText != null) {
        launched = launchedText;
      }
    }

    message.mLaunched = launched;
    currentConfig = this.config;
    LazySupplier<Long> usageTimeProvider = currentConfig.usageTimeProvider;
    // -1 marks that no usage-time provider is configured.
    message.mUsageTimeMills = usageTimeProvider != null ? ((Number) usageTimeProvider.invoke()).longValue() : -1L;
    return message;
  }

  @Override
  public void addField(String key, String value) {
    String fieldValue;
    if (value != null) {
      fieldValue = value;
    } else {
      fieldValue = "";
    }
    // The key is used as the log tag and the value as the message; a null value is logged as an
    // empty string.
    Log.i(key, fieldValue);
  }
}
