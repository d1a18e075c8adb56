package config;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import dialog.ButtonClickListener;
import dialog.DialogPopup;

import app.analytics3.PageEventLogger;

/**
 * The prohibit dialog's only button: reports the click with the country and closes the home
 * screen, as the app is not available there.
 */
public final class ProhibitDialogCallback implements ButtonClickListener {
    private final String mCountry;
    private final Activity mActivity;

    public ProhibitDialogCallback(String country, Activity activity) {
        mCountry = country;
        mActivity = activity;
    }

    @Override
    public void onButtonClick(DialogPopup popup, View button) {
        JsonObject params = new JsonObject();
        params.addProperty("country", mCountry);
        PageEventLogger.reportClick("PRIROBEX_HOME_PAGE", "NOT_AVAILABLE_POPUP", params.toString());
        mActivity.finish();
    }
}
