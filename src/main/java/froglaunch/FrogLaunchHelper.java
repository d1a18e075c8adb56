package froglaunch;

import android.text.TextUtils;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackManager;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.KwaiExpandBridges;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.KwaiProfileBridge;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.RankDataBridgeInterceptor;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.ZtGameAdBridge;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.ZtGameGetMsgWithCmdBridges;
import com.velbeno.utility.AppContextHolder;

import java.util.Arrays;

import app.fission.bridge.FissionBridgeInterceptor;
import app.fission.bridge.IncentiveBridgeInterceptor;
import app.fission.bridge.IncentiveComponent;
import app.fission.bridge.ZtGameFissionComponent;
import download2.FrogDownloadService;
import download2.SoLoaderProxy;
import zt.game.activityui.AdComponent;
import zt.game.activityui.DefaultGameComponent;
import zt.game.activityui.GameSysFrameworkComponent;
import zt.game.activityui.GameTipComponent;
import zt.game.activityui.ZtGameActivityUIComponent;

/**
 * What the app adds to a mini-game launch: the app's game-activity components and command bridges
 * (beside the SDK's built-in ones), the host services the SDK calls back into, and the
 * game process slots it frees or starts ahead.
 */
public final class FrogLaunchHelper {
    public static final class Holder {
        public static final FrogLaunchHelper INSTANCE = new FrogLaunchHelper();
    }

    /** Ends the oldest game task once the game tasks fill the stack, so a launch gets a slot. */
    public void cleanGameProcess() {
        FrogTaskStackManager.getInstance().checkAndCleanTask(false);
    }

    /** Starts a game process ahead of the game's launch. */
    public void preloadGameProcess(String gameId) {
        if (!TextUtils.isEmpty(gameId) && AppContextHolder.appContext != null) {
            KSFrogSDK.preStartGameProcess(AppContextHolder.appContext, gameId);
        }
    }

    /**
     * Registers the app's game-activity components and command bridges for the launcher's game. The
     * game activity creates each component by its class, beside the ones its wrapper holds itself
     * (loading, input, network, storage, logger, report, performance, console), so the list names
     * neither those nor an abstract class: the image chooser is DefaultGameComponent.
     */
    public static void setupLaunchParams(KSFrogGameLauncher launcher) {
        launcher.registerComponentList(Arrays.asList(ZtGameActivityUIComponent.class, GameTipComponent.class,
                GameSysFrameworkComponent.class, DefaultGameComponent.class, ZtGameFissionComponent.class,
                IncentiveComponent.class, AdComponent.class));
        launcher.registerBridgeList(Arrays.asList(new IncentiveBridgeInterceptor(), new RankDataBridgeInterceptor(),
                new ZtGameAdBridge(), new FissionBridgeInterceptor(), new KwaiExpandBridges(), new KwaiProfileBridge(),
                new ZtGameGetMsgWithCmdBridges()));
    }

    /**
     * Hands the SDK the host's download service and the loader of the engine's native libraries the
     * first time a game is launched.
     */
    public static void setupLaunchCallbacks(KSFrogGameLauncher launcher) {
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() == null) {
            KSFrogSDK.registerDownloadService(new FrogDownloadService());
        }
        if (KSFrogGameLaunchManager.getInstance().getFrogSoLoaderProxyClass() == null) {
            KSFrogSDK.registerSoLoaderProxyClass(SoLoaderProxy.class);
        }
    }
}
