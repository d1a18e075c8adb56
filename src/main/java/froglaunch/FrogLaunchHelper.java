package froglaunch;

import android.text.TextUtils;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.ztminigame.component.vconsole.VConsoleComponent;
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
import app.game.ui.ChooseImageComponent;
import app.game.ui.ComponentInput;
import app.game.ui.ComponentLogger;
import app.game.ui.ComponentNetwork;
import app.game.ui.ComponentReport;
import app.game.ui.ComponentStorage;
import app.game.ui.GameLoadingUiComponent;
import app.game.ui.PerformanceMonitorComponent;
import download2.FrogDownloadService;
import zt.game.activityui.AdComponent;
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

    /** Registers the app's game-activity components and command bridges for the launcher's game. */
    public static void setupLaunchParams(KSFrogGameLauncher launcher) {
        launcher.registerComponentList(Arrays.asList(ZtGameActivityUIComponent.class, GameTipComponent.class,
                GameSysFrameworkComponent.class, GameLoadingUiComponent.class, ComponentInput.class,
                ComponentNetwork.class, ComponentStorage.class, ComponentLogger.class, ComponentReport.class,
                ChooseImageComponent.class, PerformanceMonitorComponent.class, ZtGameFissionComponent.class,
                IncentiveComponent.class, VConsoleComponent.class, AdComponent.class));
        launcher.registerBridgeList(Arrays.asList(new IncentiveBridgeInterceptor(), new RankDataBridgeInterceptor(),
                new ZtGameAdBridge(), new FissionBridgeInterceptor(), new KwaiExpandBridges(), new KwaiProfileBridge(),
                new ZtGameGetMsgWithCmdBridges()));
    }

    /** Hands the SDK the host's download service the first time a game is launched. */
    public static void setupLaunchCallbacks(KSFrogGameLauncher launcher) {
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() == null) {
            KSFrogSDK.registerDownloadService(new FrogDownloadService());
        }
    }
}
