package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;

import game.bridge.DialogButtonListener;

/**
 * A screen's title bar: a left button, a title in the middle and a text on the right (its
 * children with the ids left_btn, title_tv and right_tv). A left click goes back
 * (onBackPressed) while defaultLeftClick is set, else to leftClickListener.
 */
public class KwaiActionBar extends KwaiActionBarFrameLayout {
    public View middleView;
    public TextView rightText;
    public boolean defaultLeftClick = true;
    public View.OnClickListener leftClickListener;

    public KwaiActionBar(Context context) {
        super(context);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View left = findViewById(R.id.left_btn);
        middleView = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        setViews(left, middleView, rightText);
        left.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
