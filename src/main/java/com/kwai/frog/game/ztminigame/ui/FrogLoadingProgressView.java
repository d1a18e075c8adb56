/*
 * Inflates a loading layout with a Lottie progress animation and a title label, and gives the view
 * a square minimum size. Whether the animation shows is decided once, in the constructor, from
 * progress. setTitle fills in the label and reveals it.
 */
package com.kwai.frog.game.ztminigame.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;

public class FrogLoadingProgressView extends LinearLayout {

    public int progress;

    public TextView titleView;

    public FrogLoadingProgressView(Context context) {
        this(context, null);
    }

    public FrogLoadingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrogLoadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ActivityContentHelper.inflate(LayoutInflater.from(getContext()), R.layout.dx, this, true);

        LottieAnimationView progressView = findViewById(R.id.tellefen_progress);
        // progress still holds its default 0 here, so the animation always starts visible.
        // setProgress only stores the value later and does not revisit this choice.
        if (this.progress > 0) {
            progressView.setVisibility(GONE);
        } else {
            progressView.setVisibility(VISIBLE);
        }
        titleView = findViewById(R.id.tellefen_label);
        // Width and height use the same dimension, which gives a square minimum size.
        setMinimumWidth(ActivityContentHelper.getDimensionPixelSize(getResources(), R.dimen.a68));
        setMinimumHeight(ActivityContentHelper.getDimensionPixelSize(getResources(), R.dimen.a68));
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
    }


    public void setProgress(int progress) {
        this.progress = progress;
    }
}
