package app.webview.report;

import java.util.Arrays;
import java.util.List;

/**
 * The load milestones that a sampled session reports.
 */
public final class WebViewLoadReporter {

    public static final List<String> REPORT_EVENTS = Arrays.asList("user_click", "page_start", "created",
            "start_load", "page_show", "load_finish", "load_error");

    private WebViewLoadReporter() {
    }
}
