package com.kwai.logger.upload.internal;

import android.view.View;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;

/**
 * A runnable the shrinker shared between several app jobs; index selects the job and target is its
 * object. Index 4: hide the bubble tip of the share panel in target.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int index;

    public DispatchRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 4) {
            SharePlatformsFragment panel = (SharePlatformsFragment) target;
            if (panel.nestedParentLayout != null) {
                View tip = panel.nestedParentLayout.findViewById(R.id.bubbleTips);
                if (tip != null) {
                    tip.setVisibility(View.GONE);
                }
            }
        }
    }
}
