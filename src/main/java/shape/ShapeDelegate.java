package shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Holds one view's shape settings and builds its background: a rounded rectangle with a solid
 * colour and stroke, with other colours when the view is pressed, selected or disabled.
 */
public class ShapeDelegate {

    public final View mView;
    public int mSolidColor;
    public int mPressedColor;
    public int mSelectedColor;
    public int mDisabledColor;
    public int mStrokeColor;
    public int mStrokeWidth;
    public float mCornerRadius;

    public ShapeDelegate(View view) {
        mView = view;
    }

    public GradientDrawable createShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(mCornerRadius);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    /**
     * A state colour of 0 is unset and gives no entry of its own.
     */
    public Drawable createBackground() {
        StateListDrawable drawable = new StateListDrawable();
        if (mDisabledColor != 0) {
            drawable.addState(new int[] {-android.R.attr.state_enabled}, createShape(mDisabledColor));
        }
        if (mPressedColor != 0) {
            drawable.addState(new int[] {android.R.attr.state_pressed}, createShape(mPressedColor));
        }
        if (mSelectedColor != 0) {
            drawable.addState(new int[] {android.R.attr.state_selected}, createShape(mSelectedColor));
        }
        drawable.addState(new int[0], createShape(mSolidColor));
        return drawable;
    }

    public void apply() {
        mView.setBackground(createBackground());
    }
}
