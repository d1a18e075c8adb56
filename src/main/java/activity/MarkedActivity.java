package activity;

/**
 * Marks an activity that the start-up tracking treats apart from the others.
 */
public interface MarkedActivity {
}
