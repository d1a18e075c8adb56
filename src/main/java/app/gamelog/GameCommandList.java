package app.gamelog;

/**
 * The commands a game sends to the host and is answered later: the canvas engine registers a
 * handler for each, besides the ones a game's own config adds.
 */
public final class GameCommandList {
    public static final String[] DEFAULT_COMMANDS = {
            "KwaiGame.Toast",
            "KwaiGame.Dialog",
            "KwaiGame.ShowLoading",
            "KwaiGame.OnLoadingDismiss",
            "KwaiGame.Get.GAME.INFO",
            "KwaiGame.killThenStartGame",
            "KwaiGame.Platform.isLogin",
            "KwaiGame.Platform.gotoLogin",
            "KwaiGame.UserLogin",
            "KwaiGame.RefreshSession",
            "KwaiGame.RefreshGameToken",
            "KwaiGame.getUserInfo",
            "KwaiGame.Start.Download.Game",
            "KwaiGame.Download.Progress.Query",
            "KwaiGame.Download.Status.Query",
            "KwaiGame.loadSubpackage",
            "KwaiGame.VirtualPay",
            "KwaiGame.addShortcut",
            "KwaiGame.checkShortcut",
            "KwaiGame.getSetting",
            "KwaiGame.setSetting",
            "KwaiGame.post.18.Age.Yes",
            "KwaiGame.18.Age.Remove.Cache",
            "KwaiGame.Ad.Check",
            "KwaiGame.Ad.Report",
            "KwaiGame.Get.RankData",
            "KwaiGame.Set.RankData",
            "KwaiGame.OpenUserProfile",
            "KwaiGame.OpenURL",
    };

    private GameCommandList() {
    }
}
