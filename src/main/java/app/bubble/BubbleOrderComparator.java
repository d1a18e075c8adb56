/*
 * Orders bubbles for a priority queue. The bubble whose option has the lower priority comes first,
 * and ties go to the earlier creation time. Each bubble's state is refreshed before its option is
 * read from the owning manager.
 */
package app.bubble;

import com.kwai.library.widget.popup.bubble.Bubble;

import java.util.Comparator;

import checks.NullChecks;

public final class BubbleOrderComparator<T> implements Comparator {
    public final BubbleQueueManager provider;

    public BubbleOrderComparator(BubbleQueueManager bubbleQueueManager) {
        this.provider = bubbleQueueManager;
    }

    @Override
    public int compare(Object first, Object second) {
        Bubble bubble = (Bubble) first;
        Bubble bubble2 = (Bubble) second;
        NullChecks.checkValueNotNull(bubble, "b1");
        bubble.refreshState();
        NullChecks.checkValueNotNull(bubble2, "b2");
        bubble2.refreshState();
        int i = this.provider.getOption(bubble).priority - this.provider.getOption(bubble2).priority;
        return i == 0 ? (int) (bubble.createTime - bubble2.createTime) : i;
    }
}
