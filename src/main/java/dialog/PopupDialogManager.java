/*
 * Applies the default dialog setup to a builder. It adds a view-group action and then a
 * button-styling action, which onPopupCreate runs in that order. It also sets the single standard
 * dialog layout, returning the same builder for chaining.
 */
package dialog;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;

import bubble.StyledButtonBubble;
import bubble.ViewGroupBubble;

public class PopupDialogManager {

    public static <T extends DialogPopup.DialogPopupBuilder> T applyDialogDefaults(T builder) {
        ViewGroupBubble viewGroupBub = new ViewGroupBubble();
        builder.actions.add(viewGroupBub);
        StyledButtonBubble buttonGroupBubble = new StyledButtonBubble();
        builder.actions.add(buttonGroupBubble);
        builder.viewStateCallback = new PopupInterface.LayoutViewStateCallback(R.layout.dialog_popup);
        return builder;
    }

}
