package bubble;

import android.view.View;
import android.view.ViewGroup;

import dialog.DialogPopup;

/**
 * Tidies the dialog's view groups once it has shown or hidden its texts and buttons: a group
 * inside the dialog with no visible child goes too, so it leaves no empty gap.
 */
public final class ViewGroupBubble implements BubbleConsumer<DialogPopup> {

    @Override
    public void apply(DialogPopup popup) {
        if (popup.contentView instanceof ViewGroup) {
            hideEmpty((ViewGroup) popup.contentView);
        }
    }

    /** Answers whether the group still shows something; hides its empty inner groups. */
    private static boolean hideEmpty(ViewGroup group) {
        boolean anyVisible = false;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE
                    && !hideEmpty((ViewGroup) child)) {
                child.setVisibility(View.GONE);
            }
            anyVisible |= child.getVisibility() == View.VISIBLE;
        }
        return anyVisible;
    }
}
