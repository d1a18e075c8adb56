/*
 * Static helpers: find the Activity behind a Context, convert objects to and from JSON with the
 * shared Gson instance, store per-scope authorization flags as a JSON object in the current
 * account's preferences, and build and show confirmation popups. There is no instance state. The
 * preference methods read AccountSession.currentUser, so a user must be signed in before they are
 * called. setScopeAuthorized reads the stored JSON through getScopeData, changes one entry and
 * writes it back.
 */
package tellefen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.TextUtils;

import popup.PopupListeners;

import dialog.ButtonClickListener;
import dialog.DialogPopup;
import dialog.PopupDialogManager;

import drm.ErrorLogger;

import app.account.AccountSession;

import org.json.JSONObject;

public class GameLogHelper {

    /**
     * Walks the ContextWrapper chain to find the underlying Activity.
     */
    public static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is checked inside the loop before unwrapping.
        // The method returns null once it reaches a base context that is neither a wrapper nor an
        // Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The key is the scope, an underscore and the current user id; a scope that was never stored
     * reads as "".
     */
    public static String getScopeData(String scope) {
        String key = ErrorLogger.concatToBuilder(scope, "_").append(AccountSession.currentUser.getId()).toString();
        return TelleFenPreferences.getPreferences().getString(key, "");
    }

    /**
     * A null source gives "" instead of Gson's "null" text, which toJsonObject then treats as
     * having no result.
     */
    public static String toJson(Object src) {
        if (src == null) {
            return "";
        }
        return Gsons.gson.toJson(src);
    }

