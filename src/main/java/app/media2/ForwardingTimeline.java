/*
 * Base for timelines that wrap another timeline and pass each of the queries shown straight to it,
 * so a subclass overrides only the calls whose answers it changes. Period and window lookups fill
 * the holder passed in through the wrapped timeline and return its result unchanged.
 */
package app.media2;

public abstract class ForwardingTimeline extends androidx.media3.common.Timeline {
    /**
     * Set once in the constructor; every delegating method reads it.
     */
    public final androidx.media3.common.Timeline timeline;

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    public ForwardingTimeline(androidx.media3.common.Timeline timeline2) {
        timeline = timeline2;
    }

    @Override
    public int getFirstWindowIndex(boolean flag) {
        return timeline.getFirstWindowIndex(flag);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public int getLastWindowIndex(boolean flag) {
        return timeline.getLastWindowIndex(flag);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return timeline.getUidOfPeriod(i);
    }

    @Override
    public int getNextWindowIndex(int i, int mode, boolean flag) {
        return timeline.getNextWindowIndex(i, mode, flag);
    }

    @Override
    public androidx.media3.common.Timeline.Period getPeriod(int i, androidx.media3.common.Timeline.Period period, boolean flag) {
        return timeline.getPeriod(i, period, flag);
    }

    @Override
    public int getPreviousWindowIndex(int i, int mode, boolean flag) {
        return timeline.getPreviousWindowIndex(i, mode, flag);
    }

    @Override
    public androidx.media3.common.Timeline.Window getWindow(int i, androidx.media3.common.Timeline.Window window, long positionUs) {
        return timeline.getWindow(i, window, positionUs);
    }
}
