package startup;

/**
 * The hooks of a start-up init task. A task does its work in onApplicationAttachBaseContext unless
 * it replaces execute; p() says whether it reports to the main anchor.
 */
public interface InitModule {
    /** The task's work; a task that only writes init() has it run here. */
    default void onApplicationAttachBaseContext() {
        init();
    }

    default void init() {
    }

    default boolean isSync() {
        return false;
    }

    String getName();

    default String getModuleName() {
        return getName();
    }

    boolean p();

    default boolean runOnMainThread() {
        return false;
    }

    default boolean isAsync() {
        return false;
    }

    default boolean isAllowed() {
        return true;
    }
}
