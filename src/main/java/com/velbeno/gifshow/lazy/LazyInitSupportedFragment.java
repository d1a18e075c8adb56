package com.velbeno.gifshow.lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.fragment.BaseFragment;

/**
 * A page whose content view may be built late: with lazy init on, the fragment first shows an
 * empty container and builds its content (onCreateView2, onViewCreated2) when it is first
 * selected, or when it resumes if it loads by itself. With lazy init off the content is built at
 * once.
 */
public abstract class LazyInitSupportedFragment extends BaseFragment {
    private boolean mLazyInitDone;
    private boolean mSelected;
    private FrameLayout mLazyContainer;
    private LayoutInflater mInflater;
    private Bundle mSavedState;

    public boolean isLazyInitEnabled() {
        return true;
    }

    /**
     * True when the page builds its content on resume without waiting to be selected: by default
     * when no lazy parent page passes a selection down to it.
     */
    public boolean shouldAutoLoad() {
        return !(getParentFragment() instanceof LazyInitSupportedFragment);
    }

    public boolean isLazyInitDone() {
        return mLazyInitDone;
    }

    /** The content view; pages override this or onCreateView2, which hands over to it. */
    public View onCreateLazyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onLazyViewCreated(View view, Bundle savedInstanceState) {
    }

    public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateLazyView(inflater, container, savedInstanceState);
    }

    public void onViewCreated2(View view, Bundle savedInstanceState) {
        onLazyViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLazyInitDone = false;
        if (!isLazyInitEnabled()) {
            return onCreateView2(inflater, container, savedInstanceState);
        }
        mInflater = inflater;
        mSavedState = savedInstanceState;
        mLazyContainer = new FrameLayout(inflater.getContext());
        return mLazyContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyInitEnabled()) {
            mLazyInitDone = true;
            onViewCreated2(view, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSelected || shouldAutoLoad()) {
            doLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyContainer = null;
        mInflater = null;
    }

    public void onPageSelect() {
        mSelected = true;
        doLazyInit();
        dispatchPageSelected(true);
    }

    public void onPageUnSelect() {
        mSelected = false;
        dispatchPageSelected(false);
    }

    /**
     * Passes the selection on to the child pages that are shown.
     */
    public void dispatchPageSelected(boolean selected) {
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof LazyInitSupportedFragment && !child.isHidden()) {
                if (selected) {
                    ((LazyInitSupportedFragment) child).onPageSelect();
                } else {
                    ((LazyInitSupportedFragment) child).onPageUnSelect();
                }
            }
        }
    }

    private void doLazyInit() {
        if (mLazyInitDone || mLazyContainer == null) {
            return;
        }
        mLazyInitDone = true;
        View content = onCreateView2(mInflater, mLazyContainer, mSavedState);
        if (content != null) {
            mLazyContainer.addView(content);
            onViewCreated2(content, mSavedState);
        }
    }
}
