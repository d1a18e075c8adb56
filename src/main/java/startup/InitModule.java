package startup;

/**
 * The hooks of a start-up init task. A task does its work in onApplicationAttachBaseContext unless
 * it replaces execute; p() says whether it reports to the main anchor.
 */
public interface InitModule {
    default void onApplicationAttachBaseContext() {
    }

    String getName();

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
