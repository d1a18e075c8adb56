package app.util3;

/**
 * What a component registrar is handed to build its component from.
 */
public interface ComponentContainer {
}
