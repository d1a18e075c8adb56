package com.velbeno.gifshow.webview.yoda.preload;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The debug window of the web preload requests: a log of their lines, each in the colour of its
 * level (info or error).
 */
public class KdsNetworkOptimizerDebugWindow extends FrameLayout {
    private final TextView mLogView;

    public KdsNetworkOptimizerDebugWindow(Context context) {
        super(context);
        mLogView = new TextView(context);
        addView(mLogView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds a line in the given colour resource. */
    public void appendLog(String message, int colorRes) {
        SpannableString line = new SpannableString(message + "\n");
        line.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorRes)), 0, line.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLogView.append(line);
    }
}
