/*
 * Receives the outcome of a spine log upload. Progress is forwarded to UploadReporter. On success
 * it reports an event with the logger identifier, the returned file token and the upload uuid.
 * SpineUploadTask put the same uuid in its earlier spines event, so the two events can be matched.
 */
package log.upload;

import com.kwai.logger.upload.ObiwanUploadListener;
import events.EventReporter;
import upload.UploadReporter;

import java.util.HashMap;
import java.util.Objects;

public class SpineUploadCallback implements ObiwanUploadListener {
  public final String loggerIdentifier;
  
  public final String uuid;
  
  public SpineUploadCallback(SpineFlushHandler handler, String loggerIdentifier, String uuid) {
    this.loggerIdentifier = loggerIdentifier;
    this.uuid = uuid;
  }
  
  @Override
  public void onFailure(int code, String message) {}
  
  @Override
  public void onProgress(double progress) {
    UploadReporter.reportProgress(this, progress);
  }
  
  @Override
  public void onSuccess(String result, String fileToken) {
    EventReporter eventReporter = EventReporter.Holder.INSTANCE;
    String identifier = this.loggerIdentifier;
    String uploadUuid = this.uuid;
    Objects.requireNonNull(eventReporter);
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("loggerIdentifier", identifier);
    hashMap.put("fileToken", fileToken);
    hashMap.put("uuid", uploadUuid);
    eventReporter.reportEvent("obiwan_log_spines_file_uploaded", hashMap);
  }
}
