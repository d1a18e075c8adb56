// Stand-in for the activity-thread hook's listener (yh, obfuscated library, not served here): asked about each activity the hook sees.
package yh;

import android.app.Activity;

public interface ActivityHookListener {
    boolean a();

    void f(Class<?> clazz);

    boolean h(Activity activity);
}
