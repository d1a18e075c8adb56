/*
 * Inflates a bubble's content view from the layout that matches the side the bubble is placed on.
 * The side is fixed when the factory is built. Destroying the popup needs no cleanup here.
 */
package bubble.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.util7.ActivityContentHelper;

import com.torrotra.snaplaycoin.R;

public final class BubbleContentFactory implements PopupInterface.ContentViewCallback {
    public final BubbleSide bubbleSide;


    public BubbleContentFactory(BubbleSide bubbleSide) {
        this.bubbleSide = bubbleSide;
    }

    @Override
    public View createView(Popup popup, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws before any layout is chosen.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int layoutRes;
        BubbleSide side = this.bubbleSide;
        // Each of the four sides maps to its own layout, for example TOP to bubble_top. A null
        // side throws NullPointerException at this switch, and any other value reaches the default
        // branch and throws NoWhenBranchMatchedException.
        switch (side) {
            case LEFT:
                layoutRes = R.layout.bubble_left;
                break;
            case TOP:
                layoutRes = R.layout.bubble_top;
                break;
            case RIGHT:
                layoutRes = R.layout.bubble_right;
                break;
            case BOTTOM:
                layoutRes = R.layout.bubble_bottom;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The container is passed with false, the same layout and parent for every call on a given
        // side.
        return ActivityContentHelper.inflate(layoutInflater, layoutRes, viewGroup, false);
    }

    @Override
    public void onPopupDestroy(Popup popup) {

    }
}
