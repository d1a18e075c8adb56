/*
 * Wraps a face-recognition request in a CookieCheckContext and submits it to a shared executor.
 * The tag joins bizContext and faceId, so "pay" and "7" give "pay_7".
 */
package face;

import aegon.chrome.base.ConcatHelper;

import app.media2.CookieCheckContext;

import threading.ThreadFactoryHelper;

/**
 * 人脸识别任务的提交入口
 */
public class FaceTaskSubmitter {

  /**
   * 提交人脸识别任务
   */
  public static void submitFaceTask(String bizContext, String faceId, String async) {
    CookieCheckContext context = new CookieCheckContext(
        "face_recognition", async, ConcatHelper.concat(bizContext, "_", faceId), 1);
    ThreadFactoryHelper.CmdHandlerHolder.executorHolder.executor.submit(context);
  }
}
