package placeholder;

/**
 * What stands over a list in place of its rows: nothing (DEFAULT), a loading spinner (LOADING), or
 * nothing because the rows are shown (HIDDEN).
 */
public enum PlaceholderState {
    DEFAULT,
    LOADING,
    HIDDEN
}
