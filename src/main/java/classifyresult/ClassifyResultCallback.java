package classifyresult;

import com.google.gson.JsonObject;
import com.torrotra.prirobex.pages.classify.result.ClassifyResultFragment;

import app.analytics3.PageEventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs the show of a button of the category results (e.g. "retry" on the error page) on the
 * categories page.
 */
public final class ClassifyResultCallback implements Function1<Object, Unit> {
    public final ClassifyResultFragment fragment;

    public ClassifyResultCallback(ClassifyResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object buttonType) {
        JsonObject params = new JsonObject();
        params.addProperty("button_type", String.valueOf(buttonType));
        PageEventLogger.reportShow("PRIROBEX_CATEGORIES_PAGE", "GAME_CATEGORIES_TAB", params.toString());
        return Unit.INSTANCE;
    }
}
