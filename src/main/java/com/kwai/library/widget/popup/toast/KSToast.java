/*
 * Builds, queues and shows toasts. A Builder holds the options. buildAndShow runs the registered
 * interceptors on it, inflates the layout into a fresh FrameLayout container and calls show2 when
 * there is text. ToastQueue drives the callback, which posts show and dismiss messages to a shared
 * main-looper handler; dismiss2 frees the queue slot, starts any pending toast and detaches the
 * container. The static fields current, retryCount and templateBuilder are shared by all toasts,
 * and reshow uses current to rebuild a still-running toast for another activity.
 */
package com.kwai.library.widget.popup.toast;

import aegon.chrome.base.g_2;
import aegon.chrome.base.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cb.StyleableAttrs;

import com.kwai.library.widget.popup.common.PopupEnvironment;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.WidgetUtils;
import com.torrotra.snaplaycoin.R;

import f.PreConnectDomInfo;

import app.toast.ToastShowHandler;

import vc.RetryShowRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util7.ActivityContentHelper;

public class KSToast {
  /**
   * 负责管理 Toast 显示、排队逻辑。
   */
  public final ToastQueue.ShowDismissCallback callback = new ToastQueue.ShowDismissCallback() {
    @Override
    public void show() {
      // Message what 0 carries this toast to ToastShowHandler.INSTANCE on the main looper, so the
      // show work runs on the main thread whichever thread the queue calls from.
      mainHandler.sendMessage(mainHandler.obtainMessage(0, KSToast.this));
    }

    @Override
    public void dismiss() {
      // Message what 1 is the dismiss counterpart of the show message above, with the same toast
      // as its object.
      mainHandler.sendMessage(mainHandler.obtainMessage(1, KSToast.this));
    }
  };

  /**
   * The template is created once on first use, and each caller gets a shallow clone, so setting a
   * field on the returned builder leaves the template unchanged.
   */
  public static Builder newBuilder() {
    if (templateBuilder == null) {
      templateBuilder = new Builder();
    }
    return templateBuilder.clone();
  }

  public interface ViewAddListener {
    void onViewAdded(View view, Builder params);
  }

  public interface ViewRemoveListener {
    void onViewRemoved(View view);
  }

  public interface ToastShowDismissListener {
    void onShow(KSToast toast);

    void onDismiss(KSToast toast);
  }

