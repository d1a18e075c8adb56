/*
 * After a sink flush, picks the sink's log files whose timestamps span the given spine scenes and
 * reports the scenes in an event tagged with a fresh uuid. It then uploads the picked files
 * through a spine-log request, using a SpineUploadCallback that carries the same uuid. When the
 * upload layer is not initialized, the callback gets a NOT_INIT failure instead.
 */
package log.upload;

import com.kwai.logger.lps.SpineScene;
import com.kwai.logger.upload.internal.ErrorConsumer;
import com.kwai.logger.upload.internal.FileNameParser;
import com.kwai.logger.upload.internal.SpineRequests;
import com.kwai.logger.upload.internal.SpineSubscriber;
import com.kwai.logger.upload.internal.UploadGate;
import com.velbeno.utility.GsonHolder;
import errors.UploadErrorCode;
import events.EventReporter;
import logsink.LogSink;
import app.network3.NetworkConfig.OverseaInfoProvider;
import services.ServiceLocator;
import sorting.FileOrder;
import trace.TraceListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SpineUploadTask implements TraceListener {
  public final SpineFlushHandler handler;
  
  public final List scenes;
  
  public final LogSink client;
  
  public final String loggerIdentifier;
  
  public SpineUploadTask(SpineFlushHandler handler, List scenes, LogSink client, String loggerIdentifier) {
    this.handler = handler;
    this.scenes = scenes;
    this.client = client;
    this.loggerIdentifier = loggerIdentifier;
  }
  
  @Override
  public final void onFlush() {
    SpineFlushHandler spineFlushHandler = this.handler;
    List<SpineScene> list = this.scenes;
    LogSink logSink = this.client;
    String identifier = this.loggerIdentifier;
    Objects.requireNonNull(spineFlushHandler);
    // Smallest and largest scene timestamps; with no scenes they stay at Long.MAX_VALUE and 0.
    long l1 = Long.MAX_VALUE;
    long l2 = 0L;
    for (SpineScene spineScene : list) {
      long l = spineScene.timestamp;
      if (l < l1)
        l1 = l; 
      if (l > l2)
        l2 = l; 
    } 
    list.size();
    List<File> list1 = logSink.listFiles();
    // Sorts the sink's list in place, so listFiles must return a modifiable list.
    Collections.sort(list1, FileOrder.BY_TIMESTAMP);
    // Select the log files whose timestamps cover the spine time range
    int i = 0;
    int j = list1.size() - 1;
    for (int k = 0; k < list1.size(); k++) {
      File file = list1.get(k);
      if (file.exists()) {
        // Timestamps parsed from file names are divided by 1000 before being compared with scene
        // timestamps.
        long l = FileNameParser.parseTimestamp(file.getName()) / 1000L;
        if (l < l1)
          i = k; 
        if (l > l2) {
          j = k;
          break;
        } 
      } 
    } 
    // subList is a view of the sorted list, and j is included.
    List<File> list2 = list1.subList(i, j + 1);
    for (File file : list2)
      file.getName(); 
    String uuid = UUID.randomUUID().toString();
    EventReporter eventReporter = EventReporter.Holder.INSTANCE;
    int count = list.size();
    String spinesJson = GsonHolder.INSTANCE.toJson(list);
    Objects.requireNonNull(eventReporter);
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("loggerIdentifier", identifier);
    hashMap.put("count", String.valueOf(count));
    hashMap.put("spines", spinesJson);
    hashMap.put("uuid", uuid);
    eventReporter.reportEvent("obiwan_log_spines", hashMap);
    SpineUploadCallback spineUploadCallback = new SpineUploadCallback(spineFlushHandler, identifier, uuid);
    if (!UploadGate.isInitialized()) {
      UploadErrorCode uploadErrorCode = UploadErrorCode.NOT_INIT;
      UploadGate.fail(spineUploadCallback, uploadErrorCode.getErrCode(), uploadErrorCode.getErrMsg());
      return;
    } 
    ServiceLocator serviceLocator = ServiceLocator.Holder.INSTANCE;
    // The located service must be an OverseaInfoProvider, whose session id and service token go
    // into the request. SpineSubscriber receives the chosen files and the callback, while
    // ErrorConsumer routes errors to the same callback.
    SpineRequests.request("DebugLogSpineHandler", ((OverseaInfoProvider)serviceLocator.getService())
        .getSessionId(), ((OverseaInfoProvider)serviceLocator.getService())
        .getLoginServiceToken(), "SPINE_LOG_RETRIEVE")
      .subscribe(new SpineSubscriber("DebugLogSpineHandler", "SPINE_LOG_RETRIEVE", list2, spineUploadCallback), new ErrorConsumer(spineUploadCallback));
  }
}
