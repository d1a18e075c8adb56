/*
 * Abstract RelativeLayout base for a title bar. Subclasses decide how a button is placed in a
 * position slot, how it is hidden and how the page title is laid out. The constructors only pass
 * through to RelativeLayout.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.yoda.model.ButtonParams;

public abstract class YodaTitleBar extends RelativeLayout {

    public YodaTitleBar(Context context) {
        super(context);
    }

    public YodaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YodaTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void addButton(ButtonParams.PositionId position, View button);

    public abstract void hideButton(View button);

    public abstract void setPageTitle(View title);
}
