// Stand-in for the maker's IDC host selection library (com.kuaishou.godzilla.idc, not served here): the callback of a speed test round.
package com.kuaishou.godzilla.idc;

import java.util.List;

/**
 * Told when the hosts of one type (origin) have been speed-tested, with each host's result.
 */
public interface KwaIDCSpeedTestCallback {
    void onTestFinished(String origin, List<KwaiSpeedTestResult> results, long goodIdcThreshold, long testSpeedTimeout);
}
