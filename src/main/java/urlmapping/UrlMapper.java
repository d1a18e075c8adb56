package urlmapping;

/**
 * Rewrites a url a page asked to open; null keeps the url as given.
 */
public interface UrlMapper {
    String mapUrl(String url);
}
