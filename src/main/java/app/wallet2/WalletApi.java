package app.wallet2;

import app.api.ApiServiceFactory;

import com.torrotra.prirobex.api.MainApiService;

/**
 * The app's main service (profile, wallet, categories, app config, login notice), built once on
 * the app's API client.
 */
public final class WalletApi {

    public static final WalletApi instance = new WalletApi();

    public static final MainApiService service = (MainApiService) ApiServiceFactory.create(MainApiService.class);

    private WalletApi() {
    }
}
