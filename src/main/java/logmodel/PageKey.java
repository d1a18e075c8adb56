package logmodel;

/**
 * Identifies a logged page by its page fields, params and sub pages; the same page with other
 * params is another key.
 */
public interface PageKey {
    static PageKeyImpl.Builder builder() {
        return new PageKeyImpl.Builder();
    }
}
