package app.transport;

import android.view.WindowManager;

/**
 * Window layout parameters handed to WidgetUtils.addToWindow; DEFAULT is a plain full window.
 */
public final class WindowParams {
    public static final WindowManager.LayoutParams DEFAULT = new WindowManager.LayoutParams();

    private WindowParams() {
    }
}
