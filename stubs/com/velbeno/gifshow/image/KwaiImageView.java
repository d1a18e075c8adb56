// Stand-in for the maker's image view library (KwaiImageView, a Fresco drawee view), not served here.
package com.velbeno.gifshow.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * A drawee view that loads an image from a url or uri through Fresco (which must be initialized).
 */
public class KwaiImageView extends SimpleDraweeView {

    public KwaiImageView(Context context) {
        super(context);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads the image at url; a null url clears the view.
     */
    public void bindUrl(String url) {
        setImageURI(url);
    }

    /**
     * Loads the image at uri, decoded down to width x height when both are positive.
     */
    public void bindUri(Uri uri, int width, int height) {
        if (uri == null || width <= 0 || height <= 0) {
            setImageURI(uri);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(request)
                .build());
    }

    /**
     * The image shown when loading fails.
     */
    public void setFailureImage(int resId) {
        getHierarchy().setFailureImage(resId);
    }
}
