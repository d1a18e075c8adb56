package authreport;

import app.logging.EventLogger;

import params.ElementParams;

/**
 * Reports the steps of a game's authorization request (e.g. "handleAuthorize") with the game's id.
 */
public final class AuthorizeReporter {

    public static final class Holder {
        public static final AuthorizeReporter INSTANCE = new AuthorizeReporter();
    }

    public void report(String gameId, String step, boolean success) {
        ElementParams params = new ElementParams();
        params.values.put("game_id", gameId == null ? "" : gameId);
        params.values.put("step", step);
        params.values.put("is_success", success);
        EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_AUTHORIZE", params.toJson());
    }
}
