package com.kwai.network.core;

/**
 * The presenter of an ad page fragment: it hears the fragment's lifecycle.
 */
public interface FragmentPresenter {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
