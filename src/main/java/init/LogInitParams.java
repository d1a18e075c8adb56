package init;

/**
 * What the log manager needs to start: handed to LogManager2.init.
 */
public interface LogInitParams {
}
