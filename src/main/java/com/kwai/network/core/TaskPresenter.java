package com.kwai.network.core;

/**
 * The presenter of a page that closes through its task: no lifecycle step of its own.
 */
public class TaskPresenter implements FragmentPresenter {
    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
