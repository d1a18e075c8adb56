package state;

/**
 * State the stat reporters share (BaseStatReporter.sharedState); it carries nothing of its own yet.
 */
public final class SharedState {
}
