/*
 * Builds a vertical box of spinner, image and text inside a frame that starts hidden.
 * showDefaultLoading styles the box from LoadingParams and reveals the spinner, and
 * showLoadingImage swaps an image in for the spinner. Each step reads its params on the calling
 * thread but changes views only through runOnMain, so steps posted from one worker thread run in
 * call order. hide disposes loadingDisposable before hiding the frame.
 */
package com.kwai.yoda.kernel.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import yoda.loading.LoadingImageProvider;
import yoda.loading.LoadingParams;

/**
 * The loading cover of a Yoda page: a spinner or a cached loading image with an optional text, in a
 * box sized and placed by the launch model. Calls from a worker thread are posted to the main thread.
 */
public class YodaLoadingView extends FrameLayout {
    /**
     * Used when neither the loading background nor the web view background parses as a colour.
     */
    private static final int DEFAULT_BG_COLOR = Color.WHITE;

    /** While set, dismissLoadingIfIdle leaves the view up. */
    public boolean dismissBlocked;
    /** The running show chain, disposed when the view hides. */
    public Disposable loadingDisposable;

    private final LinearLayout mContent;
    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mText;
    private LoadingImageProvider mImageProvider;

    public YodaLoadingView(Context context) {
        this(context, null);
    }

    public YodaLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mImage.setVisibility(View.GONE);
        mText = new TextView(context);
        mText.setVisibility(View.GONE);
        mContent.addView(mProgress);
        mContent.addView(mImage);
        mContent.addView(mText);
        // The box starts at the top centre; applyLoadingLayout later chooses top or centre gravity
        // from the offset.
        addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        // The frame stays hidden until a show method runs.
        setVisibility(View.GONE);
    }

    public void hide() {
        // The field is read once, so the check and the dispose act on the same chain.
        Disposable disposable = loadingDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Cleared so a later show can store its own chain.
        loadingDisposable = null;
        runOnMain(() -> setVisibility(View.GONE));
    }

    /** The spinner, styled by the params (which may be null). */
    public void showDefaultLoading(LoadingParams params) {
        applyLoadingStyle(params);
        setLoadingBgColor(params);
        // 80 dp is the box size whenever the params give no positive width or height.
        applyLoadingLayout(params, 80);
        setLoadingText(params != null ? params.loadingText : null, params != null ? params.loadingTextColor : null);
        runOnMain(() -> {
            // Hides an image that an earlier showLoadingImage may have left visible.
            mImage.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
        });
    }

    /** Tints the spinner with the default loading colour. */
    public void applyLoadingStyle(LoadingParams params) {
        // A missing or unparseable colour gives null, which leaves the spinner's tint unchanged.
        Integer color = parseColor(params != null ? params.defaultLoadingColor : null);
        if (color != null) {
            runOnMain(() -> mProgress.setIndeterminateTintList(ColorStateList.valueOf(color)));
        }
    }

    /** The loading background, else the web view's, else white. */
    public void setLoadingBgColor(LoadingParams params) {
        Integer color = parseColor(params != null ? params.loadingBgColor : null);
        // For example, a loadingBgColor of "nope" with a webViewBgColor of "#000000" gives black,
        // and missing values for both give white.
        if (color == null) {
            color = parseColor(params != null ? params.webViewBgColor : null);
        }
        int bg = color != null ? color : DEFAULT_BG_COLOR;
        runOnMain(() -> setBackgroundColor(bg));
    }

    /** Sizes the content box (dp; defaultSize where the params give none) and moves it down by the offset. */
    public void applyLoadingLayout(LoadingParams params, int defaultSize) {
        float density = getResources().getDisplayMetrics().density;
        // Sizes of zero or less fall back to the default; for example, width 0 with a defaultSize
        // of 80 on a density-2 screen becomes 160 px.
        float width = params != null && params.loadingWidth > 0 ? params.loadingWidth : defaultSize;
        float height = params != null && params.loadingHeight > 0 ? params.loadingHeight : defaultSize;
        float top = params != null ? params.loadingOffsetTop : 0;
        runOnMain(() -> {
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            lp.width = (int) (width * density);
            // The box takes its height from its children, so the height value sizes only the
            // image.
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.topMargin = (int) (top * density);
            // A positive offset pins the box to the top with that margin, so 40 dp at density 3
            // gives 120 px; an offset of zero or less centres it.
            lp.gravity = top > 0 ? Gravity.CENTER_HORIZONTAL | Gravity.TOP : Gravity.CENTER;
            mContent.setLayoutParams(lp);
            mImage.setLayoutParams(new LinearLayout.LayoutParams((int) (width * density), (int) (height * density)));
        });
    }

    public void setLoadingText(String text, String textColor) {
        Integer color = parseColor(textColor);
        runOnMain(() -> {
            mText.setText(text);
            // Null or empty text hides the label, and an unparseable colour keeps the label's
            // current colour.
            mText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
            if (color != null) {
                mText.setTextColor(color);
            }
        });
    }

    public void setLoadingImageProvider(LoadingImageProvider provider) {
        mImageProvider = provider;
    }

    /** Shows a loaded loading image in place of the spinner. */
    public void showLoadingImage(Drawable drawable) {
        runOnMain(() -> {
            mImage.setImageDrawable(drawable);
            mImage.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        });
    }

    private void runOnMain(Runnable action) {
        // On the main thread the change is applied at once; on any other thread it is queued
        // through the view's post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    private static Integer parseColor(String color) {
        // Null, empty and unparseable text all map to null, so callers can fall back to another
        // colour.
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
