/*
 * Callbacks for application creation, registration of init modules, and creation and destruction
 * of the home activity, which also receives its saved-state bundle on creation.
 */
package app.startup6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.launch2.BaseInitModule;

public interface AppLifecycleListener {

    void onApplicationCreate(Context context);

    void addModule(BaseInitModule layer);

    void onHomeActivityDestroy(Activity activity);

    void onHomeActivityCreate(Activity activity, Bundle savedInstanceState);
}
