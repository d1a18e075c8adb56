/*
 * Applies a popup style resource to a dialog builder. It reads one integer from the style, picks a
 * two- or three-button layout callback from it, and queues a StyledButtonBubble action that
 * DialogPopup runs at the end of onPopupCreate.
 */
package dialog;

import android.content.res.TypedArray;

import com.torrotra.snaplaycoin.R;

import bubble.StyledButtonBubble;

import ui.popup.ThreeButtonPopup;
import ui.popup.TwoButtonPopup;


public class DialogPopupUtil {

    public static <T extends DialogPopup.DialogPopupBuilder> T applyStyle(T builder, int popupStyle) {
        TypedArray styledAttributes = builder.activity
                .getApplicationContext()
                .obtainStyledAttributes(popupStyle, R.styleable.PopupStyle);
        // Attribute index 5 defaults to 0; only the value 1 selects the three-button layout.
        int styleType = styledAttributes.getInt(5, 0);
        styledAttributes.recycle();

        StyledButtonBubble buttonGroupBubble = new StyledButtonBubble();
        builder.actions.add(buttonGroupBubble);

        builder.viewStateCallback = styleType == 1 ?
                new ThreeButtonPopup(R.layout.dialog_popup_three_button, popupStyle) :
                new TwoButtonPopup(R.layout.dialog_popup_two_button, popupStyle);
        return builder;
    }

}
