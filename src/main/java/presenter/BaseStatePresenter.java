package presenter;

import callbacks.StateListener;

/**
 * Base of the presenters that show a list's loading, empty and error states; each state change
 * does nothing unless a subclass shows something for it. It never counts as ready, so an empty
 * list that is selected again loads again.
 */
public abstract class BaseStatePresenter implements StateListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onFinished(boolean success, Throwable t) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void reset() {
    }
}
