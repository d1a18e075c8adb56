/*
 * Handles main-thread messages that show (what 0) or dismiss (what 1) a KSToast carried in the
 * message's obj. Showing first resolves a context, waits briefly for an activity, and then either
 * falls back to a single platform Toast or adds the toast's container and view into the activity's
 * view tree and styles the view. When the toast is placed beside a fragment, a fragment-manager
 * task is kept in two places: KSToast.pendingRunnable and the static pendingTask. The dismiss
 * branch runs that task once and clears both. The dismiss branch also undoes the focus listener
 * added on show, then animates out or dismisses directly.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.transport.WindowParams;
import app.toast2.SafeToast;
import app.toast2.ToastContextWrapper;
import app.util7.ActivityContentHelper;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupManager;
import com.kwai.library.widget.popup.common.WidgetUtils;
import com.kwai.library.widget.popup.toast.KSToast;
import com.torrotra.snaplaycoin.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import prefs.DeferredTask;
import tasks.FragmentDetachTask;

public final class ToastShowHandler implements Handler.Callback {
    /**
     * The single shared callback; everything specific to one toast arrives through each message's
     * obj.
     */
    public static final ToastShowHandler INSTANCE = new ToastShowHandler();

    /**
     * Strong reference to the latest fragment detach task. KSToast.pendingRunnable holds it only
     * weakly, so without this field the task could be garbage collected before the dismiss message
     * runs it. Both references are cleared together on dismiss.
     */
    private static Runnable pendingTask;

    @Override
    public final boolean handleMessage(Message msg) {
        int i = msg.what;
        // what 0 shows and what 1 dismisses; any other code returns false, so the Handler's own
        // handleMessage receives it.
        if (i == 0) {
            KSToast ksToast = (KSToast) msg.obj;
            Context context = ksToast.builder.activity;
            // The builder's activity takes precedence, then the popup manager's current context;
            // with neither, nothing is shown and the message still counts as handled.
            if (context == null) {
                context = PopupManager.getContext();
            }
            if (context != null) {
                boolean notActivity = !(context instanceof Activity);
                if (notActivity) {
                    // Wait a little for an activity to show on before falling back to a system toast.
                    int state = ksToast.state;
                    // Each requeue raises state by one. Starting from 0, that gives three retries
                    // 200 ms apart (0 to 1, 1 to 2, 2 to 3), and at state 3 the code falls through
                    // to the system toast.
                    if (state <= 2) {
                        ksToast.state = state + 1;
                        Handler handler = KSToast.mainHandler;
                        handler.sendMessageDelayed(handler.obtainMessage(0, ksToast), 200L);
                        return true;
                    }
                }
                // Still no activity after the retries, or the builder asks for an official toast:
                // a platform Toast is shown from the application context and no views are added.
                if (notActivity || ksToast.builder.officialToast) {
                    Context context2 = context.getApplicationContext();
                    CharSequence text = ksToast.builder.text;
                    if (!TextUtils.isEmpty(text)) {
                        try {
                            Toast toast = KSToast.systemToast;
                            // The previous system toast is cancelled so platform toasts do not
                            // stack; the new one replaces it in KSToast.systemToast.
                            if (toast != null) {
                                toast.cancel();
                            }
                            Toast sToast = Toast.makeText(context2, text, Toast.LENGTH_SHORT);
                            SafeToast.fixViewContext(sToast.getView(), new ToastContextWrapper(context2, sToast));
                            SafeToast safeToast = new SafeToast(context2, sToast);
                            KSToast.systemToast = safeToast;
                            safeToast.show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // The timeout is scheduled even when the text is empty or showing threw, so
                    // the toast's timeout path runs whether or not anything appeared.
                    ksToast.scheduleTimeout();
                    Objects.toString(ksToast.builder);
                } else {
                    // In-activity path: the show time is recorded and this toast marked current
                    // before any views are attached.
                    ksToast.showStartMs = SystemClock.elapsedRealtime();
                    KSToast.current = ksToast;
                    Activity activity = (Activity) context;
                    KSToast.Builder builder = ksToast.builder;
                    // Placement goes to the activity window when addToWindow is set, else to the
                    // builder's container view, else to the parent of a found fragment's view,
                    // else to the decor view.
                    if (builder.addToWindow) {
                        builder.windowActivity = activity;
                        WidgetUtils.addToWindow(activity, ksToast.container, 256, WindowParams.DEFAULT);
                    } else {
                        ViewGroup toastContainer = ksToast.container;
                        ViewGroup containerView = builder.containerView;
                        if (containerView != null) {
                            containerView.addView(toastContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        } else {
                            Fragment editingFragment;
                            // The fragment search uses the popup manager's context, which can
                            // differ from the activity used here. A context that is not a
                            // FragmentActivity yields no fragment.
                            Context it = PopupManager.getContext();
                            if (it instanceof FragmentActivity) {
                                List<Fragment> fragments = ((FragmentActivity) it).getSupportFragmentManager().getFragments();
                                if (WidgetUtils.isStrictFragmentSearch()) {
                                    editingFragment = WidgetUtils.findFragment(fragments, null, true);
                                } else {
                                    editingFragment = WidgetUtils.findFragment(fragments, null, false);
                                }
                            } else {
                                editingFragment = null;
                            }
                            ViewGroup parent = null;
                            if (editingFragment != null) {
                                View view2 = editingFragment.getView();
                                if (view2 != null && view2.getParent() != null) {
                                    parent = (ViewGroup) view2.getParent();
                                }
                            }
                            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
                            // With no fragment, or a fragment view that has no parent, the
                            // container fills the whole decor view.
                            if (parent == null) {
                                root.addView(toastContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            } else {
                                if (editingFragment != null) {
                                    FragmentManager fragmentManager = editingFragment.getFragmentManager();
                                    if (fragmentManager != null) {
                                        // A ViewDetachCallback holding the decor view and the
                                        // toast container is registered non-recursively with the
                                        // fragment's manager. The FragmentDetachTask built from it
                                        // is the task the dismiss branch runs later.
                                        KSToast.ViewDetachCallback callback = new KSToast.ViewDetachCallback(root, toastContainer);
                                        fragmentManager.registerFragmentLifecycleCallbacks(callback, false);
                                        Runnable detachTask = new FragmentDetachTask(fragmentManager, callback, 2);
                                        pendingTask = detachTask;
                                        KSToast.pendingRunnable = new WeakReference<>(detachTask);
                                    }
                                }
                                parent.addView(toastContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                    }
                    // The focus listener added here is removed again in the dismiss branch.
                    if (ksToast.builder.autoFocusChange) {
                        ksToast.focusListener = new ToastWindowFocusListener(activity);
                        ksToast.container.getViewTreeObserver().addOnWindowFocusChangeListener(ksToast.focusListener);
                    }
                    // The layout and attach listeners are hooked before the view is added, because
                    // adding it to an already attached container attaches it during addView.
                    WidgetUtils.doOnLayout(ksToast.view, new DeferredTask(ksToast, 2));
                    ksToast.view.addOnAttachStateChangeListener(new ToastAttachListener(ksToast));
                    ksToast.container.addView(ksToast.view);
                    int cornerApplied = 0;
                    Drawable drawable = ksToast.view.getBackground();
                    int backgroundColor = ksToast.builder.backgroundColor;
                    // A non-zero backgroundColor recolours only a ColorDrawable background; mutate
                    // keeps the change off other drawables that share its constant state.
                    if (backgroundColor != 0 && (drawable instanceof ColorDrawable)) {
                        ((ColorDrawable) drawable.mutate()).setColor(backgroundColor);
                    }
                    View view4 = ksToast.view;
                    if (view4 != null && drawable != null) {
                        // The background is copied through its constant state and, if the copy is
                        // a GradientDrawable, given the toast corner radius. Otherwise
                        // cornerApplied stays 0 and the original drawable is set back.
                        Drawable newDrawable = drawable.getConstantState().newDrawable().mutate();
                        if (newDrawable instanceof GradientDrawable) {
                            GradientDrawable gd = (GradientDrawable) newDrawable;
                            gd.setCornerRadius(ActivityContentHelper.getDimension(context.getResources(), R.dimen.toast_corner_radius));
                            view4.setBackground(gd);
                            cornerApplied = 1;
                        }
                    }
                    if (cornerApplied == 0 && drawable != null) {
                        ksToast.view.setBackground(drawable);
                    }
                    // The icon view is revealed only when the builder supplies an icon.
                    ImageView imageView = (ImageView) ksToast.view.findViewById(R.id.toast_icon);
                    if (imageView != null) {
                        Drawable drawable2 = ksToast.builder.icon;
                        if (drawable2 != null) {
                            imageView.setImageDrawable(drawable2);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                    TextView textView = (TextView) ksToast.view.findViewById(R.id.toast_text);
                    // The text view is always made visible; a textColor of 0 keeps the layout's
                    // own colour.
                    if (textView != null) {
                        textView.setText(ksToast.builder.text);
                        textView.setVisibility(View.VISIBLE);
                        int textColor = ksToast.builder.textColor;
                        if (textColor != 0) {
                            textView.setTextColor(textColor);
                        }
                    }
                    KSToast.Builder speakBuilder = ksToast.builder;
                    // With speakText set, accessibility services are asked to read the toast text.
                    if (speakBuilder.speakText) {
                        ksToast.view.announceForAccessibility(speakBuilder.text);
                    }
                    KSToast.Builder listenerBuilder = ksToast.builder;
                    KSToast.ViewAddListener viewAddListener = listenerBuilder.viewAddListener;
                    // The optional listener is called last, after the view is attached and styled.
                    if (viewAddListener != null) {
                        viewAddListener.onViewAdded(ksToast.view, listenerBuilder);
                    }
                    Objects.toString(ksToast.builder);
                }
            }
        } else if (i == 1) {
            KSToast ksToast = (KSToast) msg.obj;
            // Dismiss branch: the focus listener added on show is detached first.
            if (ksToast.focusListener != null) {
                ksToast.container.getViewTreeObserver().removeOnWindowFocusChangeListener(ksToast.focusListener);
            }
            // The stored fragment task runs at most once; clearing both references afterwards
            // stops a later dismiss from running it again.
            if (KSToast.pendingRunnable != null) {
                Runnable runnable = KSToast.pendingRunnable.get();
                if (runnable != null) {
                    runnable.run();
                }
                KSToast.pendingRunnable.clear();
                KSToast.pendingRunnable = null;
                pendingTask = null;
            }
            PopupInterface.AnimatorCallback animatorHelper = ksToast.builder.outAnimator;
            // With an out animator, the animation runs with a ToastDismissAnimListener attached;
            // without one, dismiss2 is called at once.
            if (animatorHelper != null) {
                animatorHelper.startAnimator(ksToast.view, new ToastDismissAnimListener(ksToast));
            } else {
                ksToast.dismiss2();
            }
            Objects.toString(ksToast.builder);
        } else {
            return false;
        }
        return true;
    }
}
