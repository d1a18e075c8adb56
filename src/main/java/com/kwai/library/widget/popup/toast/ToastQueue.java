/*
 * Serializes toast display with one showing slot and one pending slot, both guarded by lock.
 * Entries hold their ShowDismissCallback weakly, so a collected toast leaves a dead entry that
 * showNext discards. showNext promotes the pending entry and asks its callback to show.
 * scheduleDismiss posts a delayed message keyed by the entry, and dismissEntry cancels those
 * messages before asking the callback to dismiss.
 */
package com.kwai.library.widget.popup.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.toast.ToastMessageHandler;

/**
 * Toast queue holding the showing entry and one pending entry.
 */
public final class ToastQueue {

  public static final ToastQueue instance = new ToastQueue();

  public interface ShowDismissCallback {
    void show();

    void dismiss();
  }

  /**
   * KSToast takes this lock before reading or changing current and pending; the methods here do
   * not lock on their own.
   */
  public final Object lock = new Object();
  public QueueEntry current;
  public QueueEntry pending;
  public final Handler handler = new Handler(Looper.getMainLooper(), new ToastMessageHandler(this, 0));

  public final void showNext() {
    if (pending == null) {
      return;
    }
    current = pending;
    pending = null;
    ShowDismissCallback callback = current.callbackRef.get();
    if (callback != null) {
      callback.show();
    } else {
      current = null;
    }
    Objects.toString(current);
  }

  /** @return true if dismiss message is queued. */
  public final boolean dismissEntry(QueueEntry entry) {
    ShowDismissCallback callback = entry.callbackRef.get();
    if (callback != null) {
      handler.removeCallbacksAndMessages(entry);
      callback.dismiss();
      return true;
    }
    return false;
  }

  public final boolean isCurrent(ShowDismissCallback callback) {
    return current != null && callback != null && current.callbackRef.get() == callback;
  }

  public final boolean isPending(ShowDismissCallback callback) {
    return pending != null && callback != null && pending.callbackRef.get() == callback;
  }

  public final void scheduleDismiss(QueueEntry entry) {
    int duration = entry.duration;
    // -2 means no auto-dismiss. 0 gives 1500 ms, values above 1 are milliseconds (for example
    // 3500), and 1 or any other negative gives 2000 ms.
    if (duration == -2) {
      return;
    }
    long ms = 2000;
    if (duration > 1) {
      ms = duration;
    } else if (duration == 0) {
      ms = 1500;
    }
    // Removing earlier messages for the same entry means a repeated call restarts the timer rather
    // than adding a second one.
    handler.removeCallbacksAndMessages(entry);
    Message message = Message.obtain(handler, 0, entry);
    handler.sendMessageDelayed(message, ms);
  }

  public static class QueueEntry {
    public final WeakReference<ShowDismissCallback> callbackRef;
    public int duration;

    public QueueEntry(int duration, ShowDismissCallback callback) {
      this.callbackRef = new WeakReference<>(callback);
      this.duration = duration;
    }
  }
}
