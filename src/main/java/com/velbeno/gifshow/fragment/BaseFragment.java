package com.velbeno.gifshow.fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

import rx.ResumeState;
import rx.ResumeSubject;

/**
 * Base of the app's page fragments: its lifecycle stream (RxFragment), its own visibility (false
 * while hidden) and its own resume state (true between onResume and onPause), which
 * FragmentStateTracker combines with those of the parent fragments; and the page names reported
 * for the screen it shows.
 */
public abstract class BaseFragment extends RxFragment {
    public final ResumeState visibilityState = new ResumeState();
    public final ResumeSubject resumeState = new ResumeSubject();

    @Override
    public void onResume() {
        super.onResume();
        resumeState.subject.onNext(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState.subject.onNext(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityState.subject.onNext(!hidden);
    }

    /**
     * Whether this page is one of the main screen's tabs.
     */
    public boolean isMainTabPage() {
        return false;
    }

    /**
     * The page category the log reports; 0 when the page tells none.
     */
    public int getCategory() {
        return 0;
    }

    /**
     * The page name the log reports; empty when the page tells none.
     */
    public String getPage2() {
        return "";
    }

    public String getPageParams() {
        return "";
    }
}
