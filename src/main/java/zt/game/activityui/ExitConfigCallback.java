/*
 * Handles the reply that carries the exit dialog configuration. The JSON string under
 * param_exit_dialog_config is parsed into a FrogGameDialogResponseBean and stored as the
 * component's popUpData, replacing what was there. It then gathers the icon URLs of the dialogs
 * that the pop-up filter accepts for the current game. The main process gets one IPC message per
 * URL to resolve it to a local path, and a LocalIconResponseListener bound to that URL handles the
 * reply. A null payload is ignored, and an empty config string is only logged.
 */
package zt.game.activityui;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.velbeno.utility.TextUtils;

import app.minigame.exitdialog.IconPathCache;
import app.minigame.exitdialog.LocalIconResponseListener;
import app.popup.DialogBean;
import app.popup.DialogIconBean;
import app.popup.DialogIconPackBean;
import app.popup.DialogImageAreaBean;
import app.popup.DialogRecommendIconBean;
import app.popup.DialogUiBean;
import app.popup.FrogGameDialogResponseBean;
import tellefen.GameLogHelper;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ExitConfigCallback extends CmdHandlerCompleteListener {
  public final ZtGameActivityUIComponent component;

  public ExitConfigCallback(ZtGameActivityUIComponent ztGameActivityUIComponent) {
    this.component = ztGameActivityUIComponent;
  }

  @Override
  public void onResponse(int code, String msg, JSONObject payload, String extra) {
    if (payload != null) {
      String optString = payload.optString("param_exit_dialog_config");
      if (!TextUtils.isEmpty(optString)) {
        ZtGameLog.i("ZtGameActivityUIComponent", "dialogConfigStr = " + optString);
        // popUpData is overwritten even when parsing yields null; in that case the icon pass below
        // is skipped.
        this.component.popUpData = GameLogHelper.fromJson(optString, FrogGameDialogResponseBean.class);
        if (this.component.popUpData != null) {
          ZtGameLog.i("ZtGameActivityUIComponent", "mDialogResponseBean is ok");
        }
        IconPathCache iconPathCache = IconPathCache.INSTANCE;
        ZtGameActivityUIComponent ztGameActivityUIComponent = this.component;
        GameProcessMessageHandler host = ztGameActivityUIComponent.mHost;
        FrogGameDialogResponseBean responseBean = ztGameActivityUIComponent.popUpData;
        String gameId = ztGameActivityUIComponent.getCurrentGameId();
        // All three are needed: the host sends the requests, and the bean and the game id feed the
        // filter.
        if (host != null && responseBean != null && gameId != null) {
          // collect every icon url of the dialogs that apply to this game, without duplicates
          Set<String> iconUrls = new LinkedHashSet<>();
          List<DialogBean> dialogs = responseBean.dialogs;
          if (dialogs != null) {
            Iterator<DialogBean> iterator = dialogs.iterator();
            while (iterator.hasNext()) {
              List<DialogRecommendIconBean> icons = null;
              DialogBean dialog = iterator.next();
              if (dialog == null) {
                continue;
              }
              String dialogKey = dialog.dialogKey;
              // Dialogs with no key are skipped before the filter is asked, since the key is
              // passed to it.
              if (dialogKey == null || dialogKey.length() == 0
                  || !com.facebook.imageutils.PopUpDialogFilter.INSTANCE.shouldShow(dialog, dialogKey, gameId)) {
                continue;
              }
              DialogUiBean dialogUi = dialog.dialogUi;
              if (dialogUi != null) {
                // Takes the top icon URL, then each content-image icon URL; a null at any level
                // skips only that source.
                DialogIconPackBean topIcon = dialogUi.topIcon;
                if (topIcon != null) {
                  DialogIconBean iconDesc = topIcon.iconDesc;
                  if (iconDesc != null) {
                    String url = iconDesc.url;
                    if (url != null) {
                      iconUrls.add(url);
                    }
                  }
                }
                DialogImageAreaBean contentImage = dialogUi.contentImage;
                if (contentImage != null) {
                  icons = contentImage.icons;
                }
                if (icons != null) {
                  for (DialogRecommendIconBean icon : icons) {
                    DialogIconBean iconDesc = icon.iconDesc;
                    if (iconDesc != null) {
                      String url = iconDesc.url;
                      if (url != null) {
                        iconUrls.add(url);
                      }
                    }
                  }
                }
              }
            }
            // Requests go out only after every dialog has been scanned, and only when the dialog
            // list itself is present.
            for (String url : iconUrls) {
              host.sendMessageToMainProcessByIPC("Game.Local.Icon.Path", url, null, new LocalIconResponseListener(url));
            }
          }
        }
      } else {
        ZtGameLog.e("ZtGameActivityUIComponent", "dialogConfigStr is null");
      }
    }
  }
}
