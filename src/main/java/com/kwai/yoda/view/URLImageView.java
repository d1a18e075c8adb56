package com.kwai.yoda.view;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image view of the web container that shows the image at a url (through Fresco).
 */
public class URLImageView extends SimpleDraweeView {
    public URLImageView(Context context) {
        super(context);
    }
}
