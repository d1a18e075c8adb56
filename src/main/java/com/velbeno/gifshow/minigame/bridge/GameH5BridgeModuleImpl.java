/*
 * Turns bridge requests into calls on plugins fetched from PluginManager, an EventBus post, or
 * JSON replies read from static state. Each method checks its params for null or empty values and
 * logs through LogManager3. When a callback is given, it answers through it; a null callback drops
 * the result. Methods that need a screen first resolve an Activity from an EvveTraContext or
 * FragmentBridgeContext call node. The class keeps no state; the shortcut flow hands its callback
 * to ShortcutCallbackListener, which answers later.
 */
package com.velbeno.gifshow.minigame.bridge;

import a60.HomeDialogState;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.game.MiniGamePlugin;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.dalrario.oversea.game.PrirobexMainPlugin;
import com.prirobex.base.main.event.RefreshWalletEvent;
import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.plugin.PluginManager;

import em.EmptyResponse;

import g10.GamePayResultParam;
import g10.MiniGameUriParams;
import g10.ShortcutParams;
import g10.SwitchTabParams;

import app.core.source.FragmentBridgeContext;

import java.util.Map;

import app.bridge.core.BridgeCallback;

import evvetra.EvveTraContext;

import me.SharePanelParams;

import ng.ActivityHolder;

import bridge.BridgeCallNode;

import app.account.AccountSession;

import app.logging2.LogManager3;
import app.logging2.ModuleLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

