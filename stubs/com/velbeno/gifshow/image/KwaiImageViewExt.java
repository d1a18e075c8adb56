// Stand-in for the maker's image view library (KwaiImageViewExt, its extended drawee view), not served here.
package com.velbeno.gifshow.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The extended image view; layouts place it where the plain one loads its image.
 */
public class KwaiImageViewExt extends KwaiImageView {

    public KwaiImageViewExt(Context context) {
        super(context);
    }

    public KwaiImageViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiImageViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
