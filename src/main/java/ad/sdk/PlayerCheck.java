/*
 * Player check that returns true for any report service.
 */
package ad.sdk;

import com.kwai.network.core.ReportService;

public final class PlayerCheck {

    public static boolean canHandle(ReportService reportService) {
        return true;
    }
}
