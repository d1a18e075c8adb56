package app.util3;

/**
 * Builds one component of a registrar from the container.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
