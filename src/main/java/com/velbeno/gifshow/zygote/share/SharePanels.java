/*
 * Keeps a share panel's options in a mutable builder and offers one entry point that wraps the
 * builder in an Observable. Observable.create runs the subscriber only on subscribe, so the panel
 * is requested only then.
 */
package com.velbeno.gifshow.zygote.share;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.gifshow.zygote.share.misc.OnForwardItemClickListener;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;

import app.callback.VoidAction;
import app.share.forward.ShareSubscriber;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class SharePanels {

    public static class SharePanelBuilder {
        public final KwaiActivity activity;
        public List<String> platformNames;
        /**
         * extraText and shareItemType start as empty strings, not null; type has no default and
         * stays null until set.
         */
        public String extraText = "";
        public boolean showPermissionTips;
        public boolean showDirectPlatforms;
        public String shareItemType = "";
        public String type;
        /** An empty panel, or the local channel list, instead of the backend's panel data. */
        public boolean useEmptyPanel;
        public boolean useLocalPanel;
        /** Whether the caller asks for the panel itself, and the platform keys it leaves out. */
        public boolean showPanel;
        public List<String> excludedPlatformIds;

        public Object extraData;
        /**
         * Starts as an empty mutable list, so items can be added without creating the list first.
         */
        public List<Object> extraItems = new ArrayList<>();
        public VoidAction stateListener;
        public SharePanelListener panelListener;

        public OnForwardItemClickListener forwardItemClickListener;

        public SharePanelBuilder(KwaiActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Each call builds a new Observable, and every subscription to it runs the subscriber again
     * with the same builder.
     */
    public static Observable<SharePlatformsFragment> showPanel(SharePanelBuilder builder) {
        return Observable.create(new ShareSubscriber(builder));
    }
}
