package app.launch2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the lifecycle modules that StartupManager runs. Every hook is empty; a module overrides
 * the ones it needs. The manager reports home-screen, login and app-state events; they reach the
 * hooks the modules write (onHomeDisplayed, onLoginFinished, onActivityCreated ...).
 */
public abstract class BaseInitModule {

    /** Runs the module's initialisation stages, in order, on the calling thread. */
    public void execute() {
        onPreInit();
        onInit();
        onAsyncInit();
        onCreate();
        onStart();
    }

    public void onPreInit() {
    }

    public void onInit() {
    }

    public void onAsyncInit() {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    public void onHomeActivityCreate(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onHomeActivityDestroy(Activity activity) {
        onActivityDestroyed(activity);
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onHomeActivityDisplayed() {
        onHomeDisplayed();
    }

    public void onHomeDisplayed() {
    }

    public void onHomeLoadFinished() {
    }

    public void onPlayedThreeVideos() {
    }

    public void onColdStartConfigUpdated() {
    }

    public void onLogin() {
        onLoginFinished();
    }

    public void onLoginFinished() {
    }

    public void onLogout() {
        onLogoutFinished();
    }

    public void onLogoutFinished() {
    }
}
