package panel;

import callbacks.StateListener;

/**
 * Base of a list's state panel that shows the list's own states (loading, empty, error, the promo
 * after the last page). It turns the list screen's loading events into those states: a load
 * starting, an empty result, more pages to come, the last page, a failed load.
 */
public abstract class ResourceInjectComparator implements StateListener {

    public abstract void resetLayout();

    public abstract void showLoadingState();

    public abstract void showNoGamesState();

    public abstract void hidePromo();

    public abstract void showPromo();

    public abstract void updateLoading(boolean isLoading);

    public abstract void showError(boolean isEmpty, Throwable error);

    /** A page arrived: the loading state goes. */
    @Override
    public void onStart() {
        showLoadingState();
    }

    /** The list is empty. */
    @Override
    public void onStop() {
        showNoGamesState();
    }

    /** The list has rows. */
    @Override
    public void onPause() {
        resetLayout();
    }

    /** More pages are to come, so no promo yet. */
    @Override
    public void onResume() {
        hidePromo();
    }

    /** The last page is shown. */
    @Override
    public void reset() {
        showPromo();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onFinished(boolean isEmpty, Throwable error) {
        showError(isEmpty, error);
    }

    /** A refresh starts (true for the first page) or ends. */
    @Override
    public void setMuted(boolean loading) {
        updateLoading(loading);
    }
}
