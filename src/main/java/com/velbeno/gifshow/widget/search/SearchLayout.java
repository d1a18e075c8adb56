package com.velbeno.gifshow.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A search bar that is in search mode or not; its views show the mode as their activated state.
 */
public class SearchLayout extends LinearLayout {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;

    private boolean mSearching;

    public SearchLayout(Context context) {
        super(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearching(boolean searching) {
        mSearching = searching;
        updateSearchState();
    }

    /** Shows the current mode on the bar and its children. */
    public void updateSearchState() {
        setActivated(mSearching);
    }
}
