// Stand-in for the maker's image library (com.velbeno.image, its zoomable drawee view), not served here.
package com.velbeno.image.ext.image;

import android.content.Context;
import android.util.AttributeSet;

import com.velbeno.gifshow.image.KwaiImageView;

/**
 * The zoomable image view; here a plain drawee view, as the callers only build it and draw it.
 */
public class KwaiExtZoomImageView extends KwaiImageView {

    public KwaiExtZoomImageView(Context context) {
        super(context);
    }

    public KwaiExtZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiExtZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
