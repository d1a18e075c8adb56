package configapi;

/**
 * A source of the app's remote settings, as the web whitelists ask for them.
 */
public interface ExceptionsFilter {
}
