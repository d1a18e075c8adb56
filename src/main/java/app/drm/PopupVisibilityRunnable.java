/*
 * Runnable with two jobs chosen by kind. Kind 0 reports a DRM session release to the listener in
 * second. Any other kind updates a popup's divider, given the PopupLayout in first and the divider
 * view in second, and ties the divider to body scrolling when possible.
 */
package app.drm;

import android.view.View;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.kwai.library.widget.popup.common.DialogScrollView;
import com.kwai.library.widget.popup.common.PopupLayout;
import com.torrotra.snaplaycoin.R;

import dialog.DialogScrollListener;

public final class PopupVisibilityRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override// from Runnable
    public final void run()
    {
        switch (kind) {
            case 0: {
                DrmSessionEventListener.a_2 evt = (DrmSessionEventListener.a_2)first;

                ((DrmSessionEventListener)second).onDrmSessionReleased(evt.a, evt.b);
                break;
            }
            default: {
                PopupLayout popup = (PopupLayout)first;
                View popupToken = (View)second;

                // With showDivider false the view becomes GONE, so it takes no layout space, and
                // no scroll listener is attached.
                if (!popup.showDivider)
                {
                    popupToken.setVisibility(View.GONE);
                    break;
                }

                popupToken.setVisibility(View.VISIBLE);

                View v;
                // A listener is attached only when the body view is a DialogScrollView. A missing
                // body, or one of any other type, leaves the divider visible with no listener.
                if ((v = popup.findViewById(R.id.body))
                        instanceof DialogScrollView)
                {
                    DialogScrollView scrollView = (DialogScrollView)v;

                    // The new listener receives the divider view, so scroll changes of the body
                    // can act on it.
                    scrollView.setOnScrollChangedListener(new DialogScrollListener(popupToken));
                }

                break;
            }
        }
    }

    public PopupVisibilityRunnable (Object first, Object second, int kind) {
        super();

        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
