package event;

/**
 * A prebuilt group of event packages that the log manager reports as one event.
 */
public interface EventBundle {
}
