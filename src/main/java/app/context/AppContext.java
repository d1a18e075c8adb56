package app.context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The APM client's started tasks: a submitted task is kept and started at once.
 */
public final class AppContext {

    public static final List<Runnable> tasks = new CopyOnWriteArrayList<>();

    private AppContext() {
    }

    public static void submit(Runnable task) {
        tasks.add(task);
        task.run();
    }
}
