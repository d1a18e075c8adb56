package app.webview.report;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The load milestones of one page: their expected order, the times seen and the durations measured
 * from the user click or from the web view's creation.
 */
public final class PageLoadTracker {

    /** The milestones in the order a page normally reaches them. */
    public static final List<String> ORDERED_EVENTS = Arrays.asList("user_click", "page_start", "created",
            "start_load", "page_show", "load_finish");

    /** A page's first milestone must be one of these. */
    public static final List<String> FIRST_EVENTS = Arrays.asList("user_click", "page_start", "created");

    /** Milestones timed from the user click. */
    public static final List<String> USER_CLICK_EVENTS = Arrays.asList("page_start", "created", "start_load",
            "page_show", "load_finish", "load_error");

    /** Milestones timed from the web view's creation. */
    public static final List<String> CREATED_EVENTS = Arrays.asList("start_load", "page_show", "load_finish");

    public final Map<String, Long> eventTimes = new HashMap<>();
    public final List<String> tracedEvents = new ArrayList<>();
    public final Map<String, Long> durations = new HashMap<>();
    public Long userClickTime;
    public Long createdTime;
    /** What ended the page ("back", "close" ...), the first one recorded. */
    public String endAction;
    public Long endTime;

    /** Records what ended the page and when; a later end of the same page keeps the first. */
    public void recordEndAction(String source) {
        if (endAction != null) {
            return;
        }
        endAction = source;
        endTime = System.currentTimeMillis();
    }
}
