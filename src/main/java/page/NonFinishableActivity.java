package page;

/**
 * Marks an activity that the crash handler must not finish when it swallows a resource-not-found
 * crash.
 */
public interface NonFinishableActivity {
}
