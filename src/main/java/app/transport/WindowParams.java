package app.transport;

import android.view.WindowManager;

import com.velbeno.utility.AsyncExecutors;

import java.util.concurrent.Executor;

/**
 * Window layout parameters handed to WidgetUtils.addToWindow; DEFAULT is a plain full window.
 * Also holds the shared executor WorkManagerHolder hands to WorkManager.
 */
public final class WindowParams {
    public static final WindowManager.LayoutParams DEFAULT = new WindowManager.LayoutParams();
    /** The shared background executor; WorkManager runs its own tasks on it. */
    public static final Executor executor = AsyncExecutors.backgroundExecutor;

    private WindowParams() {
    }
}
