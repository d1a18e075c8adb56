package app.webview;

/**
 * A page that hosts a fragment: the id of the view the fragment goes into.
 */
public interface ContainerIdProvider {
    int getContainerId();
}
