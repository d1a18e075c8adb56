package com.velbeno.gifshow.log.data;

/**
 * Collects one kind of device data in the background and hands it over when done.
 */
public interface DataCollector<T> {
    void start(OnCompleted<T> callback);

    void stop();

    /** Receives the collected data. */
    interface OnCompleted<T> {
        void onCompleted(T result);
    }
}
