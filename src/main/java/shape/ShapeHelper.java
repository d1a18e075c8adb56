/*
 * Copies a layout's SelectShape attributes into a view's ShapeDelegate and has it build and set
 * the background at once.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.torrotra.snaplaycoin.R;

/**
 * Reads the SelectShape attributes of a layout into the view's delegate.
 */
public final class ShapeHelper {

    /**
     * Without any shape attribute the view keeps the background its layout gave it.
     */
    public static void applyAttributes(Context context, AttributeSet attrs, SelectShapeable view) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectShape);
        try {
            // Returning inside try still runs the finally block, so the array is recycled here
            // too.
            if (a.getIndexCount() == 0) {
                return;
            }
            ShapeDelegate delegate = view.getSelectShapeDelegate();
            // A missing colour reads as 0, which createBackground treats as unset; a missing solid
            // colour gives a transparent default shape.
            delegate.mSolidColor = a.getColor(R.styleable.SelectShape_shape_solidColor, 0);
            delegate.mPressedColor = a.getColor(R.styleable.SelectShape_shape_pressedColor, 0);
            delegate.mSelectedColor = a.getColor(R.styleable.SelectShape_shape_selectedColor, 0);
            delegate.mDisabledColor = a.getColor(R.styleable.SelectShape_shape_disabledColor, 0);
            delegate.mStrokeColor = a.getColor(R.styleable.SelectShape_shape_strokeColor, 0);
            // The width rounds to whole pixels, and 0 leaves the shape without a stroke.
            delegate.mStrokeWidth = a.getDimensionPixelSize(R.styleable.SelectShape_shape_strokeWidth, 0);
            delegate.mCornerRadius = a.getDimension(R.styleable.SelectShape_shape_cornerRadius, 0F);
            delegate.apply();
        } finally {
            a.recycle();
        }
    }
}
