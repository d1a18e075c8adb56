/*
 * Adds a mini game as a home-screen shortcut and reports the outcome to a ShortcutListener and an
 * H5 callback. saveGameToDesktop validates input, stops early if a pinned shortcut with the same
 * id exists, picks an icon, builds the launch URL and hands a ShortcutRequest to saveShortcut.
 * saveShortcut uses the pinned-shortcut API where ShortcutManager supports it and the legacy
 * install broadcast otherwise. Each path returns 1 for success, -1 for failure, or 0 when it
 * opened the permission dialog instead. notifyResult turns that code into callbacks, and 0 leaves
 * the request open until DialogClickListener retries or cancels it.
 */
package minigame.shortcut;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.ralnetra.engine.download.ErrorMessages;
import com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.minigame.shortcut.MiniGameSaveShortcutTransitionDialog;
import com.velbeno.gifshow.minigame.shortcut.listeners.ShortcutListener;
import com.velbeno.utility.StringUtils;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceInfo2;
import kotlin.collections.CollectionsKt;
import com.velbeno.utility.Handlers;
import app.logging.EventLogger;
import h5game.H5Urls;
import app.connection.Intrinsics;
import app.logging2.LogManager3;

public final class ShortcutSaver {
    /**
     * Shared singleton; it has no fields, so all state travels in the ShortcutRequest.
     */
    public static final ShortcutSaver INSTANCE;

    static {
        ShortcutSaver shortcutSaver = new ShortcutSaver();
        INSTANCE = shortcutSaver;
    }

    public final void notifyResult(int i, ShortcutListener shortcutListener, ShortcutCallbackToH5Listener shortcutCallbackToH5Listener) {
        // Result 0 means the permission dialog is pending, so nobody is notified yet.
        if (i != 0) {
            if (shortcutCallbackToH5Listener != null) {
                shortcutCallbackToH5Listener.onShortcutCallbackToH5(i);
            }
            if (shortcutListener != null) {
                // saveShortcutComplete always precedes the specific success or failure callback.
                shortcutListener.saveShortcutComplete();
                // Codes map as -1 to "save fail", 1 to success, 2 to "already exist", and any
                // other nonzero value to "error result".
                switch (i) {
                    case -1:
                        shortcutListener.saveShortcutFail("save fail");
                        break;
                    case 1:
                        shortcutListener.saveShortcutSuccess();
                        break;
                    case 2:
                        shortcutListener.saveShortcutFail("already exist");
                        break;
                    default:
                        shortcutListener.saveShortcutFail("error result");
                        break;
                }
            }
        }
    }

