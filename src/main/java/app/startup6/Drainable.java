/*
 * Contract with a single drain call. PreloadTask implements it by submitting every queued task.
 */
package app.startup6;

public interface Drainable {

    void drain();
}
