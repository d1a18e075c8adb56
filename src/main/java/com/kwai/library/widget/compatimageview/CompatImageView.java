package com.kwai.library.widget.compatimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco drawee view that also takes the platform's scale types.
 */
public class CompatImageView extends SimpleDraweeView {

    public CompatImageView(Context context) {
        super(context);
    }

    public CompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales the loaded image the way an ImageView with this scale type would; MATRIX, which
     * Fresco has no match for, keeps the image unscaled at the top left.
     */
    public void setCompatScaleType(ImageView.ScaleType scaleType) {
        ScalingUtils.ScaleType type;
        switch (scaleType) {
            case FIT_XY:
                type = ScalingUtils.ScaleType.FIT_XY;
                break;
            case FIT_START:
                type = ScalingUtils.ScaleType.FIT_START;
                break;
            case FIT_END:
                type = ScalingUtils.ScaleType.FIT_END;
                break;
            case CENTER:
                type = ScalingUtils.ScaleType.CENTER;
                break;
            case CENTER_CROP:
                type = ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case CENTER_INSIDE:
                type = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case MATRIX:
                type = ScalingUtils.ScaleType.FOCUS_CROP;
                getHierarchy().setActualImageFocusPoint(new android.graphics.PointF(0f, 0f));
                break;
            default:
                type = ScalingUtils.ScaleType.FIT_CENTER;
                break;
        }
        getHierarchy().setActualImageScaleType(type);
    }
}
