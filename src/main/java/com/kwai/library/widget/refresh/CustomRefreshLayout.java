package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The refresh layout the list screens put in their layouts, with the shooting circle as header.
 */
public class CustomRefreshLayout extends RefreshLayout {

    public CustomRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshView(new ShootRefreshView(context));
    }
}
