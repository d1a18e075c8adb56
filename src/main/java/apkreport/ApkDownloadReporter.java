package apkreport;

import app.logging.EventLogger;

import params.ElementParams;

/**
 * Reports an APK download event that a game sends, with the page the game was referred from.
 */
public final class ApkDownloadReporter {

    private ApkDownloadReporter() {
    }

    public static void report(String gameId, String reportJson, String referFrom) {
        ElementParams params = new ElementParams();
        params.values.put("game_id", gameId == null ? "" : gameId);
        params.values.put("refer_from", referFrom == null ? "" : referFrom);
        params.values.put("ext", reportJson == null ? "" : reportJson);
        EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_APK_DOWNLOAD", params.toJson());
    }
}
