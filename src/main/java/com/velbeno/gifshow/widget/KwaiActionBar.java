package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;

/**
 * A screen's title bar: a left button, a title in the middle and a text on the right (its
 * children with the ids left_btn, title_tv and right_tv). A tap on the left button goes to
 * leftClickListener; without one, and with defaultLeftClick, it closes the activity.
 */
public class KwaiActionBar extends FrameLayout {
    public View leftView;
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
        leftView = findViewById(R.id.left_btn);
        middleView = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        if (leftView != null) {
            leftView.setOnClickListener(this::onLeftClick);
        }
    }

    private void onLeftClick(View v) {
        if (leftClickListener != null) {
            leftClickListener.onClick(v);
        } else if (defaultLeftClick) {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
