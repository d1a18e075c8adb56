/*
 * Holds one shared KwaiConsumeApiService, created by AppUtils2.createService when this class is
 * first initialized.
 */
package app.util7;

import com.velbeno.gifshow.retrofit.service.KwaiConsumeApiService;

import app.splitinstall.AppUtils2;

public final class ConsumeApiHolder {
    public static final KwaiConsumeApiService consumeApi = AppUtils2.createService(KwaiConsumeApiService.class);
}
