package g40;

/**
 * A web page's container, full-page activity or draggable half page, as the page's bridge calls
 * see it: its type and height, half or full state, dragging and closing.
 */
public interface WebContainer {
    /** "WebActivity", "DraggableFragment" ... */
    String getContainerType();

    boolean isDialog();

    boolean isHalfContainerStatus();

    /** The visible height in dp. */
    int getContainerHeight();

    void clearDraggableScrollView();

    void forbidWebDrag(ForbidDragParams params);

    void setCloseContainerOnClickOutside(ContainerClickOutsideConfig config);

    void close();

    /** The page's url; null when the container doesn't know it. */
    default String getUrl() {
        return null;
    }

    default int getCategory() {
        return 0;
    }

    default boolean isDraggable() {
        return false;
    }

    default String getPageParams() {
        return "";
    }

    default int getPageId() {
        return 0;
    }

    /** Told when the container is on top of the page stack again. */
    default void sendResumeEvent() {
    }
}
