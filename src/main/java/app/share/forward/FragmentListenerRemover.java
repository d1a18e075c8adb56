/*
 * Removes one listener from one fragment when run. ShareSubscriber uses it as the doFinally
 * action, so the emitter-backed listener is dropped once the panel stream completes, fails or is
 * disposed.
 */
package app.share.forward;

import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;

import io.reactivex.functions.Action;

public final class FragmentListenerRemover implements Action {
    public final SharePlatformsFragment fragment;
    public final SharePanelListener listener;

    @Override
    public final void run() {
        this.fragment.listeners.remove(this.listener);
    }

    public FragmentListenerRemover(SharePlatformsFragment sharePlatformsFragment, SharePanelListener sharePanelListener) {
        this.fragment = sharePlatformsFragment;
        this.listener = sharePanelListener;
    }
}
