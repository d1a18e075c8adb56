/*
 * Fragment base that owns one presenter and forwards lifecycle events to it. onCreate builds the
 * presenter with createPresenter and calls its onCreate. Start, resume, pause, stop and destroy
 * are each passed on after the superclass handler runs.
 */
package com.kwai.network.core;

import android.os.Bundle;

import com.kwai.network.framework.adCommon.interf.AbsCommonFragment;

public abstract class PresenterFragment<PRESENTER extends FragmentPresenter> extends AbsCommonFragment implements FragmentView {

    // The fragment-level presenter, created when the fragment is created
    public PRESENTER fragmentPresenter;
    /**
     * Returns null until onCreate has run.
     */
    public final PRESENTER getPresenter() {
        return fragmentPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses must return a non-null presenter, because its onCreate is called at once.
        PRESENTER presenter = createPresenter();
        fragmentPresenter = presenter;
        presenter.onCreate();
    }

    public abstract PRESENTER createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();

        PRESENTER presenter = fragmentPresenter;
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        PRESENTER presenter = fragmentPresenter;
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        PRESENTER presenter = fragmentPresenter;
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        PRESENTER presenter = fragmentPresenter;
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        PRESENTER presenter = fragmentPresenter;
        presenter.onStop();
    }
}
