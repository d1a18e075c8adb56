/*
 * Connects six game commands to native UI: a modal dialog, toasts, a loading overlay and an action
 * sheet, all drawn through a LoadingOverlayView that init builds around the activity and
 * container. Until init runs, uiController is null, so no commands are registered, onCreate skips
 * popup setup and receiveGameCommand ignores every call. Each command checks its params, builds
 * its widget on the overlay and answers through overlay.sendResponse, with 1 for success or -1 and
 * a message. The modal and the action sheet send no success response here; they hand the listener
 * to their callbacks. The overlay's isLoading, loadingView and popup fields are shared across
 * commands and are used to refuse a new toast or loading view while isLoading is set, and a new
 * modal while popup is set.
 */
package app.game.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.delegate.ZtGameBridgeDelegate;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingProgressView;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupManager;
import com.kwai.library.widget.popup.common.WidgetUtils;
import com.kwai.library.widget.popup.toast.KSToast;
import com.kwai.library.widget.popup.toast.ToastQueue;
import com.torrotra.snaplaycoin.R;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.TextUtils;
import com.ralnetra.engine.download.ErrorMessages;
import network.NetworkProvider;
import dialog.DialogPopup.DialogPopupBuilder;
import popup.sheet.SheetDialog;
import popup.sheet.SheetItem;
import popup.sheet.SheetItemStatus;
import app.util7.ActivityContentHelper;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComponentInput extends BaseZtGameActivityComponent {

    /**
     * Created in init and null before it; every entry point checks it, so calls that arrive
     * earlier do nothing.
     */
    public LoadingOverlayView uiController;

    @Override
    public String[] registerGameProcessImplCommands() {
        // Returns null rather than an empty array while uiController is unset, so nothing is
        // registered before init.
        if(uiController!=null) {
            return new String[]{"ks.showToast", "ks.showActionSheet", "ks.showLoading", "ks.showModal", "ks.hideLoading", "ks.hideToast"};
        }else{
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoadingOverlayView loadingOverlayView = uiController;
        if (loadingOverlayView != null) {
            ZtGameLog.d("ZtGameWxBridge", "initExtraPopUpConfig");
            // Stores the application context in AppContextHolder and initializes NetworkProvider
            // with it; PopupManager gets the overlay's popupConfig value cast to
            // PopupManager.Callbacks, which throws ClassCastException if the value has another
            // type.
            NetworkProvider.init(AppContextHolder.appContext = loadingOverlayView.activity.getApplicationContext());
            PopupManager.init(loadingOverlayView.activity.getApplication(),
                    (PopupManager.Callbacks) loadingOverlayView.popupConfig.getValue());
        }
    }



    @Override
    public void receiveGameCommand(String command, String params, CmdHandlerCompleteListener listener) {

        LoadingOverlayView overlay = uiController;
        if(overlay!=null && command!=null) {
            // Dispatches on the string hash and confirms each case with equals, so another string
            // with the same hash returns without acting, and an unknown command matches no case
            // and returns silently.
            switch (command.hashCode()) {
                case -1933818710:
                    if (!command.equals("ks.showModal")) {
                        return;
                    }
                    try {
                        if (TextUtils.isEmpty(params)) {
                            overlay.sendResponse(listener,-1, "showModal: fail params is null", null);
                            return;
                        }
                        // 点击过快时直接忽略本次调用
                        if (BizUtils.isFastDoubleClick()) {
                            return;
                        }
                        // A non-null popup marks a modal in progress; any later showModal is
                        // refused until that field is cleared again.
                        if (overlay.popup != null) {
                            overlay.sendResponse(listener,-1, "showModal: fail modal is showing", null);
                            return;
                        }
                        JSONObject jsonParams = new JSONObject(params);
                        String title = overlay.optStringOrEmpty(jsonParams, "title");
                        String content = overlay.optStringOrEmpty(jsonParams, "content");
                        // The two hint keys given as content are replaced by localized strings;
                        // when the activity, its resources or the string are unavailable, the text
                        // becomes empty rather than showing the key.
                        if (Objects.equals("app_login_hint", content)) {
                            Activity activity = overlay.activity;
                            Resources resources;
                            if (activity == null || (resources = activity.getResources()) == null
                                    || (content = ActivityContentHelper.getString(resources, R.string.e9o)) == null) {
                                content = "";
                            }
                        } else if (Objects.equals("app_upgrade_hint", content)) {
                            Activity activity = overlay.activity;
                            Resources resources;
                            if (activity == null || (resources = activity.getResources()) == null
                                    || (content = ActivityContentHelper.getString(resources, R.string.e9r)) == null) {
                                content = "";
                            }
                        }
                        boolean showCancel = jsonParams.optBoolean("showCancel", true);
                        String cancelText = overlay.optStringOrEmpty(jsonParams, "cancelText");
                        String confirmText = overlay.optStringOrEmpty(jsonParams, "confirmText");
                        // The colors are kept in Ref.ObjectRef holders, which are passed as they
                        // are to PopupViewBuilder below.
                        Ref.ObjectRef cancelColor = new Ref.ObjectRef<>();
                        cancelColor.element = overlay.optStringOrEmpty(jsonParams, "cancelColor");
                        Ref.ObjectRef confirmColor = new Ref.ObjectRef<>();
                        confirmColor.element = overlay.optStringOrEmpty(jsonParams, "confirmColor");
                        // Color.parseColor only validates here; an unparsable color is logged and
                        // set to an empty string, so the modal still opens and PopupViewBuilder
                        // receives the empty value.
                        if (!TextUtils.isEmpty((CharSequence)cancelColor.element)) {
                            try {
                                Color.parseColor((String)cancelColor.element);
                            } catch (Exception e) {
                                ZtGameLog.d("ZtGameWxBridge", "showKwaiModal:ex cancel pareColor " + e.getMessage() + " ");
                                cancelColor.element = "";
                            }
                        }
                        if (!TextUtils.isEmpty((CharSequence)confirmColor.element)) {
                            try {
                                Color.parseColor((String)confirmColor.element);
                            } catch (Exception e) {
                                ZtGameLog.d("ZtGameWxBridge", "showKwaiModal:ex confirm pareColor " + e.getMessage() + "  ");
                                confirmColor.element = "";
                            }
                        }
                        DialogPopupBuilder newPopup = new DialogPopupBuilder(overlay.activity);
                        // The builder is stored on the overlay before the button texts are
                        // checked, so each rejection below resets popup to null; without that, the
                        // next showModal would be refused as already showing.
                        overlay.popup = newPopup;
                        newPopup.content = content;
                        newPopup.title = title;

                        // An empty confirmText falls back to a string resource for the positive
                        // button.
                        if (confirmText == null || confirmText.length() == 0) {
                            DialogPopupBuilder popup = overlay.popup;
                            if (popup != null) {
                                popup.positiveText = overlay.activity.getResources().getText(R.string.u_);
                            }
                        } else {
                            // The limit is 12 UTF-8 bytes, which is 4 common Chinese characters at
                            // 3 bytes each: a 4-character Chinese label has 12 bytes and passes, a
                            // 5-character one has 15 and fails, and plain ASCII allows up to 12
                            // letters before truncateWithEllipsis with 4 is applied.
                            byte[] bytes = confirmText.getBytes(StandardCharsets.UTF_8);
                            if (bytes.length > 12) {
                                overlay.sendResponse(listener,-1,"showModal: fail confirmText length should not larger than 4 Chinese characters", null);
                                overlay.popup=null;
                                return;
                            }
                            String positiveText = overlay.truncateWithEllipsis(confirmText, 4);
                            DialogPopupBuilder popup = overlay.popup;
                            if (popup != null) {
                                popup.positiveText = positiveText;
                            }
                        }
                        // showCancel defaults to true; when it is false, the negative text is set
                        // to the empty string instead of a resource or the given cancelText.
                        if (showCancel) {
                            if (cancelText == null || cancelText.length() == 0) {
                                DialogPopupBuilder popup = overlay.popup;
                                if (popup != null) {
                                    popup.negativeText = overlay.activity.getResources().getText(R.string.p2);
                                }
                            } else {
                                // Same 12-byte check as for confirmText; a 13-letter ASCII label,
                                // for example, fails and clears popup.
                                byte[] bytes = cancelText.getBytes(StandardCharsets.UTF_8);
                                if (bytes.length > 12) {
                                    overlay.sendResponse(listener,-1,
                                            "showModal: fail cancelText length should not larger than 4 Chinese characters", null);
                                    overlay.popup=null;
                                    return;
                                }
                                String negativeText = overlay.truncateWithEllipsis(cancelText, 4);
                                DialogPopupBuilder popup = overlay.popup;
                                if (popup != null) {
                                    popup.negativeText = negativeText;
                                }
                            }
                        }else{
                            DialogPopupBuilder popup = overlay.popup;
                            if (popup != null) {
                                popup.negativeText = "";
                            }
                        }
                        DialogPopupBuilder popup = overlay.popup;
                        if (popup != null) {
                            popup.dismissOnButton = true;
                        }
                        if (popup != null) {
                            popup.viewStateCallback = new PopupViewBuilder(cancelColor, confirmColor);
                        }
                        // The builder is configured and shown only while popup is non-null; no
                        // response is sent on this path, and the listener goes to
                        // ModalDismissListener together with the overlay.
                        if (popup != null) {
                            popup.visibilityListener = new ModalDismissListener(overlay, listener);
                            ((Popup.Builder) popup).create().show();
                        }

                        return;
                    } catch (Exception e) {
                        // Any exception, such as a JSONException from malformed params, is logged
                        // and answered with -1 and a message that ErrorMessages.build makes from
                        // it.
                        ZtGameLog.e("ZtGameWxBridge", new StringBuilder("showModal: ex ").append(e.getMessage()).toString());
                        overlay.sendResponse(listener,-1, ErrorMessages.build(e, new StringBuilder("showModal: fail ")), null);
                        return;
                    }
                case -1927356380:
                    if (command.equals("ks.showToast")) {
                        try {
                            if (TextUtils.isEmpty(params)) {
                                overlay.sendResponse(listener,-1,"showToast: fail params is null", null);
                                return;
                            }
                            // 点击过快时直接忽略本次调用
                            if (BizUtils.isFastDoubleClick()) {
                                return;
                            }
                            // isLoading is shared with showLoading, so a toast is refused while
                            // another toast or a loading view holds the flag.
                            if (overlay.isLoading) {
                                overlay.sendResponse(listener,-1,"showLoading: fail loading or toast only show", null);
                                return;
                            }
                            JSONObject jSONObject = new JSONObject(params);
                            Ref.ObjectRef title = new Ref.ObjectRef<>();
                            title.element = overlay.optStringOrEmpty(jSONObject, "title");
                            String iconType = overlay.optStringOrEmpty(jSONObject, "icon");
                            // The duration is read as a string and defaults to 1500; it must parse
                            // as an int, so "2000" passes while "2s" fails with the parameter
                            // error response.
                            String setDuration = overlay.optStringOrEmpty(jSONObject, "duration");
                            if (TextUtils.isEmpty(setDuration)) {
                                setDuration = "1500";
                            }
                            try {
                                Integer.parseInt(setDuration);
                            } catch (Exception e) {
                                overlay.sendResponse(listener,-1, "showToast:fail parameter error: parameter.duration should be Number instead of String", null);
                                return;
                            }
                            String setImagePath = overlay.optStringOrEmpty(jSONObject, "image");
                            GameInfoProvider gameInfoProvider = overlay.gameInfoProvider;
                            KRTGameInfo info;
                            String gamePath;
                            if (gameInfoProvider != null && (info = gameInfoProvider.getKwaiGameInfo()) != null) {
                                gamePath = info.getGamePath();
                            } else {
                                gamePath = null;
                            }
                            // With a null gamePath, java.io.File treats setImagePath as a path on
                            // its own; an empty image name skips the image branch whatever the
                            // exists check returns.
                            File imageFile = new File(gamePath, setImagePath);
                            KSToast.Builder toastToBuilder;
                            // Branch order: an existing image file wins over the icon, then
                            // loading, none, error, and any other icon value, including empty.
                            // Only the none branch keeps the full title; the others pass it
                            // through truncateWithEllipsis with 7.
                            if (!TextUtils.isEmpty(setImagePath) && imageFile.exists()) {
                                title.element = overlay.truncateWithEllipsis((String)title.element, 7);
                                toastToBuilder = KSToast.newBuilder();
                                // The image toast uses its own layout and is added into the
                                // overlay's container rather than shown as a plain toast, and
                                // ToastViewAdder receives the title holder, game path and file.
                                toastToBuilder.layoutRes = R.layout.dv;
                                toastToBuilder.duration = Integer.parseInt(setDuration);
                                toastToBuilder.text = (CharSequence)title.element;
                                toastToBuilder.addToWindow = true;
                                toastToBuilder.residual = false;
                                toastToBuilder.containerView = overlay.container;
                                toastToBuilder.viewAddListener = new ToastViewAdder(title, gamePath, imageFile);
                            } else if (TextUtils.equals(iconType, "loading")) {
                                overlay.loadingView = new FrogLoadingProgressView(overlay.activity);
                                String truncatedTitle = overlay.truncateWithEllipsis((String)title.element, 7);
                                title.element = truncatedTitle;
                                FrogLoadingProgressView loadingView = overlay.loadingView;
                                if (loadingView != null) {
                                    loadingView.setTitle(truncatedTitle);
                                }
                                toastToBuilder = null;
                            } else if (TextUtils.equals(iconType, "none")) {
                                toastToBuilder = new KSToast.Builder();
                                toastToBuilder.text = (CharSequence)title.element;
                                toastToBuilder.duration = Integer.parseInt(setDuration);
                            } else if (TextUtils.equals(iconType, "error")) {
                                toastToBuilder = new KSToast.Builder();
                                String truncatedTitle = overlay.truncateWithEllipsis((String)title.element, 7);
                                title.element = truncatedTitle;
                                toastToBuilder.text = truncatedTitle;
                                toastToBuilder.duration = Integer.parseInt(setDuration);
                                toastToBuilder.icon = ActivityContentHelper.getDrawable(WidgetUtils.getContext(), R.drawable.bik);
                            } else {
                                toastToBuilder = new KSToast.Builder();
                                String truncatedTitle = overlay.truncateWithEllipsis((String)title.element, 7);
                                title.element = truncatedTitle;
                                toastToBuilder.text = truncatedTitle;
                                toastToBuilder.duration = Integer.parseInt(setDuration);
                                toastToBuilder.icon = ActivityContentHelper.getDrawable(WidgetUtils.getContext(), R.drawable.bil);
                            }

                            // Toast path: isLoading is set before showing, and
                            // ClearLoadingFlagTask is posted on mainHandler after the same
                            // duration in milliseconds, 1500 by default. The OK response is sent
                            // at once, not when the toast ends.
                            if (toastToBuilder!=null) {
                                overlay.isLoading = true;
                                KSToast.buildAndShow(toastToBuilder);
                                overlay.mainHandler.postDelayed(new ClearLoadingFlagTask(overlay), Integer.parseInt(setDuration));
                                overlay.sendResponse(listener,1, "showToast: OK", null);
                                return;
                            }
                            // Loading-icon path: the view is added centered at its own size and removed
                            // after the duration, by default 1500 ms.
                            if (overlay.loadingView != null && !overlay.isLoading) {
                                FrameLayout.LayoutParams setparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                setparams.gravity = Gravity.CENTER;
                                FrameLayout gameContainer = overlay.container;
                                if (gameContainer != null) {
                                    gameContainer.addView(overlay.loadingView, setparams);
                                }
                                overlay.isLoading = true;
                                LinearLayout loadingView = overlay.loadingView;
                                if (loadingView != null) {
                                    // RemoveLoadingViewTask is posted on the loading view itself
                                    // with the same duration; the OK response again goes out
                                    // immediately.
                                    loadingView.postDelayed(new RemoveLoadingViewTask(overlay), Integer.parseInt(setDuration));
                                }
                                overlay.sendResponse(listener,1, "showToast: OK", null);
                            }
                            return;
                        } catch (Exception e) {
                            ZtGameLog.e("ZtGameWxBridge", new StringBuilder("showToast ex ").append(e.getMessage()).toString());
                            overlay.sendResponse(listener,-1,ErrorMessages.build(e, new StringBuilder( "showToast: fail ")), null);
                            return;
                        }
                    }
                    return;
                case -861046522:
                    // When isFastDoubleClick(1000L) reports true, the command returns without any
                    // response to the listener.
                    if (command.equals("ks.showActionSheet") && !BizUtils.isFastDoubleClick(1000L)) {
                        try {
                            JSONObject json;
                            JSONArray itemList;
                            String alertText, itemColor;
                            if (TextUtils.isEmpty(params)) {
                                overlay.sendResponse(listener,-1,"showActionSheet: params is null", null);
                                return;
                            }
                            json = new JSONObject(params);
                            alertText = overlay.optStringOrEmpty(json, "alertText");
                            // itemList is read with optJSONArray, so an absent list makes the
                            // length call below throw, and the catch reports a failure.
                            itemList = json.optJSONArray("itemList");
                            itemColor = overlay.optStringOrEmpty(json, "itemColor");
                            // Empty or unparsable itemColor falls back to #000000, the value given
                            // to GameListAdapter for the rows.
                            if (TextUtils.isEmpty(itemColor)){
                                itemColor ="#000000";
                            }else {
                               try {
                                   Color.parseColor(itemColor);
                               }catch (Exception e){
                                   itemColor ="#000000";
                               }
                            }

                            ArrayList<SheetItem> items = new ArrayList<>();

                            int length = itemList.length();
                            // At most 6 items are used: with 8 entries, only indices 0 to 5 become
                            // Enable items.
                            for(int i = 0; i < length && i < 6; ++i) {
                                String text = itemList.getString(i);
                                if (text != null) {
                                    items.add(new SheetItem(text, SheetItemStatus.Enable));
                                }
                            }

                            SheetDialog.SheetBuilder actionSheetBuilder = new SheetDialog.SheetBuilder(overlay.activity);
                            actionSheetBuilder.items = items;
                            actionSheetBuilder.title = alertText;
                            // The sheet is cancelable and its button text comes from resources.
                            // The cancel button and item taps go to two separate callbacks, each
                            // given the overlay and the listener, and this method sends no
                            // response on success.
                            actionSheetBuilder.cancelable = true;
                            actionSheetBuilder.buttonText = actionSheetBuilder.activity.getText(R.string.p2);
                            actionSheetBuilder.clickListener = new ActionSheetCancelCallback(overlay, listener);
                            actionSheetBuilder.indexedClickListener = new ActionSheetTapCallback(overlay, listener);
                            actionSheetBuilder.adapter = new GameListAdapter(actionSheetBuilder, itemColor);
                            actionSheetBuilder.layoutRes = R.layout.hs;
                            actionSheetBuilder.viewStateCallback = new PopupInterface.LayoutViewStateCallback(R.layout.ht);
                            actionSheetBuilder.visibilityListener = PopupInterface.defaultVisibilityListener;

                            actionSheetBuilder.create().show();

                            return;
                        } catch (Exception e) {
                            // Logs the full stack trace rather than only the message, then answers
                            // -1.
                            ZtGameLog.e("ZtGameWxBridge", new StringBuilder("showActionSheet").append(Log.getStackTraceString(e)).toString());
                            overlay.sendResponse(listener,-1,ErrorMessages.build(e, new StringBuilder("showActionSheet: fail ")), null);
                            return;
                        }
                    }
                    return;
                case -77695468:
                    if (command.equals("ks.hideLoading")) {

                        try {
                            // hideLoading still requires non-empty params, although it reads none
                            // of them.
                            if (TextUtils.isEmpty(params)) {
                                overlay.sendResponse(listener,-1,"hideLoading: fail params is null", null);
                                return;
                            }
                            LinearLayout loadingView = overlay.loadingView;
                            // Without a loading view, the call returns and no response is sent.
                            if (loadingView == null) {
                                return;
                            }
                            // The work is posted on the loading view rather than run inline, and
                            // HideLoadingTask gets the listener, so any response comes from that
                            // task.
                            loadingView.post(new HideLoadingTask(overlay, listener));
                            return;
                        } catch (Exception e) {
                            ZtGameLog.e("ZtGameWxBridge", new StringBuilder("hideKwaiLoading ex").append(e.getMessage()).toString());
                            overlay.sendResponse(listener,-1,ErrorMessages.build(e, new StringBuilder("hideLoading: fail ")), null);
                            return;
                        }
                    }
                    return;
                case 430874617:
                    if (command.equals("ks.showLoading")) {
                        try {
                            if (TextUtils.isEmpty(params)) {
                                overlay.sendResponse(listener,-1,"showLoading: fail params is null", null);
                                return;
                            }
                            if (overlay.isLoading) {
                                overlay.sendResponse(listener,-1,"showLoading: fail loading or toast only show", null);
                                return;
                            }
                            // A loading view is added only when the container exists and
                            // loadingView is unset. A loadingView still set, including one from
                            // showToast's loading icon, yields "Has Shown".
                            if (overlay.container != null && overlay.loadingView == null) {
                                // Uses optString directly, so a missing title gives the empty
                                // string before truncation to 7.
                                String titleStr = new JSONObject(params).optString("title");
                                // isLoading is set before the view is built, and the catch clears
                                // it, so an exception during setup does not leave later toast and
                                // loading calls refused.
                                overlay.isLoading = true;
                                overlay.loadingView = new FrogLoadingProgressView(overlay.activity);
                                titleStr = overlay.truncateWithEllipsis(titleStr, 7);
                                FrogLoadingProgressView loadingView = overlay.loadingView;
                                if (loadingView != null) {
                                    loadingView.setTitle(titleStr);
                                }
                                FrameLayout.LayoutParams setparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                setparams.gravity = Gravity.CENTER;
                                FrameLayout gameContainer = overlay.container;
                                if (gameContainer != null) {
                                    gameContainer.addView(overlay.loadingView, setparams);
                                }

                                overlay.sendResponse(listener,1, "showLoading: OK", null);
                            } else {

                                overlay.sendResponse(listener,-1,"showLoading: Has Shown", null);
                            }
                            return;
                        } catch (Exception e) {
                            overlay.isLoading = false;
                            ZtGameLog.e("ZtGameWxBridge", new StringBuilder("showLoading ex").append(e.getMessage()).toString());
                            overlay.sendResponse(listener,-1,ErrorMessages.build(e, new StringBuilder("showLoading: ")), null);

                            return;
                        }
                    }
                    return;
                case 829653247:
                    if (command.equals("ks.hideToast")) {
                        try {
                            if (TextUtils.isEmpty(params)) {
                                overlay.sendResponse(listener,-1,"hideToast: fail params is null", null);
                                return;
                            }
                            // The current KSToast is dismissed through ToastQueue under its lock,
                            // with its callback matched against the current or the pending entry.
                            // If it is in neither, nothing is dismissed, but isLoading is still
                            // cleared and OK is sent.
                            KSToast currentToast = KSToast.current;
                            if (currentToast != null && currentToast.isShowing()) {
                                ToastQueue curQueue = ToastQueue.instance;
                                ToastQueue.ShowDismissCallback cb = currentToast.callback;
                                synchronized (curQueue.lock){
                                    if (curQueue.isCurrent(cb)) {
                                        curQueue.dismissEntry(curQueue.current);
                                    } else if (curQueue.isPending(cb)) {
                                        curQueue.dismissEntry(curQueue.pending);
                                    }
                                }
                                overlay.isLoading = false;

                                overlay.sendResponse( listener,1,"hideToast: OK", null);
                                return;
                            }
                            // With no toast showing, a loading view is removed only while
                            // isLoading is set; with neither, the call returns without any
                            // response.
                            FrogLoadingProgressView loadingView = overlay.loadingView;
                            if (loadingView!=null && overlay.isLoading){
                                FrameLayout  tempView=overlay.container;
                                if (tempView!=null){
                                    tempView.removeView(loadingView);
                                }
                                overlay.loadingView = null;
                                overlay.isLoading = false;
                                overlay.sendResponse( listener, 1, "hideToast: OK", null);
                            }
                            return;
                        } catch (Exception e) {
                            // Clears isLoading even on failure, so an error here does not leave
                            // toasts and loading refused.
                            overlay.isLoading = false;
                            ZtGameLog.e("ZtGameWxBridge", new StringBuilder("hideKwaiToast ex").append(e.getMessage()).toString());
                            overlay.sendResponse(listener,-1, ErrorMessages.build(e, new StringBuilder("hideToast: fail ")), null);

                            return;
                        }


                    }
                    return;

            }

        }
    }

    @Override
    public void init(RxFragmentActivity activity, FrameLayout container, FrameLayout gameContainer,
                     GameProcessMessageHandler handler, KSFrogActivityWrapper activityWrapper,
                     String processName, ZtGameBridgeDelegate delegate) {
        super.init(activity, container, gameContainer, handler, activityWrapper, processName, delegate);
        // The null check on activity runs after super.init has already received it, and before the
        // activity is used to build the overlay.
        Objects.requireNonNull(activity);

        // The callback forwards finishActivity and sendMessageToGame to mHost, which is how the
        // overlay reaches the host.
        uiController = new LoadingOverlayView(activity, new GameHostCallback() {
            @Override
            public void finishActivity() {
                ComponentInput.this.mHost.finishActivity();
            }

            @Override
            public void sendMessageToGame(String command, String param, String with, boolean callback) {
                ComponentInput.this.mHost.sendMessageToGame(command,param,with,callback);
            }
        });
        // Game info is fetched from mWrapper on each call rather than stored, so the image lookup
        // in showToast sees the wrapper's value at that moment.
        uiController.gameInfoProvider=new GameInfoProvider() {
            @Override
            public KRTGameInfo getKwaiGameInfo() {
                return ComponentInput.this.mWrapper.getKwaiGameInfo();
            }
        };
        // The container parameter is stored, not gameContainer; toasts with images and loading
        // views are added to this one.
        uiController.container=container;
    }
}
