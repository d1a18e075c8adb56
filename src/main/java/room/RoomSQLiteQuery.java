package room;

/**
 * A query of the app's Room copy with its bound arguments (index 1 is the first placeholder).
 */
public final class RoomSQLiteQuery {
    public final String sql;
    public final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** SQL NULL; an "in (NULL)" never matches. */
    public void bindNull(int index) {
        args[index - 1] = null;
    }

    /** Nothing is pooled; the arguments are dropped. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
