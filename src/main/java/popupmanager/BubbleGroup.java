package popupmanager;

/**
 * Bubbles of one group share one shown flag; a group that is not cancelable keeps its bubbles
 * from being dropped or picked by the queue.
 */
public class BubbleGroup {
    public final String name;
    public boolean cancelable = true;

    public BubbleGroup(String name) {
        this.name = name;
    }
}
