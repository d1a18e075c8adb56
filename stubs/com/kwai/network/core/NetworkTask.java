// Stand-in for the maker's network stack task (outside code, not served by any registry).
package com.kwai.network.core;

/**
 * A unit of network work; run(task) carries it out on the calling thread.
 */
public class NetworkTask {
    private final Runnable mWork;

    public NetworkTask(Runnable work) {
        mWork = work;
    }

    public static void run(NetworkTask task) {
        task.mWork.run();
    }
}
