package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A page's title bar: a left button (back by default), a centred title and a right text. A page
 * that turns defaultLeftClick off gets the left click in leftClickListener instead.
 */
public class KwaiActionBar extends KwaiActionBarFrameLayout {
    public View middleView;
    public TextView rightText;
    public boolean defaultLeftClick = true;
    public View.OnClickListener leftClickListener;

    public KwaiActionBar(Context context) {
        this(context, null);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView left = new ImageView(context);
        TextView middle = new TextView(context);
        rightText = new TextView(context);
        middleView = middle;
        addView(left, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(middle, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(rightText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        setViews(left, middle, rightText);
        left.setOnClickListener(this::onLeftClick);
    }

    private void onLeftClick(View view) {
        if (defaultLeftClick) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        } else if (leftClickListener != null) {
            leftClickListener.onClick(view);
        }
    }
}
