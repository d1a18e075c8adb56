package errorui;

import android.content.Context;
import android.view.View;

/**
 * Shows a failed request to the user: as a toast or dialog, or inside a page's error view.
 */
public interface ErrorPresenter {

    void showError(Context context, Throwable th);

    /** True when the error was handled inside the view (e.g. by its retry button). */
    boolean showErrorInView(Throwable th, View view);
}
