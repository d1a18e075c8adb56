// Stand-in for the maker's heap-trim library (hp, shrunk names; not served here): the result of a trim.
package hp;

/**
 * A trim's result: which path ran (0 default, 1 remote-configured), its status (0 done, 1 not)
 * and a message; read as the key and value the app reports.
 */
public final class TrimResult {
    public final int path;
    public final int status;
    public final String message;

    public TrimResult(int path, int status, String message) {
        this.path = path;
        this.status = status;
        this.message = message;
    }

    /** The report key: the path that ran. */
    public String key() {
        return path == 1 ? "HiPT_REMOTE" : "HiPT_DEFAULT";
    }

    /** The report value: the status with its message. */
    public String value() {
        return status + ":" + message;
    }
}
