package com.velbeno.gifshow.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A progress dialog: a spinner, or a bar with a maximum (style 1 or progressStyle 1), and an
 * optional message. Callers set the fields before show(); cancelListener hears a cancel.
 */
public class NewProgressFragment extends DialogFragment {
    /** The spinner style, which progressStyle and style start at. */
    public static final int PROGRESS_STYLE = 0;

    public DialogInterface.OnCancelListener cancelListener;
    public CharSequence message;
    public int style = PROGRESS_STYLE;
    public int progressStyle = PROGRESS_STYLE;
    /** 1 keeps the dialog's message on one line. */
    public int progressType;
    public int maxProgress = 100;
    /** The progress bar, once the view is built. */
    public ProgressBar progressView;
    private boolean mIndeterminate = true;
    private int mProgress;
    private boolean mCancelOnTouchOutside = true;

    public void setIndeterminate(boolean indeterminate) {
        mIndeterminate = indeterminate;
        if (progressView != null) {
            progressView.setIndeterminate(indeterminate);
        }
    }

    public void setProgress(int current, int total) {
        mProgress = current;
        maxProgress = total;
        if (progressView != null) {
            progressView.setMax(total);
            progressView.setProgress(current);
        }
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        mCancelOnTouchOutside = cancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean bar = style == 1 || progressStyle == 1;
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(bar ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressView = bar
                ? new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(inflater.getContext());
        progressView.setIndeterminate(mIndeterminate);
        progressView.setMax(maxProgress);
        progressView.setProgress(mProgress);
        layout.addView(progressView, new LinearLayout.LayoutParams(
                bar ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (message != null) {
            TextView text = new TextView(inflater.getContext());
            text.setText(message);
            text.setPadding(padding, 0, 0, 0);
            if (progressType == 1) {
                text.setSingleLine(true);
            }
            layout.addView(text);
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mCancelOnTouchOutside);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressView = null;
    }

    /** Dismisses the dialog if it is shown, even after the activity saved its state. */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        setCancelOnTouchOutside(cancel);
    }

    public void updateProgress(int current, int total) {
        setProgress(current, total);
    }

    public void dismissSafely() {
        dismissDialog();
    }
}
