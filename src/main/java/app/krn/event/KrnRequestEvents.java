/*
 * Static helpers that pass request and page lifecycle events to a KrnRequestListener. Five of them
 * forward to the listener: JS page success, engine ready, engine start, JS page error and page
 * created; the rest have empty bodies and ignore all their arguments. The forwarding helpers
 * dereference the listener, so a null listener throws NullPointerException there, while the empty
 * ones accept it.
 */
package app.krn.event;

import com.kuaishou.krn.listener.KrnRequestListener;
import com.kuaishou.krn.model.LaunchModel;

import app.stub.Placeholder;
import request.RequestInfo;
import request.RequestOption;
import request.RequestParam;

public final class KrnRequestEvents {
  /**
   * The time argument is dropped; only the bare event is reported.
   */
  public static void notifyJsPageSuccess(KrnRequestListener krnRequestListener, long time) {
    krnRequestListener.onJSPageSuccess();
  }

  /**
   * Forwards the time but drops the throwable.
   */
  public static void notifyEngineReady(KrnRequestListener krnRequestListener, long time, Throwable throwable) {
    krnRequestListener.onEngineReady(time);
  }

  public static void notifyEngineDestroy(KrnRequestListener krnRequestListener) {
  }

  /**
   * Both timestamps are dropped.
   */
  public static void notifyEngineStart(KrnRequestListener krnRequestListener, long startTime, long endTime) {
    krnRequestListener.onEngineStart();
  }

  public static void notifyEngineLoad(KrnRequestListener krnRequestListener, long time) {
  }

  public static void notifyEngineInit(KrnRequestListener krnRequestListener) {
  }

  /**
   * Forwards the throwable; the time is dropped.
   */
  public static void notifyJsPageError(KrnRequestListener krnRequestListener, long time, Throwable throwable) {
    krnRequestListener.onJSPageError(throwable);
  }

  /**
   * Unlike notifyJsPageError, a throwable passed here goes nowhere.
   */
  public static void notifyJsError(KrnRequestListener krnRequestListener, Throwable throwable) {
  }

  /**
   * Forwards the launch model; both timestamps are dropped.
   */
  public static void notifyPageCreated(KrnRequestListener krnRequestListener, LaunchModel launchModel, long startTime, long endTime) {
    krnRequestListener.onPageCreated(launchModel);
  }

  public static void notifyPageClose(KrnRequestListener krnRequestListener) {
  }

  public static void notifyPageReload(KrnRequestListener krnRequestListener) {
  }

  public static void notifyPageProgress(KrnRequestListener krnRequestListener, long time) {
  }

  public static void notifyLoadProgress(KrnRequestListener krnRequestListener, long startTime, long endTime) {
  }

  public static void notifyPageVisible(KrnRequestListener krnRequestListener, long time) {
  }

  public static void notifyPageHidden(KrnRequestListener krnRequestListener) {
  }

  /**
   * Unlike notifyPageCreated, a launch model passed here goes nowhere.
   */
  public static void notifyLaunchModel(KrnRequestListener krnRequestListener, LaunchModel launchModel) {
  }

  public static void notifyPageResume(KrnRequestListener krnRequestListener) {
  }

  public static void notifyPagePause(KrnRequestListener krnRequestListener) {
  }

  public static void notifyPageStart(KrnRequestListener krnRequestListener) {
  }

  public static void notifyResponse(KrnRequestListener krnRequestListener, Placeholder placeholder) {
  }

  /**
   * Errors passed here are not forwarded to the listener.
   */
  public static void notifyError(KrnRequestListener krnRequestListener, Throwable throwable) {
  }

  public static void notifyStop(KrnRequestListener krnRequestListener) {
  }

  public static void notifyRequestEnd(KrnRequestListener krnRequestListener, RequestOption requestOption, RequestParam requestParam, long time) {
  }

  public static void notifyRequestSent(KrnRequestListener krnRequestListener, RequestInfo requestInfo) {
  }
}
