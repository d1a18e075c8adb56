/*
 * Adds one layer to a StateListDrawable for a single state, taking either a drawable or a colour
 * from an attribute. A colour becomes a layer by building the plain shape through
 * SelectorDrawableBuilder and recolouring it. The shape is built from the given theme source plus
 * the stored selector and fallback sources.
 */
package ralvevel;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.kuaishou.ax2c.AttributeSource;
import styling.AttributeReader;

public class StateDrawableFactory {
    public AttributeSource themeAttrs;
    public AttributeSource stateAttrs;
    public AttributeSource selectorAttrs;
    public AttributeSource fallbackAttrs;


    public StateDrawableFactory(AttributeSource themeAttrs, AttributeSource stateAttrs, AttributeSource selectorAttrs, AttributeSource fallbackAttrs) {
        this.themeAttrs = themeAttrs;
        this.stateAttrs = stateAttrs;
        this.selectorAttrs = selectorAttrs;
        this.fallbackAttrs = fallbackAttrs;
    }



    public final void addStateDrawable(AttributeSource themeAttrs, AttributeSource attributes,
                                  StateListDrawable sd, int colorAttr, int type) {

        int color = 0;
        Drawable drawable = null;

        // getColor may throw when the value is not a colour. Both a throw and a colour of 0 lead
        // to reading the value as a drawable.
        try {
            color = ((AttributeReader) attributes).getColor(colorAttr, 0);

            if (color == 0) {
                TypedArray typedArray = ((AttributeReader) attributes).typedArray;
                if (typedArray != null) {
                    drawable = typedArray.getDrawable(colorAttr);
                }
            }
        } catch (Exception e) {
            // the attribute is not a color, read it as a drawable instead
            TypedArray typedArray = ((AttributeReader) attributes).typedArray;
            if (typedArray != null) {
                drawable = typedArray.getDrawable(colorAttr);
            }
        }

        // A drawable that was found takes precedence over the colour, and the method returns
        // before building a shape.
        if (drawable != null || color == 0) {
            sd.addState(new int[]{type}, drawable);
            return;
        }

        // The themeAttrs parameter, not the field, is passed as the main source. With isSelector
        // false, buildSelector returns the base GradientDrawable, which is then filled with the
        // colour.
        drawable = SelectorDrawableBuilder.buildSelector(themeAttrs, selectorAttrs, fallbackAttrs, false);
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) drawable;
            gd.setColor(color);
            sd.addState(new int[]{type}, drawable);
        }
    }


}
