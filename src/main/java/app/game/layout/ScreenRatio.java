/*
 * Gives a width as a fixed fraction of the screen width, capped at a maximum, and gives heights
 * from that width by an aspect ratio. The screen width is read on first use, with -1 meaning
 * unread, until resetScreenWidth rereads it.
 */
package app.game.layout;

import android.content.Context;

import com.velbeno.utility.AppUtils2;

/**
 * sScreenWidth is shared by all constants and is filled from AppUtils2.getScreenWidth.
 */
public enum ScreenRatio {
    LARGE(1.0f),
    MIDDLE(0.5f),
    SMALL(0.33333334f);
    
    private static int sScreenWidth;
    private final float mRatio;

    public static void resetScreenWidth(Context context) {
        sScreenWidth = AppUtils2.getScreenWidth(context);
    }

    public int getWidth(Context context, int max) {
        if (sScreenWidth == -1) {
            sScreenWidth = AppUtils2.getScreenWidth(context);
        }
        // Example: a 1080 screen with MIDDLE gives 540, so a max of 400 returns 400.
        return Math.min((int) (((float) sScreenWidth) * this.mRatio), max);
    }

    public int getHeight(Context context, int maxWidth, float ratio) {
        return (int) (((float) getWidth(context, maxWidth)) * ratio);
    }

    public int getHeight(Context context, int maxWidth, int maxHeight) {
        // The height keeps the maxWidth:maxHeight proportion, applied to the capped width.
        return getHeight(context, maxWidth, ((float) maxHeight) / ((float) maxWidth));
    }

    static {
        sScreenWidth = -1;
    }

    private ScreenRatio(float ratio) {
        this.mRatio = ratio;
    }
}
