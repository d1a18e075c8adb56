package scrolling;

/**
 * A custom view that scrolls its own content; scrolling it to the top is scrollTo(0, 0).
 */
public interface ScrollableView {
}
