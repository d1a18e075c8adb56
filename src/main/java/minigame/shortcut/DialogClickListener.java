/*
 * Handles button clicks and show events of the shortcut-permission transition dialog for one
 * ShortcutRequest. The boolean argument selects the first popup (true, logged as
 * add_desktop_permission) or the second (false, second_add_desktop_permission). The first popup's
 * main button posts a PermissionSettingTask and logs the click. The second popup's main button
 * retries the save through ShortcutSaver with the dialog disabled, and cancel closes the dialog
 * and reports failure. ShortcutSaver.showPermissionDialog creates one instance per dialog and sets
 * it as the dialog's clickListener before showing it.
 */
package minigame.shortcut;

import android.app.Activity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.minigame.shortcut.MiniGameSaveShortcutTransitionDialog;
import com.velbeno.gifshow.minigame.shortcut.listeners.ShortcutTransitionDialogClickListener;
import com.velbeno.utility.TextUtils;

import org.json.JSONObject;

import com.velbeno.utility.Handlers;
import app.logging.EventLogger;

public final class DialogClickListener implements ShortcutTransitionDialogClickListener {
    /**
     * Set by the first dialogShow(true), so repeated show callbacks for the first popup log one
     * event per listener instance.
     */
    public boolean addPopupShown;
    /**
     * Same one-shot guard for the second popup, set by the first dialogShow(false).
     */
    public boolean secondPopupShown;
    public final MiniGameSaveShortcutTransitionDialog dialog;
    public final ShortcutRequest request;

    @Override
    public void saveOrSettingBtnClick(boolean z) {
        try {
            if (z) {
                Activity activity = this.request.activity;
                // Posted to Handlers.handler rather than run inline; this branch leaves the dialog
                // open.
                PermissionSettingTask permissionSettingTask = new PermissionSettingTask(activity);
                Handlers.handler.post(permissionSettingTask);
                ShortcutRequest shortcutRequest = this.request;
                // Click event fields match ShortcutSaver.logPopupClick with popup_type
                // add_desktop_permission and button_type main.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("popup_type", "add_desktop_permission");
                jsonObject.put("popup_source", shortcutRequest.source);
                jsonObject.put("button_type", "main");
                jsonObject.put("id", shortcutRequest.id);
                jsonObject.put("name", shortcutRequest.name);
                EventLogger eventLogger = EventLogger.INSTANCE;
                String string = jsonObject.toString();
                ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
                urlPackage.page2 = "PRIROBEX_COMMON_PAGE";
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "TELLEFEN_POPUP";
                // An empty JSON string leaves params unset on the element package.
                if (!TextUtils.isEmpty(string)) {
                    elementPackage.params = string;
                }
                ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
                clickEvent.elementPackage = elementPackage;
                clickEvent.type = 1;
                clickEvent.extraMessage = "";
                clickEvent.direction = 0;
                clickEvent.urlPackage = urlPackage;
                LogManagerHolder.logManager.logClickEvent(clickEvent, EventLogger.logPackage);
            }
            else {
                // Clearing allowPermissionDialog makes both save paths skip showPermissionDialog,
                // so the retry cannot return 0 and reopen this dialog; it always ends in
                // notifyResult.
                this.request.allowPermissionDialog = false;
                ShortcutSaver shortcutSaver = ShortcutSaver.INSTANCE;
                shortcutSaver.saveShortcut(this.request);
                shortcutSaver.logPopupClick("second_add_desktop_permission", "main", this.request);
                // Dismissed only after the retry has run and the click has been logged.
                this.dialog.dismissDialog();
            }
        }
        catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; it is rethrown unchanged, and the
            // throw keyword tells the compiler the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void dialogShow(boolean z) {
        try {
            if (z) {
                // A first-popup show is logged only once; later shows are ignored.
                if (!this.addPopupShown) {
                    this.addPopupShown = true;
                    ShortcutRequest shortcutRequest = this.request;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("popup_type", "add_desktop_permission");
                    jsonObject.put("popup_source", shortcutRequest.source);
                    jsonObject.put("id", shortcutRequest.id);
                    jsonObject.put("name", shortcutRequest.name);
                    EventLogger eventLogger = EventLogger.INSTANCE;
                    // Show events carry no button_type, unlike click events.
                    EventLogger.logEvent(null, "TELLEFEN_POPUP", jsonObject.toString());
                }
            }
            else if (!this.secondPopupShown) {
                this.secondPopupShown = true;
                ShortcutRequest shortcutRequest = this.request;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("popup_type", "second_add_desktop_permission");
                jsonObject.put("popup_source", shortcutRequest.source);
                jsonObject.put("id", shortcutRequest.id);
                jsonObject.put("name", shortcutRequest.name);
                EventLogger eventLogger = EventLogger.INSTANCE;
                EventLogger.logEvent(null, "TELLEFEN_POPUP", jsonObject.toString());
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public DialogClickListener(MiniGameSaveShortcutTransitionDialog miniGameSaveShortcutTransitionDialog, ShortcutRequest shortcutRequest) {
        this.dialog = miniGameSaveShortcutTransitionDialog;
        this.request = shortcutRequest;
    }

    @Override
    public void cancelBtnClick(boolean z) {
        // Cancel works the same for both popups; z only picks the popup_type that is logged.
        this.dialog.dismissDialog();
        ShortcutSaver shortcutSaver = ShortcutSaver.INSTANCE;
        shortcutSaver.logPopupClick(z ? "add_desktop_permission" : "second_add_desktop_permission", "close", this.request);
        // With -1, notifyResult passes -1 to the H5 callback and, if a listener exists, calls
        // saveShortcutComplete then saveShortcutFail("save fail").
        shortcutSaver.notifyResult(-1, this.request.listener, this.request.callbackListener);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so this unchecked cast lets a checked
        // Throwable escape without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
