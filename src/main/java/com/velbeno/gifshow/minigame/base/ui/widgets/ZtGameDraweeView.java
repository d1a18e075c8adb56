/*
 * Acts as an image view with two helpers for rounding. Both first build a default Fresco hierarchy
 * from the application's resources if none exists. Each then replaces the hierarchy's
 * RoundingParams, so the most recent call decides the shape.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.device.DeviceInfo2;

import com.velbeno.gifshow.image.KwaiImageView;

import java.util.Arrays;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

public class ZtGameDraweeView extends KwaiImageView {
    public ZtGameDraweeView(Context context) {
        super(context);
    }

    public ZtGameDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZtGameDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRoundAsCircle(boolean asCircle) {
        if (!hasHierarchy()) {
            // Created lazily so the rounding setters work even when no hierarchy was set up
            // beforehand.
            setHierarchy(new GenericDraweeHierarchyBuilder(DeviceInfo2.getApplication().getResources()).build());
        }
        // Passing false leaves this null, which removes any rounding applied before, including
        // corner radii.
        RoundingParams params = null;
        if (asCircle) {
            params = new RoundingParams();
            params.setRoundAsCircle(true);
        }
        getHierarchy().setRoundingParams(params);
    }

    public void setRoundCorners(float radii) {
        if (!hasHierarchy()) {
            setHierarchy(new GenericDraweeHierarchyBuilder(DeviceInfo2.getApplication().getResources()).build());
        }
        RoundingParams params = new RoundingParams();
        // A fresh RoundingParams may have no radii array. Its eight slots hold an x and a y radius
        // for each of the four corners.
        if (params.getCornersRadii() == null) {
            params.setCornersRadii(new float[8]);
        }
        // Every slot gets the same value, so setRoundCorners(12f) gives eight entries of 12 and
        // four equally rounded corners.
        Arrays.fill(params.getCornersRadii(), radii);
        getHierarchy().setRoundingParams(params);
    }
}
