/*
 * Three startup modes, each paired with a lowercase string that getType returns, such as TRY to
 * "try".
 */
package app.frog.launch;

public enum GameStartupStatus {
    NONE("none"),
    TRY("try"),
    DISABLE("disable");

    private final String type;

    GameStartupStatus(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
