/*
 * Abstract drawable base with static padding math for shadowed rounded cards.
 */
package app.cardview;

import android.graphics.drawable.Drawable;

public abstract class CardViewDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    public CardViewDrawable() {
    }

    /**
     * With corner padding, adds (1 − cos 45°) × radius: shadow 4 and radius 10 give about 6.93.
     */
    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float)((double)maxShadowSize + (1.0D - COS_45) * (double)cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    /**
     * Uses 1.5 × shadow, so the same inputs give about 8.93, or 6 without corner padding.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float)((double)(1.5F * maxShadowSize) + (1.0D - COS_45) * (double)cornerRadius);
        } else {
            return 1.5F * maxShadowSize;
        }
    }
}
