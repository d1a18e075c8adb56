/*
 * Holds the coin game's H5 page links in two forms. The static EnvUrls constants each bundle three
 * URLs that differ only by host: a main host, a test host and a staging host. The instance fields
 * form a config object that Gson fills from JSON. Each field's default repeats the main-host URL
 * of the matching constant, so a missing JSON key leaves that default in place.
 */
package app.links;

import com.google.gson.annotations.SerializedName;

import app.page2.EnvUrls;

/**
 * 玩赚金币H5配置
 */
public final class CoinGameUrls {
    /**
     * The staging home URL is the only one of the three without the hyId parameter.
     */
    public static final EnvUrls HOME_PAGE_URLS = new EnvUrls(
        "https://m-coin-game.app.example/game/center?hyId=app_coin_game&scene_from=home_tab&from=home_tab",
        "https://coin-game-h5.test.example/game/center?hyId=app_coin_game&scene_from=home_tab&from=home_tab",
        "https://coin-game-h5.staging.example/game/center?scene_from=home_tab&from=home_tab"
    );

    public static final EnvUrls DELETE_ACCOUNT_URLS = new EnvUrls(
        "https://m-coin-game.app.example/account/delete",
        "https://coin-game-h5.test.example/account/delete",
        "https://coin-game-h5.staging.example/account/delete"
    );

    public static final EnvUrls WALLET_WITHDRAW_URLS = new EnvUrls(
        "https://m-coin-game.app.example/wallet/withdraw",
        "https://coin-game-h5.test.example/wallet/withdraw",
        "https://coin-game-h5.staging.example/wallet/withdraw"
    );

    public static final EnvUrls WALLET_COINS_URLS = new EnvUrls(
        "https://m-coin-game.app.example/wallet/detail?tab=0",
        "https://coin-game-h5.test.example/wallet/detail?tab=0",
        "https://coin-game-h5.staging.example/wallet/detail?tab=0"
    );

    public static final EnvUrls WALLET_CASH_URLS = new EnvUrls(
        "https://m-coin-game.app.example/wallet/detail?tab=1",
        "https://coin-game-h5.test.example/wallet/detail?tab=1",
        "https://coin-game-h5.staging.example/wallet/detail?tab=1"
    );

    /**
     * Stays 0 when the JSON has no "onlyTest" key.
     */
    @SerializedName("onlyTest")
    public int onlyTest;

    /**
     * The JSON key comes from the annotation, not the field name. The default is the same string
     * as the first HOME_PAGE_URLS entry.
     */
    @SerializedName("snaplayHomePageH5Url")
    public String prirobexHomePageH5Url = "https://m-coin-game.app.example/game/center?hyId=app_coin_game&scene_from=home_tab&from=home_tab";

    /**
     * The three protocol links point at hosted document pages and have no EnvUrls counterpart.
     */
    @SerializedName("protocolNavigation")
    public String protocolNavigation = "https://pages.docs.example/doodle/IiQlwKpK.html?webview=yoda&share_item_type=jimu_";

    @SerializedName("protocolService")
    public String protocolService = "https://pages.docs.example/doodle/yyGEWffv.html?webview=yoda&share_item_type=jimu_yyGEWffv";

    @SerializedName("protocolPrivacy")
    public String protocolPrivacy = "https://pages.docs.example/doodle/yNidVrcp.html?webview=yoda&share_item_type=jimu_";

    /**
     * The defaults from here on copy the first entry of the matching EnvUrls constant, so changing
     * one does not update the other.
     */
    @SerializedName("deleteAccount")
    public String deleteAccount = "https://m-coin-game.app.example/account/delete";

    @SerializedName("walletWithdrawUrl")
    public String walletWithdrawUrl = "https://m-coin-game.app.example/wallet/withdraw";

    @SerializedName("walletCoinsUrl")
    public String walletCoinsUrl = "https://m-coin-game.app.example/wallet/detail?tab=0";

    @SerializedName("walletCashUrl")
    public String walletCashUrl = "https://m-coin-game.app.example/wallet/detail?tab=1";
}
