package host;

/**
 * Marks the activity that hosts the bottom-bar tabs (Home, Classify, Profile); the page it reports
 * for logging is the one of the tab it shows.
 */
public interface MainHost {
}
