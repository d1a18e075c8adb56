/*
 * Size resolver for an ImageView held by a reference. The scale mode comes from the view itself.
 * Maximum width and height come from the base class when it has a positive value, and otherwise
 * fall back to the view's own max settings, read by reflection.
 */
package com.kwai.network.core;

import android.view.View;
import android.widget.ImageView;

public class ImageViewSizeResolver extends ViewSizeResolver {
    @Override
    public ScaleMode getScaleType() {
        // A collected view yields CROP as the default scale mode.
        final ImageView imageView = (ImageView) viewRef.get();
        if (imageView == null) {
            return ScaleMode.CROP;
        }
        return ScaleMode.of(imageView);
    }

    @Override
    public View getView() {
        return (ImageView) super.getView();
    }

    @Override
    public int getMaxWidth() {
       int superWidth = super.getMaxWidth();
       if (superWidth > 0) {
           return superWidth;
       }
       ImageView view = (ImageView) viewRef.get();
       if (view == null) {
           // With the view gone, this returns the base value, which at this point is zero or
           // negative.
           return superWidth;
       }
        // 通过反射读取 ImageView 的最大宽度
        try {
            Integer maxWidth = (Integer) ReflectUtils.getField(view, "mMaxWidth");
            // Integer.MAX_VALUE is rejected as meaning no limit; a missing field, null value or
            // failed cast lands in the catch, so every such case ends in 0.
            if (maxWidth > 0 && maxWidth < Integer.MAX_VALUE) {
                return maxWidth;
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public int getMaxHeight() {
        // Same lookup as getMaxWidth, but using the "mMaxHeight" field.
        int superWidth = super.getMaxHeight();
        if (superWidth > 0) {
            return superWidth;
        }
        ImageView view = (ImageView) viewRef.get();
        if (view == null) {
            return superWidth;
        }
        // 通过反射读取 ImageView 的最大高度
        try {
            Integer maxWidth = (Integer) ReflectUtils.getField(view, "mMaxHeight");
            if (maxWidth > 0 && maxWidth < Integer.MAX_VALUE) {
                return maxWidth;
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public ImageViewSizeResolver(ImageView view) {
        super(view);
    }
}
