/*
 * Declares hooks into an activity's life: building its intent, create, resume and focus events,
 * app foreground changes, binding to a GifshowActivity, and wrapping the base context.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;

public interface ActivityHook {

    Intent createIntent();
    void onActivityCreate(Activity activity, Bundle savedInstanceState);

    void onActivityResume(Activity activity);

    void onForegroundChanged(boolean isForeground);

    void onActivityBound(GifshowActivity gifshowActivity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    Context wrapBaseContext(Context context);

}
