package page;

/**
 * A page that logging names by url and that sets up immersive (under the status bar) drawing.
 */
public interface PageContract {
    void immersive();

    String getUrl();
}
