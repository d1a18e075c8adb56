/*
 * Wraps a context so that its application context hands out a window manager whose addView never
 * throws. Each getApplicationContext call wraps the base application context in a new
 * WindowInterceptContext. That wrapper answers WINDOW_SERVICE with a new SafeWindowManager and
 * forwards every other service request. The SafeWindowManager swallows any failure from addView
 * and passes every other call straight to the real window manager.
 */
package app.toast2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Context wrapper that swaps the window manager used by a toast view.
 */
public final class ToastContextWrapper extends ContextWrapper {

    /**
     * Creates a wrapper that swaps the window manager.
     *
     * @param base  base context
     * @param toast owning toast
     */
    public ToastContextWrapper(Context base, final Toast toast) {
        super(base);
    }

    @Override
    public Context getApplicationContext() {
        // A fresh wrapper is created on every call, and none is cached.
        return new WindowInterceptContext(getBaseContext().getApplicationContext());
    }

    /** Context wrapper that intercepts the window service only. */
    public final class WindowInterceptContext extends ContextWrapper {

        WindowInterceptContext(Context base) {
            super(base);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public Object getSystemService(String name) {
            // Only the window service is replaced; a fresh SafeWindowManager wraps the real one on
            // each request.
            if (WINDOW_SERVICE.equals(name)) {
                return new SafeWindowManager((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    /** Window manager that swallows failures when adding views. */
    public final class SafeWindowManager implements WindowManager {

        /**
         * The real window manager that receives every call.
         */
        private final WindowManager delegate;

        SafeWindowManager(WindowManager delegate) {
            this.delegate = delegate;
        }

        @Override
        public Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }


        @Override
        public void removeView(View view) {
            delegate.removeView(view);
        }

        @Override
        public void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Any throwable from addView, including BadTokenException, is dropped, so the caller
            // gets no sign that the view was not added.
            try {
                delegate.addView(view, params);
            } catch (BadTokenException ignored) {
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            // Calls other than addView are not guarded, so their exceptions reach the caller.
            delegate.updateViewLayout(view, params);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        public android.graphics.Region getCurrentImeTouchRegion() {
            return delegate.getCurrentImeTouchRegion();
        }
    }
}
