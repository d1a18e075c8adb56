package split;

import com.facebook.appevents.n;

public class SplitDownloadTask {

  // 下载错误码
  public enum ErrorCode {
    NON_SENSE,        // 未设置错误码
    SUB_PROCESS,
    NO_NETWORK,       // 网路异常
    INTERNAL_ERROR,   // 分包内部错误
    CANCELED,         // 已取消
    CLASSLOADER_NOT_READY,     // hack classloader异常
    APP_ON_BACKGROUND, // 应用处于后台
  }

  // 下载状态
  public enum DownloadState {
    INIT,         // 任务初始化
    DOWNLOADING,  // 下载中
    DOWNLOAD,   // 下载结束
    FAIL,         // 下载异常
    CANCEL        // 任务被取消
  }

  /**
   * This flag is separate from state CANCEL, and nothing here keeps the two in step.
   */
  public boolean cancelled;
  public DownloadState state;

  public int progress;

  public int errorCode;

  public void verifyEnvironment() {
    // When the check returns false, throw null raises a NullPointerException.
    if (!n.isEmpty(null)) {
      throw null;
    }
  }

}
