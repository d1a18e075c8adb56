/*
 * Builds a SelectShapeTextView from a Robolectric attribute set and checks its background. With
 * solid, pressed and corner attributes, the view gets a StateListDrawable whose current
 * GradientDrawable changes colour as the pressed state changes. With no attributes it gets no
 * state list. The delegate's mCornerRadius is read directly to confirm that "6px" becomes 6
 * pixels.
 */
package com.velbeno.widget.selector.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.torrotra.snaplaycoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A SelectShape view built from layout attributes gets a rounded background that follows its state. */
@RunWith(RobolectricTestRunner.class)
public class SelectShapeViewTest {

    @Test
    public void attributesGiveStatefulRoundedBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Colours are given as ARGB hex strings, so 0xFF445566 is the expected pressed colour and
        // 0xFF112233 the normal one.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shape_solidColor, "#FF112233")
                .addAttribute(R.attr.shape_pressedColor, "#FF445566")
                .addAttribute(R.attr.shape_cornerRadius, "6px")
                .build();
        SelectShapeTextView view = new SelectShapeTextView(activity, attrs);

        assertTrue(view.getBackground() instanceof StateListDrawable);
        assertEquals(6F, view.getSelectShapeDelegate().mCornerRadius, 0F);
        view.setPressed(true);
        // getCurrent returns the state-list entry that matches the view's state right after
        // setPressed, with no drawing pass needed.
        Drawable pressed = view.getBackground().getCurrent();
        assertEquals(0xFF445566, ((GradientDrawable) pressed).getColor().getDefaultColor());
        view.setPressed(false);
        Drawable normal = view.getBackground().getCurrent();
        assertEquals(0xFF112233, ((GradientDrawable) normal).getColor().getDefaultColor());
    }

    @Test
    public void noShapeAttributeKeepsLayoutBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        SelectShapeTextView view = new SelectShapeTextView(activity, attrs);
        // Only the type is checked: an empty attribute set must not produce the state-list
        // background.
        assertTrue(!(view.getBackground() instanceof StateListDrawable));
    }
}
