/*
 * Fragment lifecycle callbacks that tie a tracker to the view lifecycle of the one fragment it
 * watches. When that fragment's view is created, the fragment goes onto the shared fragment stack
 * and the tracker's resume/pause observer is attached. When the view is destroyed, the fragment
 * leaves the stack, the observer is detached and these callbacks unregister themselves.
 */
package com.velbeno.gifshow.log;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.draggable.FragmentStack;

public class FragmentViewCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final com.velbeno.gifshow.log.ShowEventTracker tracker;

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        if (tracker.fragment == f) {
            FragmentStack stack = FragmentStack.Holder.instance;
            if (f != null && !stack.fragments.empty()) {
                stack.fragments.remove(f);
            }
            f.getLifecycle().removeObserver(tracker.lifecycleObserver);
            // Once unregistered, later views of the same fragment no longer reach these callbacks
            // from this manager.
            fm.unregisterFragmentLifecycleCallbacks(this);
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        if (tracker.fragment == f) {
            FragmentStack stack = FragmentStack.Holder.instance;
            if (f != null) {
                stack.fragments.push(f);
            }
            f.getLifecycle().addObserver(tracker.lifecycleObserver);
        }
    }

    public FragmentViewCallbacks(com.velbeno.gifshow.log.ShowEventTracker tracker) {
        this.tracker = tracker;
    }
}