  public final Builder builder;
  public View view;
  public ViewGroup container;
  public int state;
  public static final List<Interceptor2> interceptors = new ArrayList<>();
  public static Toast systemToast = null;
  public long showStartMs;
  public static KSToast current = null;
  public static Builder templateBuilder;
  public ViewTreeObserver.OnWindowFocusChangeListener focusListener;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper(), ToastShowHandler.INSTANCE);
  public static WeakReference<Runnable> pendingRunnable = null;
  public static long minRemainingMs = 1000L;
  public static int retryCount = 0;

  /**
   * Duration codes map as 0 to 1500 ms and 1 to 2000 ms; any other value is taken as milliseconds,
   * so 3000 gives 3000.
   */
  public long getDuration() {
    if (builder.duration == 0) {
      return 1500L;
    } else if (builder.duration == 1) {
      return 2000L;
    } else {
      return builder.duration;
    }
  }

  public boolean isShowing() {
    ToastQueue queue = ToastQueue.instance;
    // Reading under the queue lock keeps this answer consistent with show and dismiss running on
    // other threads.
    synchronized (queue.lock) {
      return queue.isCurrent(callback);
    }
  }

  public void scheduleTimeout() {
    ToastQueue queue = ToastQueue.instance;
    synchronized (queue.lock) {
      // Restarts the dismiss timer only while this toast holds the queue's current slot; otherwise
      // it does nothing.
      if (queue.isCurrent(callback)) {
        queue.scheduleDismiss(queue.current);
      }
    }
  }

  public static class Builder implements Cloneable {

    public int layoutRes = R.layout.jc;
    /**
     * Default duration code 1, which getDuration turns into 2000 ms.
     */
    public int duration = 1;
    public CharSequence text;
    public Activity activity;
    public Drawable icon;
    public int backgroundColor;
    public int textColor;
    public ViewGroup containerView;
    public boolean addToWindow;
    public boolean officialToast;
    public boolean autoFocusChange;
    public ViewAddListener viewAddListener;
    public PopupInterface.AnimatorCallback inAnimator = g_2.toastInAnimator;
    public PopupInterface.AnimatorCallback outAnimator = h_2.toastOutAnimator;
    /**
     * When false, reshow leaves this toast alone.
     */
    public boolean residual = true;
    public boolean speakText = true;
    public Activity windowActivity;

    @Override
    public Builder clone() {
      try {
        return (Builder) super.clone();
      } catch (Exception e) {
        return new Builder();
      }
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("Builder{mLayoutRes=").append(layoutRes)
          .append(", mDuration=").append(duration)
          .append(", mText=").append((Object) text)
          .append(", mActivity=").append(activity)
          .append(", mIcon=").append(icon)
          .append(", mToastBackground=").append((Object) null)
          .append(", mContainerView=").append(containerView)
          .append(", mTag=").append((Object) null)
          .append(", mIsAddToWindow=").append(addToWindow)
          .append(", mIsOfficialToast=").append(officialToast)
          .append(", mIsAutoFocusChange=").append(autoFocusChange)
          .append(", mViewRemoveListener=").append((Object) null)
          .append(", mViewAddListener=").append(viewAddListener)
          .append(", mTopFragmentExcludedListener=").append((Object) null)
          .append(", mInAnimatorCallback=").append(inAnimator)
          .append(", mOutAnimatorCallback=").append(outAnimator)
          .append(", mResidual=").append(residual)
          .append(", mSpeakText=").append(speakText)
          .append(", mWindowActivity=").append(windowActivity)
          .append("}");
      return sb.toString();
    }

    public <T extends Builder> T applyStyle(Context context, int style) {
      // A null context or style 0 returns the builder unchanged.
      if (context == null || style == 0) {
        return (T) this;
      }
      // Indices below are positions in StyleableAttrs.TOAST_STYLEABLE; each read passes the
      // current field as default, so attributes missing from the style keep the builder's values.
      TypedArray a = context.obtainStyledAttributes(style, StyleableAttrs.TOAST_STYLEABLE);
      addToWindow = a.getBoolean(0, addToWindow);
      autoFocusChange = a.getBoolean(1, autoFocusChange);
      duration = a.getInt(5, duration);
      officialToast = a.getBoolean(2, officialToast);
      residual = a.getBoolean(3, residual);
      textColor = a.getColor(8, textColor);
      backgroundColor = a.getColor(6, backgroundColor);
      // The TypedArray must be recycled before the builder is returned.
      a.recycle();
      return (T) this;
    }
  }

  public KSToast(Builder builder) {
    this.builder = builder;
    // The container is a new FrameLayout for each toast; it is the view that dismiss2 removes and
    // that ViewDetachCallback compares against.
    Context context = PopupEnvironment.getContext();
    container = new FrameLayout(context);
    try {
      // inflate view
      view = ActivityContentHelper.inflate(LayoutInflater.from(context),
          builder.layoutRes, container, false);
    } catch (Exception e) {
      e.printStackTrace();
      // The failure is logged and rethrown, so no half-built toast is returned.
      throw e;
    }
  }

  /**
   *  显示下一条 Toast
   */
  public void dismiss2() {
    ToastQueue queue = ToastQueue.instance;
    synchronized (queue.lock) {
      if (queue.isCurrent(callback)) {
        // The slot is cleared before showNext so that the pending toast can take it.
        queue.current = null;
        if (queue.pending != null) {
          queue.showNext();
        }
      }
    }
    // A toast added to an activity window is removed through that window manager; on success the
    // method returns early, skipping the parent removal below.
    if (builder.addToWindow) {
      Activity activity = builder.windowActivity;
      if (activity != null) {
        boolean removed;
        try {
          activity.getWindowManager().removeViewImmediate(container);
          removed = true;
        } catch (Exception e) {
          e.printStackTrace();
          removed = false;
        }
        if (removed) {
          builder.windowActivity = null;
          current = null;
          return;
        }
      }
    }
    // Reached when the toast was not window-added or window removal failed; it then falls back to
    // detaching the container from whatever parent holds it.
    builder.windowActivity = null;
    ViewParent parent = container.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(container);
    }
    current = null;
  }

  private static RealChain buildChain(List<Interceptor2> interceptors, Builder builder) {
    // The unmodifiable view stops interceptors from changing the shared static list through the
    // chain.
    return new RealChain(Collections.unmodifiableList(interceptors), builder);
  }

  /** Walks up to eight callers outside this package. */
  private void dumpStack() {
    try {
      StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
      if (stackTraces.length < 2) {
        return;
      }
      StackTraceElement caller;
      int count = 0;
      String filterString = KSToast.class.getCanonicalName();
      if (filterString != null) {
        // The prefix becomes this class's package name, so frames from classes whose names start
        // with it are skipped and only outside callers are counted.
        filterString = filterString.replace(".KSToast", "");
      }
      for (int i = 2; i < stackTraces.length; i++) {
        caller = stackTraces[i];
        if (caller == null) {
          continue;
        }
        if (filterString != null && caller.getClassName().startsWith(filterString)) {
          continue;
        }
        String da = String.format("%s#%s:%d", caller.getClassName(), caller.getMethodName(), caller.getLineNumber());
        count += 1;
        if (count > 8) {
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void show2() {
    boolean hasActivity = PopupEnvironment.instance != null;
    // With PopupEnvironment.instance set, the task runs at once on the main thread or is posted
    // there from any other thread.
    if (hasActivity) {
      dumpStack();
      PreConnectDomInfo task = new PreConnectDomInfo(this, 3);
      if (WidgetUtils.isMainThread()) {
        task.run();
      } else {
        WidgetUtils.mainHandler.post(task);
      }
      return;
    }
    // Without it, retries are scheduled with growing delays: retryCount 0 to 3 gives 500, 1000,
    // 1500 and 2000 ms; once the counter reaches 4 no more retries are posted.
    if (retryCount <= 3) {
      long delay = ++retryCount * 500L;
      RetryShowRunnable runnable = new RetryShowRunnable(this, 2);
      WidgetUtils.mainHandler.postDelayed(runnable, delay);
    }
  }

  public static class ViewDetachCallback extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Weak references let the callback be held by a FragmentManager without keeping the views
     * alive.
     */
    public final WeakReference<View> viewRef;
    public final WeakReference<ViewGroup> groupRef;

    public ViewDetachCallback(ViewGroup parent, View view) {
      viewRef = new WeakReference<>(view);
      groupRef = new WeakReference<>(parent);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
      // Unregistering first makes the callback act on one detach only.
      fm.unregisterFragmentLifecycleCallbacks(this);
      KSToast toast = KSToast.current;
      if (toast == null || !toast.isShowing()) {
        return;
      }
      long elapsed = SystemClock.elapsedRealtime() - toast.showStartMs;
      long duration = toast.getDuration();
      // It acts only early in a toast's life: for a 2000 ms toast, a detach at 666 ms or later is
      // ignored.
      if (elapsed >= duration / 3) {
        return;
      }
      View toastView = viewRef.get();
      ViewGroup group = groupRef.get();
      if (group == null || toastView == null) {
        return;
      }
      // It moves the view only if it is the current toast's container.
      if (toast.container != toastView) {
        return;
      }
      ViewParent parent = toastView.getParent();
      // The view must leave its old parent first, because addView fails on a view that already has
      // one.
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(toastView);
      }
      group.addView(toastView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  public static <T extends KSToast> T buildAndShow(Builder builder) {
    final RealChain chain = buildChain(interceptors, builder);
    if (chain.index < chain.interceptors.size()) {
      Interceptor2 interceptor = chain.interceptors.get(chain.index++);
      Builder intercepted = interceptor.intercept(chain);
      // After intercept returns, chain.index must have reached the list size, otherwise an
      // IllegalStateException is thrown; the builder the interceptor returns replaces the
      // caller's.
      if (chain.index != chain.interceptors.size()) {
        throw new IllegalStateException("interceptor " + interceptor + " must call proceed() exactly once");
      }
      builder = intercepted;
    }
    T toast = (T) new KSToast(builder);
    // With null or empty text the toast is built and returned but never shown.
    if (!TextUtils.isEmpty(builder.text)) {
      toast.show2();
    }
    return toast;
  }

  /**
   * 对 Toaster 显示的 Toast 尝试恢复显示。
   * @param activity Activity
   */
  public static void reshow(Activity activity, boolean resetToastActivity) {
    KSToast toast = current;
    if (toast == null) {
      return;
    }
    // Only residual toasts can be rebuilt.
    if (!toast.builder.residual) {
      return;
    }
    // Remaining time, for example a 2000 ms toast shown 600 ms ago, gives 1400.
    long remaining = toast.getDuration() - (SystemClock.elapsedRealtime() - toast.showStartMs);
    Objects.toString(activity);
    // It rebuilds when the toast is bound to another context or a reset is asked for, and more
    // than minRemainingMs is left; 1400 passes, 900 does not.
    if ((toast.view.getContext() != activity || resetToastActivity) && remaining > minRemainingMs) {
      Builder builder = toast.builder.clone();
      // Clearing containerView drops the old container choice, and a reset forces the copy into
      // the activity window.
      builder.containerView = null;
      if (resetToastActivity) {
        builder.addToWindow = true;
      }
      // The old toast loses its exit animator and the copy its entry animator.
      toast.builder.outAnimator = null;
      builder.inAnimator = null;
      // Since remaining exceeds minRemainingMs, the new duration is never the codes 0 or 1 and is
      // read as milliseconds.
      builder.duration = (int) remaining;
      KSToast.buildAndShow(builder);
    }
  }
}
