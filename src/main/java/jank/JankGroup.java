package jank;

import java.util.ArrayList;
import java.util.List;

import annotation.c_2;

/**
 * Groups jank summaries of one type and duration; the summary list starts empty and is filled
 * through getJankSummaries().
 */
public final class JankGroup {
    @c_2("type")
    private final int type;
    @c_2("duration")
    private final long duration;
    @c_2("jankSummaries")
    private final List<JankSummary> jankSummaries;

    public final int getType() {
        return this.type;
    }

    public final List<JankSummary> getJankSummaries() {
        return this.jankSummaries;
    }

    public JankGroup(int type, long duration) {
        this.type = type;
        this.duration = duration;
        this.jankSummaries = new ArrayList<>();
    }
}
