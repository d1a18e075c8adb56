package app.webview.oversea;

import androidx.fragment.app.Fragment;

/**
 * Holds the fragment whose context sizes are read from (DelegatingSupplier); null until one is set.
 */
public final class FragmentHolder {
    public Fragment fragment;
}
