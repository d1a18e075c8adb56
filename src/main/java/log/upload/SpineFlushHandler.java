/*
 * When spine scenes arrive for a logger, flushes that logger's sink and passes a SpineUploadTask
 * as the flush listener; that task selects and uploads the matching log files. Loggers with no
 * sink are ignored.
 */
package log.upload;

import app.splitinstall.SplitInstallLogger;
import com.kwai.logger.lps.SpineScene;
import log.lps.SpineListener;
import logsink.LogSink;
import logsink.LogSinkFactory;

import java.util.List;

public class SpineFlushHandler implements SpineListener {
  @Override
  public void onSpineScenes(String loggerIdentifier, List<SpineScene> scenes) {
    LogSink logSink = LogSinkFactory.get(loggerIdentifier);
    if (logSink == null)
      return; 
    logSink.flush(SplitInstallLogger.createMessageEvent("DebugLogSpineHandler", 4, loggerIdentifier, "flush for spines"), new SpineUploadTask(this, scenes, logSink, loggerIdentifier));
  }
}
