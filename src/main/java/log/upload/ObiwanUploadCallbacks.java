/*
 * Static hooks that take an upload listener with failure, progress or success details; none of
 * them reads its arguments or calls the listener.
 */
package log.upload;

import com.kwai.logger.upload.ObiwanUploadListener;

public final class ObiwanUploadCallbacks {
  public static void reportFailure(ObiwanUploadListener listener, int code, String message) {}
  
  public static void reportProgress(ObiwanUploadListener listener, double progress) {}
  
  public static void reportSuccess(ObiwanUploadListener listener, String result, String fileToken) {}
}
