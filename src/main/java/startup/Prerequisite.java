package startup;

/**
 * A step that must be in place before the init task that lists it runs.
 */
public interface Prerequisite {
}
