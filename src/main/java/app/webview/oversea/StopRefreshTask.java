/*
 * Stops the owner's refresh spinner; PageRefreshListener posts it as a delayed fallback.
 */
package app.webview.oversea;

public final class StopRefreshTask implements Runnable {
    public final OverseaPageActionManager owner;

    public StopRefreshTask(OverseaPageActionManager defaultPageActionManager) {
        this.owner = defaultPageActionManager;
    }

    @Override
    public final void run() {
        this.owner.refreshLayout.setRefreshing(false);
    }
}
