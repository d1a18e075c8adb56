/*
 * Title bar view. Each constructor inflates the layout into this view and caches its padding,
 * button, title and right-side children. A click on the left button is logged and then finishes
 * the Activity found from the clicked view's context. setImmersivePadding sizes and shows the
 * spacer view.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kuaishou.ax2c.ViewAttrs;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import tellefen.GameLogHelper;

import viewattrs.KeyPrefixer;

import inflater.ViewInflater;

/**
 * Title bar inflated from tellefen_title_bar_a; its left button finishes the host activity.
 */
public class ZtGameTitleBarA extends ZtGameConstraintLayout {

    /**
     * Each of these is set once by initViews during construction to whatever findViewById returns
     * for its id.
     */
    public TextView titleView;
    public ImageView leftButton;

    public View paddingView;
    public View rightView;

    public View getRightView() {
        return rightView;
    }

    public CharSequence getTitleText() {
        // Reads the title view's current text.
        return titleView.getText();
    }

    public ZtGameTitleBarA(Context context) {
        super(context);
        // All three constructors call initViews after super, so the children exist before any
        // getter is used.
        initViews();
    }

    public ZtGameTitleBarA(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZtGameTitleBarA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Because it is final, subclasses cannot override this method, even though it runs from every
     * constructor.
     */
    public final void initViews() {
        ViewInflater.inflate(getContext(), R.layout.tellefen_title_bar_a, this);
        paddingView = findViewById(R.id.padding_view);
        leftButton = findViewById(R.id.tellefen_left_btn);
        titleView = findViewById(R.id.tellefen_title_tv);
        rightView = findViewById(R.id.right_view);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoLogHelper.logViewOnClick(v);
                // If the context does not resolve to an Activity, the click is only logged and
                // nothing is finished.
                Activity activity = GameLogHelper.findActivity(v.getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setImmersivePadding(int height) {
        // The cast needs the spacer's parent to give it ConstraintLayout params; otherwise it
        // throws ClassCastException.
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)paddingView.getLayoutParams();
        // The params object is changed in place and passed back through setLayoutParams.
        params.height = height;
        paddingView.setLayoutParams(params);
        // The height is in pixels; for example, setImmersivePadding(72) leaves the spacer 72 px
        // tall and visible.
        paddingView.setVisibility(VISIBLE);
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
