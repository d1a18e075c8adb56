package app.media2;

/**
 * Each overridden method returns the wrapped timeline's answer unchanged. The caller's period and
 * window objects are passed through, not copied.
 */
public abstract class ForwardingTimeline extends androidx.media3.common.q_2 {
    public final androidx.media3.common.q_2 timeline;

    @Override
    public int j() {
        return timeline.j();
    }

    @Override
    public int q() {
        return timeline.q();
    }

    /**
     * The wrapped timeline is fixed at construction and shared with the caller.
     */
    public ForwardingTimeline(androidx.media3.common.q_2 timeline2) {
        timeline = timeline2;
    }

    @Override
    public int b(boolean flag) {
        return timeline.b(flag);
    }

    @Override
    public int c(Object uid) {
        return timeline.c(uid);
    }

    @Override
    public int d(boolean flag) {
        return timeline.d(flag);
    }

    @Override
    public Object n(int i) {
        return timeline.n(i);
    }

    @Override
    public int f(int i, int mode, boolean flag) {
        return timeline.f(i, mode, flag);
    }

    @Override
    public androidx.media3.common.q_2.b_2 h(int i, androidx.media3.common.q_2.b_2 period, boolean flag) {
        return timeline.h(i, period, flag);
    }

    @Override
    public int m(int i, int mode, boolean flag) {
        return timeline.m(i, mode, flag);
    }

    @Override
    public androidx.media3.common.q_2.d p(int i, androidx.media3.common.q_2.d window, long positionUs) {
        return timeline.p(i, window, positionUs);
    }
}
