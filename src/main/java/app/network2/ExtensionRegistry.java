/*
 * Holds the extensions that ApiClient.adaptCall applies in order to every adapted observable, and
 * queues InitTask when the class loads.
 */
package app.network2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import scheduling.AsyncTasks;
import startup.InitTask;

/**
 * Registry of extensions applied to API observables.
 */
public class ExtensionRegistry {

    public static final List<SessionPageInfo> extensions;

    static {
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
        // A copy-on-write list lets adaptCall iterate it while extensions are being added.
        extensions = new CopyOnWriteArrayList<>();
        AsyncTasks.execute(InitTask.INSTANCE);
    }
}