public final class GameH5BridgeModuleImpl implements GameH5BridgeModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public void refreshWallet() {
        // Fire-and-forget: subscribers to RefreshWalletEvent do the work, tagged "withdraw", and
        // nothing is reported back.
        EventBus.getDefault().post(new RefreshWalletEvent("withdraw"));
    }

    @Override
    public void preStartGameProcess() {
        // When the config flag is off, the call does nothing and logs nothing.
        if (MiniGamePreferenceUtil.getConfig().enablePreStartGameCenterProcess) {
            ModuleLogger logger = LogManager3.INSTANCE;
            logger.info("GameH5BridgeModuleImpl", "game center preStartGameProcess");
            PluginManager.get(MiniGameEntrancePlugin.class).preStartFirstGameProcess("game_center");
        }
    }

    @Override
    public String getNameSpace() {
        return "ug";
    }

    @Override
    public void homePageHasDialog(BridgeCallback<String> bridgeCallback) {
        // With no callback nothing is computed; otherwise the reply is a JSON string such as
        // {"hasDialog":true}, taken from the static HomeDialogState flag at call time.
        if (bridgeCallback != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("hasDialog", HomeDialogState.hasDialog);
            bridgeCallback.onSuccess(jsonObject.toString());
        }
    }

    @Override
    public void isLogin(BridgeCallback<String> bridgeCallback) {
        if (bridgeCallback != null) {
            JsonObject jsonObject = new JsonObject();
            // The login state is read at call time, so the reply reflects the session when the
            // call arrives, e.g. {"isLogin":false}.
            jsonObject.addProperty("isLogin", AccountSession.isLoggedIn());
            bridgeCallback.onSuccess(jsonObject.toString());
        }
    }

    @Override
    public boolean isUriForMiniGamePage(MiniGameUriParams miniGameUriParams) {
        // Null params or an empty uri answer false without consulting the plugin.
        if (miniGameUriParams == null) {
            return false;
        }
        CharSequence uri = miniGameUriParams.getUri();
        if (uri == null || uri.length() == 0) {
            return false;
        }
        Uri gameUri = Uri.parse(miniGameUriParams.getUri());
        return PluginManager.get(MiniGameEntrancePlugin.class).isUriForGamePage(gameUri);
    }

    @Override
    public void callGamePayResult(GamePayResultParam gamePayResultParam) {
        ModuleLogger logger = LogManager3.INSTANCE;
        logger.info("GameH5BridgeModuleImpl", "params = " + gamePayResultParam);
        // The plugin is called even when the param is null, with all three arguments null in that
        // case.
        PluginManager.get(MiniGamePlugin.class).callThirdPayResult(gamePayResultParam != null ? gamePayResultParam.getResult() : null, gamePayResultParam != null ? gamePayResultParam.isCloseContainer() : null, gamePayResultParam != null ? gamePayResultParam.getGameId() : null);
    }

    @Override
    public void switchBottomTab(SwitchTabParams switchTabParams, BridgeCallback<EmptyResponse> bridgeCallback) {
        String bottomName = switchTabParams != null ? switchTabParams.getBottomName() : null;
        LogManager3.INSTANCE.info("GameH5BridgeModuleImpl", "bottomName = " + bottomName);
        // When bottomName is null, no tab switch happens and the callback is invoked neither for
        // success nor for failure.
        if (bottomName != null) {
            // If paramsMapJson is null or malformed, the helper yields null and the switch still
            // proceeds with a null map.
            PluginManager.get(PrirobexMainPlugin.class).switchBottomTab(bottomName, GameH5BridgeModuleImpl.switchBottomTab$getParamsMap(switchTabParams.getParamsMapJson()));
            if (bridgeCallback != null) {
                bridgeCallback.onSuccess(new EmptyResponse());
            }
        }
    }

    /**
     * Parses a JSON object into a String-to-String map, e.g. {"tab":"game"} gives tab → game. Null
     * input returns null, and a parse error is logged and also returns null, so callers never see
     * the exception.
     */
    private static final Map<String, String> switchBottomTab$getParamsMap(String str) {
        if (str == null) {
            return null;
        }
        try {
            return (Map) Gsons.gson.fromJson(str, new TypeToken<Map<String, ? extends String>>() {
            }.getType());
        } catch (Exception e) {
            LogManager3.INSTANCE.error("GameH5BridgeModuleImpl", "getParamsMap error", e);
            return null;
        }
    }

    @Override
    public void launchMiniGame(MiniGameUriParams miniGameUriParams, BridgeCallback<EmptyResponse> bridgeCallback) {
        String uri;
        if (miniGameUriParams != null) {
            CharSequence uriText = miniGameUriParams.getUri();
            if (!(uriText == null || uriText.length() == 0)) {
                LogManager3.INSTANCE.info("GameH5BridgeModuleImpl", "uriStr = " + miniGameUriParams.getUri());
                Uri gameUri = Uri.parse(miniGameUriParams.getUri());
                // The plugin returns an int status where 1 means started. Any other value is
                // forwarded unchanged as the failure code, with the uri as the message; for
                // example, a return of 0 gives onFailure(0, uri, null).
                int startGameActivity = PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(gameUri);
                if (startGameActivity == 1) {
                    if (bridgeCallback == null) {
                        return;
                    }
                    bridgeCallback.onSuccess(new EmptyResponse());
                    return;
                } else if (bridgeCallback == null) {
                    return;
                } else {
                    bridgeCallback.onFailure(startGameActivity, miniGameUriParams.getUri(), null);
                    return;
                }
            }
        }
        // Reached when params are null or the uri is empty. The failure code is -4 and the message
        // is that uri, null or empty.
        LogManager3.INSTANCE.error("GameH5BridgeModuleImpl", "params is null");
        if (bridgeCallback != null) {
            if (miniGameUriParams != null) {
                uri = miniGameUriParams.getUri();
            } else {
                uri = null;
            }
            bridgeCallback.onFailure(-4, uri, null);
        }
    }

    @Override
    public void minigameAddDesktop(BridgeCallNode bridgeCallNode, ShortcutParams shortcutParams, BridgeCallback<EmptyResponse> bridgeCallback) {
        ModuleLogger logger = LogManager3.INSTANCE;
        logger.info("GameH5BridgeModuleImpl", "params = " + shortcutParams);
        Activity activity;
        // Only these two call-node types can yield an Activity; any other type, or a missing
        // ActivityHolder, leaves it null.
        if (bridgeCallNode instanceof EvveTraContext) {
            activity = ((EvveTraContext) bridgeCallNode).getActivity();
        } else if (bridgeCallNode instanceof FragmentBridgeContext) {
            ActivityHolder activityHolder = ((FragmentBridgeContext) bridgeCallNode).getActivityHolder();
            if (activityHolder != null) {
                activity = activityHolder.getActivity();
            } else {
                activity = null;
            }
        } else {
            activity = null;
        }
        // Without an Activity the shortcut cannot be saved, so the call fails with code -1 before
        // params are checked.
        if (activity == null) {
            logger.error("GameH5BridgeModuleImpl", "bridgeContext's activity is null");
            if (bridgeCallback != null) {
                bridgeCallback.onFailure(-1, "bridgeContext's activity is null", null);
            }
            return;
        }
        // With null params nothing is saved and the callback is never invoked. Otherwise the
        // listener answers asynchronously once the plugin reports a result.
        if (shortcutParams != null) {
            PluginManager.get(MiniGameEntrancePlugin.class).saveShortcut(activity, shortcutParams.getId(), shortcutParams.getSchema(), shortcutParams.getName(), shortcutParams.getIconUrl(), shortcutParams.getSource(), new ShortcutCallbackListener(bridgeCallback, shortcutParams));
        }
    }

    @Override
    public void openSharePanel(BridgeCallNode bridgeCallNode, SharePanelParams sharePanelParams, BridgeCallback<EmptyResponse> bridgeCallback) {
        Activity activity;
        if (bridgeCallNode instanceof EvveTraContext) {
            activity = ((EvveTraContext) bridgeCallNode).getActivity();
        } else if (bridgeCallNode instanceof FragmentBridgeContext) {
            ActivityHolder activityHolder = ((FragmentBridgeContext) bridgeCallNode).getActivityHolder();
            if (activityHolder != null) {
                activity = activityHolder.getActivity();
            } else {
                activity = null;
            }
        } else {
            activity = null;
        }
        if (activity == null) {
            LogManager3.INSTANCE.error("GameH5BridgeModuleImpl", "bridgeContext's activity is null");
            if (bridgeCallback != null) {
                bridgeCallback.onFailure(-1, "bridgeContext's activity is null", null);
            }
            return;
        }
        // Both early failures here use code -1, so callers can tell them apart only by the
        // message.
        if (sharePanelParams == null) {
            LogManager3.INSTANCE.error("GameH5BridgeModuleImpl", "params is null");
            if (bridgeCallback != null) {
                bridgeCallback.onFailure(-1, "params is null", null);
            }
            return;
        }
        // On this path the callback is not invoked, so the caller receives no success reply.
        PluginManager.get(MiniGamePlugin.class).openSharePanel(activity, sharePanelParams);
    }
}
