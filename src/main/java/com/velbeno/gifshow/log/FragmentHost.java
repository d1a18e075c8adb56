package com.velbeno.gifshow.log;

import androidx.fragment.app.Fragment;

/**
 * Gives access to the fragments of a paging host.
 */
public interface FragmentHost {
    /**
     * May return null when the host has no fragment showing.
     */
    Fragment currentFragment();

    Fragment fragmentAt(int position);
}
