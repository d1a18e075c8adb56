/*
 * Callbacks for a session: integer state changes, completion and cancellation.
 */
package app.splitinstall;

public interface SessionCallback {
	void onStateUpdate(int state);

	void onComplete();

	void onCancel();
}
