package payload;

/**
 * Extra data carried by a crash or network event.
 */
public interface EventPayload {
}
