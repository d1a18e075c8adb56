package app.response;

/**
 * Kind of a search tab, reported by each SearchTabResponse. No code names a kind, so none is
 * listed.
 */
public enum TabType {
}