    /**
     * Returns null for a null source, and also when the JSON is not an object, such as a
     * serialized string or list, because the JSONObject constructor throws and the exception is
     * only logged.
     */
    public static JSONObject toJsonObject(Object src) {
        String json = toJson(src);
        JSONObject result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                result = new JSONObject(json);
            } catch (Exception e) {
                ZtGameLog.e("TelleFenUtils", e.getMessage());
                ZtGameLog.e("TelleFenUtils", e.getMessage());
            }
        }
        return result;
    }

    /**
     * Guava's Primitives.wrap maps a primitive class such as int.class to Integer.class, so the
     * cast works when classOfT is primitive. Any parse or cast failure returns null instead of
     * throwing.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            T t = Gsons.gson.fromJson(json, classOfT);
            return com.google.common.primitives.Primitives.wrap(classOfT).cast(t);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Read-modify-write of one JSON object per scope that maps a lowercased open id to a boolean.
     * For example, stored {"abc":true} with openId "ABC" and false becomes {"abc":false}.
     */
    public static void setScopeAuthorized(String scope, String openId, boolean authorized) {
        String scopeData = getScopeData(scope);
        try {
            JSONObject result;
            if (!TextUtils.isEmpty(scopeData)) {
                result = new JSONObject(scopeData);
            } else {
                result = new JSONObject();
            }
            // Lowercasing makes "ABC" and "abc" the same entry; a null openId throws here and is
            // caught below, so nothing is written.
            result.put(openId.toLowerCase(), authorized);
            String authorizeKey = scope + "_" + AccountSession.currentUser.getId();
            String authorizeValue = result.toString();
            // apply() writes in the background, and two callers that read the same old value can
            // overwrite each other's entries.
            TelleFenPreferences.getPreferences().edit().putString(authorizeKey, authorizeValue).apply();
            ZtGameLog.d("TelleFenUtils", "setScopeAuthorized: result " + result);
        } catch (Exception e) {
            e.printStackTrace();
            ZtGameLog.d("TelleFenUtils", "setScopeAuthorized: ex " + e.getMessage());
        }
    }

    /**
     * Shows a fixed two-button dialog whose content and button texts come from string resources;
     * it cannot be dismissed by back or an outside tap.
     */
    public static void showDialog(Activity activity, ButtonClickListener positiveClickListener, ButtonClickListener negativeclickListener) {
        DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(activity);
        builder.content = activity.getString(R.string.e9h);
        builder.positiveText = activity.getString(R.string.czm);
        builder.positiveListener = positiveClickListener;
        builder.negativeText = activity.getString(R.string.p2);
        builder.negativeListener = negativeclickListener;
        builder.cancelable = false;
        // Defaults are applied after cancelable is set here, so any cancelable value the defaults
        // assign takes effect.
        PopupDialogManager.applyDialogDefaults(builder);

        builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
            @Override
            public void onPending(Popup popup) {
                PopupListeners.onPending(this, popup);
            }

            @Override
            public void onShow(Popup popup) {
            }

            @Override
            public void onDismissBeforeAnim(Popup popup, int reason) {
                PopupListeners.onDismissBeforeAnim(this, popup, reason);
            }

            @Override
            public void onDismiss(Popup popup, int reason) {
                PopupListeners.onDismiss(this, popup, reason);
            }

            @Override
            public void onDiscard(Popup popup) {
                PopupListeners.onDiscard(this, popup);
            }
        };
        builder.create().show();
    }

    public static void showPopup(Activity activity, String title, String contentText, String negativeText, String positiveText, boolean cancelable, ButtonClickListener negativeListener, ButtonClickListener positiveListener) {
        // The button layout is chosen from the texts: both non-empty gives two buttons, only
        // positive gives one positive button, and anything else goes to the negative-only branch.
        if (!TextUtils.isEmpty(positiveText) && !TextUtils.isEmpty(negativeText)) {
            DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(activity);
            builder.title = title;
            builder.content = contentText;
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;
            PopupDialogManager.applyDialogDefaults(builder);
            // cancelable and the visibility listener are set after the defaults, so the caller's
            // values replace any the defaults put on the builder.
            builder.cancelable = cancelable;
            builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
                @Override
                public void onPending(Popup popup) {
                    PopupListeners.onPending(this, popup);
                }

                @Override
                public void onShow(Popup popup) {
                    PopupListeners.onShow(this, popup);
                }

                @Override
                public void onDismissBeforeAnim(Popup popup, int reason) {
                    PopupListeners.onDismissBeforeAnim(this, popup, reason);
                }

                @Override
                public void onDismiss(Popup popup, int reason) {
                    // Dismissal is only logged in this listener; the other callbacks forward to
                    // PopupListeners.
                    ZtGameLog.d("TelleFenUtils", "onDismiss " + reason);
                }

                @Override
                public void onDiscard(Popup popup) {
                    PopupListeners.onDiscard(this, popup);
                }
            };
            builder.create().show();
        } else if (!TextUtils.isEmpty(positiveText)) {
            DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(activity);
            builder.title = title;
            builder.content = contentText;
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            PopupDialogManager.applyDialogDefaults(builder);
            builder.cancelable = cancelable;
            builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
                @Override
                public void onPending(Popup popup) {
                    PopupListeners.onPending(this, popup);
                }

                @Override
                public void onShow(Popup popup) {
                    PopupListeners.onShow(this, popup);
                }

                @Override
                public void onDismissBeforeAnim(Popup popup, int reason) {
                    PopupListeners.onDismissBeforeAnim(this, popup, reason);
                }

                @Override
                public void onDismiss(Popup popup, int reason) {
                    ZtGameLog.d("TelleFenUtils", "onDismiss " + reason);
                }

                @Override
                public void onDiscard(Popup popup) {
                    PopupListeners.onDiscard(this, popup);
                }
            };
            builder.create().show();
        } else {
            DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(activity);
            builder.title = title;
            builder.content = contentText;
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;
            PopupDialogManager.applyDialogDefaults(builder);
            builder.cancelable = cancelable;
            builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
                @Override
                public void onPending(Popup popup) {
                    PopupListeners.onPending(this, popup);
                }

                @Override
                public void onShow(Popup popup) {
                    PopupListeners.onShow(this, popup);
                }

                @Override
                public void onDismissBeforeAnim(Popup popup, int reason) {
                    PopupListeners.onDismissBeforeAnim(this, popup, reason);
                }

                @Override
                public void onDismiss(Popup popup, int reason) {
                    ZtGameLog.d("TelleFenUtils", "onDismiss " + reason);
                }

                @Override
                public void onDiscard(Popup popup) {
                    PopupListeners.onDiscard(this, popup);
                }
            };
            builder.create().show();
        }
    }


}
