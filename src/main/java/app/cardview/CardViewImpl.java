/*
 * Reads and updates the RoundRectDrawable held by a card delegate and sets the delegate's padding
 * from it. setRadius stores new shadow and flag values on the drawable and rebounds and redraws it
 * only when one of them changed. It then always recomputes padding through updatePadding.
 */
package app.cardview;

import androidx.cardview.widget.CardView$a;

public class CardViewImpl implements CardViewImplementation {
    /**
     * Throws ClassCastException if the delegate is not a CardView$a or its a field does not hold a
     * RoundRectDrawable.
     */
    public final RoundRectDrawable getRoundRectDrawable(CardViewDelegate delegate) {
        return (RoundRectDrawable)((CardView$a)delegate).a;
    }

    public float getShadowSize(CardViewDelegate delegate) {
        return this.getRoundRectDrawable(delegate).shadowSize;
    }

    public float getCornerRadius(CardViewDelegate delegate) {
        return this.getRoundRectDrawable(delegate).cornerRadius;
    }

    /**
     * Padding is zero unless compat padding is on; otherwise it is rounded up. For example, shadow
     * 4 and radius 10 with overlap prevention give 7 and 9, passed as (7, 9, 7, 9).
     */
    public void updatePadding(CardViewDelegate delegate) {
        if(!((CardView$a)delegate).this$0.getUseCompatPadding()) {
            ((CardView$a)delegate).b(0, 0, 0, 0);
        }
        else {
            float shadowSize = this.getRoundRectDrawable(delegate).shadowSize;
            float cornerRadius = this.getRoundRectDrawable(delegate).cornerRadius;
            boolean preventCornerOverlap = ((CardView$a)delegate).a();
            int horizontalPadding = ((int)Math.ceil(CardViewDrawable.calculateHorizontalPadding(shadowSize, cornerRadius, preventCornerOverlap)));
            int verticalPadding = ((int)Math.ceil(CardViewDrawable.calculateVerticalPadding(shadowSize, cornerRadius, ((CardView$a)delegate).a())));
            ((CardView$a)delegate).b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * The shadowSize argument is written to the drawable's shadowSize; when it and both flags are
     * unchanged, updateBounds and invalidateSelf are skipped.
     */
    public void setRadius(CardViewDelegate delegate, float shadowSize) {
        RoundRectDrawable drawable = this.getRoundRectDrawable(delegate);
        boolean useCompatPadding = ((CardView$a)delegate).this$0.getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView$a)delegate).a();
        if(shadowSize != drawable.shadowSize || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.shadowSize = shadowSize;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }

        this.updatePadding(delegate);
    }
}
