package com.velbeno.gifshow.recycler.fragment;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

/**
 * A page that hosts tab pages as child fragments and shows one of them at a time.
 */
public abstract class TabHostFragment extends LazyInitSupportedFragment {

    /** The tab page shown now, or null before one is shown. */
    public abstract Fragment getCurrentFragment();
}
