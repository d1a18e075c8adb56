package markers;

/**
 * Marks an init task that runs outside the main start-up anchor: BaseInitTask gives it no anchor.
 */
public interface DetachedTask {
}
