/*
 * Holds profile state for the UI as LiveData: user id, display name, avatar, login flag and wallet
 * balances. loadUserState fills the identity fields from AccountSession when signed in, or from a
 * stored or generated visitor name otherwise. fetchWallet asks WalletApi for balances, fills the
 * coin, cash and wallet fields on success, and logs each stage through trackEvent. Both methods
 * call setValue, so they must run on the main thread.
 */
package app.profile;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.AccountSession;
import app.auth.AuthManager;
import app.device.DeviceInfo2;
import app.logging.EventLogger;
import app.logging2.LogManager3;
import request.RequestTransformer;
import prefs.PreferenceHolder;
import prefs.PrefsWriter;
import schedulers.AppSchedulers;
import app.util7.ActivityContentHelper;
import app.wallet.BalanceInfo;
import app.wallet.BalanceResponse;
import app.wallet2.WalletApi;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.user.auth.QCurrentUser;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<String> userId = new MutableLiveData<>();
    public final MutableLiveData<String> displayName = new MutableLiveData<>();
    public final MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();
    public final MutableLiveData<String> coinBalance = new MutableLiveData<>();
    public final MutableLiveData<String> cashBalanceText = new MutableLiveData<>();
    public final MutableLiveData<BalanceInfo> walletInfo = new MutableLiveData<>();

    public ProfileViewModel() {
        // Filling the fields in the constructor gives observers values right after the view model
        // is created.
        loadUserState();
    }

    public final void fetchWallet() {
        // Logged-out users get no request and no events, so the wallet fields keep their previous
        // values.
        if (!AccountSession.isLoggedIn()) {
            return;
        }
        trackEvent("NETWORK_FETCH_WALLET_BEGIN", null);
        // Subscribed on ioScheduler and observed on mainScheduler; setValue in the consumers below
        // requires the main thread.
        RequestTransformer.transform(WalletApi.service.fetchWalletInfo()).subscribeOn(AppSchedulers.ioScheduler).observeOn(AppSchedulers.mainScheduler).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                BalanceResponse response = (BalanceResponse) o;
                // A null response or null data only logs an error event and leaves the wallet
                // fields unchanged.
                if (response == null) {
                    ProfileViewModel.this.trackEvent("NETWORK_FETCH_WALLET_ERROR", "response is null");
                } else {
                    BalanceInfo data = response.data;
                    if (data == null) {
                        ProfileViewModel.this.trackEvent("NETWORK_FETCH_WALLET_ERROR", "data is null");
                    } else {
                        ProfileViewModel viewModel = ProfileViewModel.this;
                        viewModel.coinBalance.setValue(data.coinBalance);
                        // Symbol and balance are joined with nothing between them, so "$" and
                        // "12.50" give "$12.50".
                        viewModel.cashBalanceText.setValue(data.cashSymbol + data.cashBalance);
                        viewModel.walletInfo.setValue(data);
                        viewModel.trackEvent("NETWORK_FETCH_WALLET_SUCCESS", null);
                    }
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable e = (Throwable) o;
                // getMessage may be null; trackEvent turns a null message into "".
                LogManager3.logger.error("ProfileViewModel", e.getMessage());
                ProfileViewModel.this.trackEvent("NETWORK_FETCH_WALLET_ERROR", e.getMessage());
            }
        });
    }

    public final void loadUserState() {
        boolean signedIn = AccountSession.isLoggedIn();
        String id;
        if (signedIn) {
            QCurrentUser user = AccountSession.currentUser;
            // A missing id is fetched from AuthManager and written back onto the shared current
            // user, so later reads skip the lookup.
            if (user.id == null) {
                user.id = AuthManager.delegate.getUserId();
            }
            id = user.id;
        } else {
            id = null;
        }
        userId.setValue(id);
        String name;
        if (signedIn) {
            name = AccountSession.currentUser.getName();
        } else {
            SharedPreferences preferences = PreferenceHolder.preferences;
            // Once generated, the visitor name is stored, so it stays the same across launches.
            name = preferences.getString("key_prirobex_visitor_name", null);
            if (name == null) {
                // Visitor name: localized prefix plus the last 8 characters of the device id
                StringBuilder builder = new StringBuilder().append(ActivityContentHelper.getString(R.string.c2n)).append('_');
                String deviceId = DeviceInfo2.deviceId;
                String suffix;
                // Example: device id "a1b2c3d4e5f6g7h8" gives suffix "e5f6g7h8". Ids shorter than
                // 8 characters, or exactly "ANDROID_UNKNOWN", get "00000000".
                if (deviceId.length() >= 8 && !"ANDROID_UNKNOWN".equals(deviceId)) {
                    suffix = deviceId.substring(deviceId.length() - 8);
                } else {
                    suffix = "00000000";
                }
                name = builder.append(suffix).toString();
                PrefsWriter.putString(preferences, "key_prirobex_visitor_name", name);
            }
        }
        displayName.setValue(name);
        // Logged-out users get a null avatar and a false loggedIn flag.
        avatarUrl.setValue(signedIn ? AccountSession.currentUser.getAvatarUrl() : null);
        this.loggedIn.setValue(signedIn);
    }

    /**
     * Sends the event with a JSON body holding a single "message" field, using "" when message is
     * null.
     */
    public final void trackEvent(final String name, final String message) {
        try {
            final JSONObject data = new JSONObject();
            data.put("message", message == null ? "" : message);
            EventLogger.logEvent(null, name, data.toString());
        } catch (final Throwable thrown) {
            // A checked JSONException from put is rethrown as is, without a wrapper, though the
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler allows throwing any Throwable without
        // declaring it.
        throw (T) thrown;
    }
}
