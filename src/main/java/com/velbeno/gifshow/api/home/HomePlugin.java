package com.velbeno.gifshow.api.home;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.utility.plugin.Plugin;

/**
 * The home screen: its activity class and live instance, and starting it.
 */
public interface HomePlugin extends Plugin {
    FragmentActivity obtainHomeActivityInstance();

    void resetFirstResponseFlag();

    boolean instanceOfHomeActivity(Activity activity);

    void startHomeActivity(Context context);

    Class<? extends Activity> getHomeActivityClass();
}
