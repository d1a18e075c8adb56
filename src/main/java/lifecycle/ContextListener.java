package lifecycle;

/**
 * Told before the application's base context is attached.
 */
public interface ContextListener {
    void onApplicationPreAttachContext();
}