    /**
     * Logs a popup button click; popupType tells first from second popup and buttonType is "main"
     * or "close".
     */
    public final void logPopupClick(String popupType, String buttonType, ShortcutRequest shortcutRequest) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("popup_type", popupType);
            jsonObject.put("popup_source", shortcutRequest.source);
            jsonObject.put("button_type", buttonType);
            jsonObject.put("id", shortcutRequest.id);
            jsonObject.put("name", shortcutRequest.name);
            EventLogger eventLogger = EventLogger.INSTANCE;
            String params = jsonObject.toString();
            ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
            urlPackage.page2 = "PRIROBEX_COMMON_PAGE";
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "TELLEFEN_POPUP";
            if (!TextUtils.isEmpty(params)) {
                elementPackage.params = params;
            }
            ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
            clickEvent.elementPackage = elementPackage;
            clickEvent.type = 1;
            clickEvent.extraMessage = "";
            clickEvent.direction = 0;
            clickEvent.urlPackage = urlPackage;
            LogManagerHolder.logManager.logClickEvent(clickEvent, EventLogger.logPackage);
        }
        catch (Throwable throwable) {
            // JSONException from put is rethrown without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public final void saveGameToDesktop(Activity activity, String gameId, String name, String iconPath, String source, ShortcutListener shortcutListener, String eid) {
        // Rejects a null activity or a null or empty gameId or name; on failure the listener, if
        // present, gets only saveShortcutFail, with no saveShortcutComplete.
        boolean invalid = activity == null || gameId == null || gameId.length() == 0 || name == null || name.length() == 0;
        if (invalid) {
            LogManager3.INSTANCE.error("MiniGameShortcutManager", "saveGameToDesktop params is null");
            if (shortcutListener != null) {
                shortcutListener.saveShortcutFail("saveGameToDesktop params is null");
                return;
            }
            return;
        }
        // An existing pin shows a toast and reports "already exist" directly to the listener,
        // bypassing notifyResult, so no H5 callback is given here.
        if (checkAlreadyExist(activity, gameId, name)) {
            if (shortcutListener != null) {
                shortcutListener.saveShortcutComplete();
            }
            if (shortcutListener != null) {
                shortcutListener.saveShortcutFail("already exist");
                return;
            }
            return;
        }
        if (iconPath == null) {
            // Null becomes "", which decodeFile cannot read, so the bundled drawable is used as
            // the icon.
            iconPath = "";
        }
        Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.b5y);
        }
        H5Urls h5Urls = H5Urls.INSTANCE;
        String baseUrl = H5Urls.gameUrl;
        StringBuilder sb = new StringBuilder();
        // For gameId g1 the URL is gameUrl?gameid=g1&from=shortcut&scene_from=shortcut, and eid
        // "e9" would add &eid=e9.
        sb.append(baseUrl + "?gameid=" + gameId + "&from=shortcut&scene_from=shortcut");
        String shortcutUrl = sb.toString();
        if (StringUtils.isNotEmpty(eid)) {
            shortcutUrl = shortcutUrl + "&eid=" + eid;
        }
        // If even the fallback drawable fails to decode, no request is made and no callback fires.
        if (bitmap != null) {
            ShortcutRequest shortcutRequest = new ShortcutRequest(activity, shortcutUrl, gameId, name, iconPath, bitmap, source, true, eid, null, shortcutListener, 512);
            saveShortcut(shortcutRequest);
        }
    }

    public final int saveDesktopLowVersion(Intent intent, ShortcutRequest shortcutRequest) throws JSONException {
        try {
            // checkCallingOrSelfPermission returns -1 (PERMISSION_DENIED) when the
            // install-shortcut permission is missing.
            int permission = shortcutRequest.activity.checkCallingOrSelfPermission("com.android.launcher.permission.INSTALL_SHORTCUT");
            // The dialog is shown only when allowed; with allowPermissionDialog false, a denied
            // permission still falls through to the broadcast.
            if (shortcutRequest.allowPermissionDialog && permission == -1) {
                showPermissionDialog(shortcutRequest);
                return 0;
            }
            intent.setAction("android.intent.action.VIEW");
            Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // duplicate=false asks the launcher not to add a second copy of the same shortcut.
            installIntent.putExtra("duplicate", false);
            installIntent.putExtra("android.intent.extra.shortcut.NAME", shortcutRequest.name);
            installIntent.putExtra("android.intent.extra.shortcut.ICON", shortcutRequest.icon);
            installIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
            shortcutRequest.activity.sendBroadcast(installIntent);
        }
        catch (Exception e) {
            LogManager3.INSTANCE.error("MiniGameShortcutManager", ErrorMessages.build(e, new StringBuilder("innerSaveDesktopLowVersion: ")));
            return -1;
        }
        // Success here means the broadcast was sent; the launcher gives no confirmation.
        Handlers.handler.post(ToastShowTask.INSTANCE);
        // logAddSuccess is outside the try, so its JSONException propagates to saveShortcut, which
        // turns it into -1.
        logAddSuccess(shortcutRequest);
        return 1;
    }

    public final int saveDesktopHighVersion(ShortcutManager shortcutManager, Intent intent, ShortcutRequest shortcutRequest) throws JSONException {
        try {
            intent.setAction("android.intent.action.VIEW");
            // The shortcut id is the request id, which is what isShortcutExist later matches
            // pinned shortcuts against.
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(shortcutRequest.activity, shortcutRequest.id).setShortLabel(shortcutRequest.name).setIcon(Icon.createWithBitmap(shortcutRequest.icon)).setIntent(intent).build();
            Intent resultIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
            // The system sends resultIntent as a broadcast once the user pins the shortcut;
            // FLAG_IMMUTABLE satisfies the mutability-flag requirement of newer Android versions.
            boolean requestPinShortcut = shortcutManager.requestPinShortcut(shortcutInfo, PendingIntent.getBroadcast(shortcutRequest.activity, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
            LogManager3 logManager3 = LogManager3.INSTANCE;
            logManager3.info("MiniGameShortcutManager", "set pinned shortcuts " + (requestPinShortcut ? "success" : "failed"));
            // Only a refused request with the dialog allowed returns 0; otherwise control reaches
            // logAddSuccess and returns 1.
            if (shortcutRequest.allowPermissionDialog && !requestPinShortcut) {
                showPermissionDialog(shortcutRequest);
                return 0;
            }
        }
        catch (Exception e) {
            LogManager3 logManager32 = LogManager3.INSTANCE;
            logManager32.error("MiniGameShortcutManager", ErrorMessages.build(e, new StringBuilder("innerSaveDesktopHighVersion: ")));
            return -1;
        }
        logAddSuccess(shortcutRequest);
        return 1;
    }

    public final void saveShortcut(ShortcutRequest shortcutRequest) {
        int i;
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(shortcutRequest.url));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Object systemService = shortcutRequest.activity.getSystemService(ShortcutManager.class);
                // The pinned API is used only on API 26+ when the manager exists and supports
                // pinning; otherwise the legacy broadcast is used.
                i = (systemService == null || !((ShortcutManager) systemService).isRequestPinShortcutSupported()) ? saveDesktopLowVersion(intent, shortcutRequest) : saveDesktopHighVersion((ShortcutManager) systemService, intent, shortcutRequest);
            }
            else {
                i = saveDesktopLowVersion(intent, shortcutRequest);
            }
        } catch (Exception e) {
            LogManager3.INSTANCE.error("MiniGameShortcutManager", ErrorMessages.build(e, new StringBuilder("realSaveDeskTop: ")));
            // Any exception, including JSONException thrown by logAddSuccess inside either path,
            // becomes -1.
            i = -1;
        }
        ShortcutCallbackToH5Listener shortcutCallbackToH5Listener = shortcutRequest.callbackListener;
        ShortcutListener shortcutListener = shortcutRequest.listener;
        // Runs for every outcome, but notifyResult ignores 0, leaving the dialog to finish the
        // request.
        notifyResult(i, shortcutListener, shortcutCallbackToH5Listener);
    }

    public final void showPermissionDialog(ShortcutRequest shortcutRequest) {
        MiniGameSaveShortcutTransitionDialog miniGameSaveShortcutTransitionDialog = new MiniGameSaveShortcutTransitionDialog();
        // The listener is attached before show so the dialog's first show callback already reaches
        // it.
        miniGameSaveShortcutTransitionDialog.clickListener = new DialogClickListener(miniGameSaveShortcutTransitionDialog, shortcutRequest);
        Activity activity = shortcutRequest.activity;
        if (!(activity instanceof FragmentActivity)) {
            activity = null;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Without a FragmentActivity, nothing is shown even though the caller still receives 0.
        if (fragmentActivity != null) {
            miniGameSaveShortcutTransitionDialog.show(fragmentActivity.getSupportFragmentManager(), "SaveShortcutTransitionDialog");
        }
    }

    public final void logAddSuccess(ShortcutRequest shortcutRequest) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", shortcutRequest.id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                List<String> arrayList = new ArrayList<>();
                // With pinned ids a and b, id_list becomes the string "[a, b]".
                for (ShortcutInfo shortcutInfo : shortcutRequest.activity.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
                    arrayList.add(shortcutInfo.getId());
                }
                jsonObject.put("id_list", arrayList.toString());
            }
            catch (Exception unused) {
                // If the pinned-shortcut query throws, id_list holds the fixed one-element list
                // ["-72"] instead of real ids.
                jsonObject.put("id_list", CollectionsKt.listOf(new String[]{"-72"}).toString());
            }
        }
        else {
            // Below API 25, id_list holds the fixed one-element list ["-71"].
            jsonObject.put("id_list", CollectionsKt.listOf(new String[]{"-71"}).toString());
        }
        EventLogger eventLogger = EventLogger.INSTANCE;
        EventLogger.logEvent(null, "SUCCESS_ADD_DESKTOP", jsonObject.toString());
    }

    public final boolean checkAlreadyExist(Activity activity, String id, String name) {
        boolean exists = isShortcutExist(activity, id);
        if (exists) {
            // The toast text is the game name, a space, then the resource string e7_.
            String string = name + ' ';
            Application application = DeviceInfo2.getApplication();
            Toaster.makeText(string + (application != null ? application.getText(R.string.e7_) : null));
        }
        return exists;
    }

    public final boolean isShortcutExist(Activity activity, String id) {
        // Below API 26, or when pinning is unsupported, this always reports false, leaving
        // duplicates to the legacy broadcast's duplicate extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                Iterator<ShortcutInfo> it = shortcutManager.getPinnedShortcuts().iterator();
                while (it.hasNext()) {
                    // Compares each pinned shortcut's id with id and returns true at the first
                    // match.
                    if (Intrinsics.areEqual(it.next().getId(), id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, letting checked exceptions escape
        // undeclared.
        throw (T) thrown;
    }
}
