/*
 * LiveData observer that reports a MY_WALLET show event on the profile page each time wallet
 * balances arrive, carrying the coin and cash balances as JSON.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.torrotra.prirobex.pages.profile.ProfileFragment;

import app.analytics3.PageEventLogger;
import app.wallet.BalanceInfo;

public final class WalletBalanceObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public WalletBalanceObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        BalanceInfo wallet = (BalanceInfo) o;
        String coinBalance = wallet.coinBalance;
        String cashBalance = wallet.cashBalance;
        JsonObject params = new JsonObject();
        params.addProperty("coin", coinBalance);
        params.addProperty("balance", cashBalance);
        // For coinBalance "120" and cashBalance "3.50", the payload string is
        // {"coin":"120","balance":"3.50"}.
        PageEventLogger.reportShow("PRIROBEX_PROFILE_PAGE", "MY_WALLET", params.toString());
    }
}
