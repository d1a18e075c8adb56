package listeners;

/**
 * Told of push launches; the push launch handler holds one (PushLaunchHandler.listener).
 */
public interface PushListener {
}
