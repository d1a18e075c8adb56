package com.kwai.network.core;

/**
 * An ad page fragment as its presenter sees it.
 */
public interface FragmentView {
}
