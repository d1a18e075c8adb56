package app.webview.oversea;

/**
 * A page host that can turn off the swipe-back gesture for the pages it shows.
 */
public interface SwipeBackFragment {

    boolean isSwipeBackDisabled();
}
