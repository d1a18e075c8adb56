package bubble;

/**
 * A step a popup builder keeps and applies to the popup once its views are made.
 */
public interface BubbleConsumer<T> {
    void apply(T popup);
}
