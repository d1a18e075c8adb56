package app.env;

/**
 * The server environment the app talks to (hosts and their failures), as the host app supplies it.
 */
public interface Environment {
}
