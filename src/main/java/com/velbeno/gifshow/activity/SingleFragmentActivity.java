/*
 * Activity that hosts a single fragment, provided by the subclass, in a container that defaults to
 * the window's content view. onCreate optionally attaches swipe-back, sets the layout when one is
 * given, calls the onPreCreateFragment hook and then calls replaceFragment. Conditions that
 * prevent normal setup are written as messages into mImpossibleNpeTracker's params instead of
 * being thrown. Window focus changes are passed on to the hosted fragment when it implements
 * WindowFocusAware.
 */
package com.velbeno.gifshow.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbeno.gifshow.ExtraParams;
import com.velbeno.gifshow.util.swip.SwipeBackUtils2;

import java.util.LinkedHashMap;

import app.webview.ContainerIdProvider;

import app.util7.ActivityContentHelper;

import callback.WindowFocusAware;

public abstract class SingleFragmentActivity extends BaseActivity implements ContainerIdProvider {
    private Fragment mFragment;
    public ExtraParams mImpossibleNpeTracker = new ExtraParams();
    /**
     * Set in onSaveInstanceState and cleared in onResume before super.onResume, so it is true only
     * between a state save and the next resume.
     */
    private boolean mStateSaved = false;

    public boolean isStateSaved() {
        return this.mStateSaved;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        this.mStateSaved = false;
        super.onResume();
    }

    public void replaceFragment() {
        // A fragment already in the container, for example one the FragmentManager restored after
        // the activity was recreated, is adopted and createFragment is not called.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(getContainerId());
        if (findFragmentById != null) {
            this.mFragment = findFragmentById;
            return;
        }
        Fragment fragmentCreateFragment = createFragment();
        // When createFragment returns null or the state has already been saved, nothing is added
        // and a note is stored instead, for example "fragment is null:false isStateSaved:true".
        if (fragmentCreateFragment == null || isStateSaved()) {
            ExtraParams mImpossibleNpeTracker = this.mImpossibleNpeTracker;
            String message = new StringBuilder("fragment is null:").append(fragmentCreateFragment == null).append(" isStateSaved:").append(isStateSaved())
                    .toString();
            if (mImpossibleNpeTracker.params == null) {
                mImpossibleNpeTracker.params = new LinkedHashMap<>();
            }
            mImpossibleNpeTracker.params.put("SingleFragmentActivity.replaceFragment", message);
            return;
        }
        // Arguments supplied by the subclass are kept; only a fragment without arguments receives
        // the intent's extras.
        if (fragmentCreateFragment.getArguments() == null) {
            fragmentCreateFragment.setArguments(getIntent().getExtras());
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String simpleName = fragmentCreateFragment.getClass().getSimpleName();
        Fragment fragmentFindFragmentByTag = supportFragmentManager.findFragmentByTag(simpleName);
        // The tag is the fragment's simple class name, so a fragment of the same class left under
        // that tag is removed in its own transaction before the new one is added.
        if (fragmentFindFragmentByTag != null) {
            supportFragmentManager.beginTransaction().remove(fragmentFindFragmentByTag).commitAllowingStateLoss();
        }
        supportFragmentManager.beginTransaction().add(getContainerId(), fragmentCreateFragment, simpleName).commitAllowingStateLoss();
        this.mFragment = fragmentCreateFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mStateSaved = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Fragment fragment = this.mFragment;
        if (fragment != null && fragment.isAdded() && (this.mFragment instanceof WindowFocusAware)) {
            ((WindowFocusAware) this.mFragment).onWindowFocusChanged(hasFocus);
        }
    }

    public abstract Fragment createFragment();

    @Override
    public int getContainerId() {
        return android.R.id.content;
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean installSwipeBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (installSwipeBack()) {
            SwipeBackUtils2.attach(this);
        }
        int layoutId = getLayoutId();
        // The default layoutId of 0 skips setContentView and records a note; the fragment is then
        // added to android.R.id.content, which needs no layout.
        if (layoutId != 0) {
            ActivityContentHelper.setContentView(this, layoutId);
        } else {
            ExtraParams mImpossibleNpeTracker = this.mImpossibleNpeTracker;
            if (mImpossibleNpeTracker.params == null) {
                mImpossibleNpeTracker.params = new LinkedHashMap<>();
            }
            mImpossibleNpeTracker.params.put("SingleFragmentActivity.onCreate.layoutId", "activity has invalid layoutId:" + layoutId);
        }
        // The hook runs after the content view is set and before the fragment is created or
        // adopted.
        onPreCreateFragment();
        replaceFragment();
    }

    public void onPreCreateFragment() {
    }
}
