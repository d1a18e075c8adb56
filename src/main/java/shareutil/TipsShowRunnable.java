package shareutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.TextUtils;

/**
 * Shows a share target's bubble tip in the panel, once the panel is laid out. The tip's text, when
 * it has one, replaces the bubble's.
 */
public final class TipsShowRunnable implements Runnable {
    public final ShareModel.Tips tips;
    public final ViewGroup parent;
    public final boolean isFirstDisplay;

    public TipsShowRunnable(ShareModel.Tips tips, ViewGroup parent, boolean isFirstDisplay) {
        this.tips = tips;
        this.parent = parent;
        this.isFirstDisplay = isFirstDisplay;
    }

    @Override
    public void run() {
        View bubble = parent.findViewById(R.id.bubbleTips);
        if (bubble == null) {
            return;
        }
        if (bubble instanceof TextView && !TextUtils.isEmpty(tips.mText)) {
            ((TextView) bubble).setText(tips.mText);
        }
        bubble.setVisibility(View.VISIBLE);
        bubble.bringToFront();
    }
}
