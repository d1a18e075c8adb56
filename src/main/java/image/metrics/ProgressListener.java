/*
 * Callback receiving one float progress value per update.
 */
package image.metrics;

public interface ProgressListener {
    void onProgressUpdate(float p);
}
