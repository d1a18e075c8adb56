package app.toast2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Final toast wrapper that guards window manager operations and
 * ensures the toast view context is aligned with the wrapper.
 */
public final class SafeToast extends Toast {

    public static final int FLAGS = 0;
    /**
     * Every override forwards to this instance, so state set on the superclass through
     * super(context) is not used by these methods.
     */
    public final Toast wrapped;

    /**
     * Creates the wrapper with the underlying toast instance.
     *
     * @param context base context
     * @param wrapped base toast used to show/hide
     */
    public SafeToast(final Context context, final Toast wrapped) {
        super(context);
        this.wrapped = wrapped;
    }

    @Override
    public void cancel() {
        wrapped.cancel();
    }

    @Override
    public int getDuration() {
        return wrapped.getDuration();
    }

    @Override
    public int getGravity() {
        return wrapped.getGravity();
    }

    @Override
    public float getHorizontalMargin() {
        return wrapped.getHorizontalMargin();
    }


    @Override
    public float getVerticalMargin() {
        return wrapped.getVerticalMargin();
    }


    @Override
    public View getView() {
        return wrapped.getView();
    }


    @Override
    public int getXOffset() {
        return wrapped.getXOffset();
    }

    @Override
    public int getYOffset() {
        return wrapped.getYOffset();
    }

    @Override
    public void show() {
        wrapped.show();
    }

    @Override
    public void setDuration(int duration) {
        wrapped.setDuration(duration);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        wrapped.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        wrapped.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public void setText(int resId) {
        wrapped.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        wrapped.setText(s);
    }

    /**
     * Order matters here. The wrapped toast takes the view first, and then the view's context is
     * patched so its application context lookups return the window-guarding wrapper. A null view
     * throws at getContext after wrapped.setView has already run.
     */
    @Override
    public void setView(View view) {
        wrapped.setView(view);
        final Context context = new ToastContextWrapper(view.getContext(), this);
        fixViewContext(view, context);
    }

    /**
     * Replaces a view's mContext field, on API 25 only.
     *
     * @param view view to patch
     * @param context replacement context
     */
    public static void fixViewContext(final View view, final Context context) {
        // The context is patched on API 25 only; on every other level the view keeps its own
        // context.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        // Reflection failures are ignored, which leaves the original context in place.
        try {
            Field field = View.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(view, context);
        } catch (final Throwable ignored) {
            /* best-effort */
        }
    }
}
