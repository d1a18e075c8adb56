/*
 * Sets a view's horizontal scale, substituting 1 for NaN and reporting that case to the crash
 * reporter.
 */
package app.util7;

import android.view.View;

import com.velbeno.bugly.CrashReporter;

public class ViewScaleHelper {
    public static void setScaleXSafely(View view, float scaleX) {
        if (Float.isNaN(scaleX)) {
            CrashReporter.logApmException("--Float.NaN--");
            view.setScaleX(1);
        } else {
            view.setScaleX(scaleX);
        }
    }
}
