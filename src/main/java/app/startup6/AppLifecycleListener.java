package app.startup6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.launch2.BaseInitModule;

/**
 * Callbacks across startup: context attach, application start, activity events.
 */
public interface AppLifecycleListener {

    void onAttachContext(Context context);

    void onApplicationStart(BaseInitModule layer);

    void onActivityChanged(Activity activity);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);
}
