/*
 * On a pull-down it sends a page-pull-down event to the owner's web view. It then schedules a
 * StopRefreshTask on the main handler as a fallback that clears the spinner later.
 */
package app.webview.oversea;

import android.os.Handler;
import android.os.Message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velbeno.utility.Handlers;

import bridge.WebEventDispatcher;

public final class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OverseaPageActionManager owner;

    public PageRefreshListener(OverseaPageActionManager defaultPageActionManager) {
        this.owner = defaultPageActionManager;
    }

    @Override
    public final void onRefresh() {
        WebEventDispatcher.getInstance().dispatch(this.owner.mWebView, "page-pull-down", "", false);
        StopRefreshTask stopRefreshTask = new StopRefreshTask(this.owner);
        Object lock = OverseaPageActionManager.lock;
        Handler handler = Handlers.MAIN_HANDLER;
        // Tagged with the shared lock so a pull-loading result can cancel this fallback.
        Message message = Message.obtain(handler, stopRefreshTask);
        message.obj = lock;
        // The delay is 5000 ms, so 5 seconds; each pull adds another message, and all of them
        // share the token, so one removal cancels them all.
        handler.sendMessageDelayed(message, 5000L);
    }
}
