package ui.bubble;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import bubble.popup.BubbleSide;

/**
 * Applies a bubble style read from a style resource to the bubble's content view: background
 * colour and corner radius, text size and colour. A value of -1 leaves that part as it is.
 */
public final class BubbleStyleApplier {

    /** The values of one bubble style. */
    public static final class StyleParams {
        public final BubbleSide position;
        public final int textSize;
        public final int backgroundColor;
        public final int textColor;
        public final float cornerRadius;

        public StyleParams(BubbleSide position, int textSize, int backgroundColor, int textColor, float cornerRadius) {
            this.position = position;
            this.textSize = textSize;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.cornerRadius = cornerRadius;
        }
    }

    public final StyleParams mParams;

    public BubbleStyleApplier(StyleParams params) {
        mParams = params;
    }

    public void apply(View view) {
        if (mParams.backgroundColor != -1) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(mParams.backgroundColor);
            if (mParams.cornerRadius >= 0) {
                background.setCornerRadius(mParams.cornerRadius);
            }
            view.setBackground(background);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (mParams.textSize != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mParams.textSize);
            }
            if (mParams.textColor != -1) {
                textView.setTextColor(mParams.textColor);
            }
        }
    }
}
