package extension;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hooks an extension into its host activity's lifecycle: before and after create, start, resume,
 * pause, stop, destroy and when the state is saved.
 */
public interface ExtensionDelegate {
    void preCreate(Activity activity, Bundle savedInstanceState);

    void postCreate(Activity activity, Bundle savedInstanceState);

    void start(Activity activity);

    void resume(Activity activity);

    void pause(Activity activity);

    void stop(Activity activity);

    void destroy(Activity activity);

    void saveState(Activity activity, Bundle outState);
}
