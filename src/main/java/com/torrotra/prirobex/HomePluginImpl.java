/*
 * Home plugin that ties the home screen to MainActivity: it reports itself available, recognises
 * and launches MainActivity, and hands out the live instance held by MainActivity.Companion.
 */
package com.torrotra.prirobex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.api.home.HomePlugin;

public final class HomePluginImpl implements HomePlugin {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public FragmentActivity obtainHomeActivityInstance() {
        return MainActivity.Companion.getLiveActivity();
    }

    @Override
    public void resetFirstResponseFlag() {

    }

    @Override
    public boolean instanceOfHomeActivity(Activity activity) {
        // Subclasses of MainActivity also match, because this is an instanceof test.
        return activity instanceof MainActivity;
    }

    @Override
    public void startHomeActivity(Context context) {
        // A null context is ignored and no activity is started.
        if (context != null) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return MainActivity.class;
    }

}
