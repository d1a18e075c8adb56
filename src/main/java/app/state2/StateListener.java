/*
 * Receives download-task events: toggling with the new enabled flag, changes of a step index,
 * state changes and selection.
 */
package app.state2;

import app.download2.DownloadTask;

public interface StateListener {

    void onToggled(DownloadTask taskId, boolean enabled);

    void onIndexChanged(int step);

    void onStateChanged(DownloadTask exitInfo);

    void onSelected(DownloadTask taskId);
}
