package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import game.bridge.DialogButtonListener;

/**
 * Title bar with a left button, a centred title and a right text. A left click goes back
 * (onBackPressed) while defaultLeftClick is set, else to leftClickListener.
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
        addView(left, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        addView(middle, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        addView(rightText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        middleView = middle;
        setViews(left, middle, rightText);
        left.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
