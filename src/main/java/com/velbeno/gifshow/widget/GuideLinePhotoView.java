/*
 * Zoomable image view that forces MATRIX scaling and sets up a 1 px paint in a resource color.
 * Drawing is left entirely to the superclass.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.ResourceUtils;
import com.velbeno.image.ext.image.KwaiExtZoomImageView;

public class GuideLinePhotoView extends KwaiExtZoomImageView {
    public Paint guidePaint;


    public GuideLinePhotoView(Context context) {
        this(context, null);
    }

    public GuideLinePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLinePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set through super so that any override of setScaleType in this hierarchy is bypassed.
        super.setScaleType(ImageView.ScaleType.MATRIX);

        guidePaint = new Paint();
        guidePaint.setColor(ResourceUtils.getColorById(R.color.pr));
        guidePaint.setStrokeWidth(1);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
