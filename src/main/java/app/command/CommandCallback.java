package app.command;

/**
 * Takes commands and queries by integer key: perform runs a command, query answers a value (null
 * for a key it does not know).
 */
public interface CommandCallback {
    void perform(int key);

    Object query(int key);
}
