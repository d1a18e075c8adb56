/*
 * Callback contract covering start, stop, pause, resume, readiness, completion, muting and reset.
 */
package callbacks;

public interface StateListener {

    void onStart();
    void onStop();
    void onPause();
    void onResume();
    boolean isReady();

    void onFinished(boolean success, Throwable t);
    void setMuted(boolean muted);

    void reset();
}
