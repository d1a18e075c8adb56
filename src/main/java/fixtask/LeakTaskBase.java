package fixtask;

/**
 * Base of the leak fixers' tasks, each run for an activity that a system class keeps after it is
 * destroyed.
 */
public abstract class LeakTaskBase {
}
