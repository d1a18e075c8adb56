package sharelog;

/**
 * Where a share target stood in the more-apps grid when it was shown: its name and 1-based row
 * and column.
 */
public final class ShareItemPosition {
    public final String name;
    public final int row;
    public final int column;

    public ShareItemPosition(String name, int row, int column) {
        this.name = name;
        this.row = row;
        this.column = column;
    }
}
