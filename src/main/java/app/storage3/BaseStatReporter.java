/*
 * Serves as one shared listener object for several libraries (feature flags, crash reporting,
 * popups, deep links, disposables and request results) and also holds static helpers for
 * translucency checks, byte escaping, key formatting and proto event logging. Most callbacks keep
 * no state of their own; instead they write static flags in other classes, such as
 * DisposableHolder.current, PushLaunchHandler.enabled, CrashLogger.enabled and FensaTix.enabled.
 * onShow sets PushLaunchHandler.enabled and onDismiss clears it, so their calls are expected in
 * that order. onCompleted installs the crash handler once and batches on-disk crash shield reports
 * into Graph requests.
 */
package app.storage3;

import analysis.CrashLogger;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.navigation.fragment.InstrumentFiles;

import com.adjust.sdk.OnDeeplinkResponseListener;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.LogUtil;
import com.facebook.internal.Utility;
import com.ralnetra.engine.FrogCallGameListener;
import com.ralnetra.engine.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.CustomProtoEvent;
import com.kwai.middleware.azeroth.logger.CustomProtoEventImpl;
import com.kwai.middleware.azeroth.logger.EventLogger;

import crash.CrashReporter;

import app.fensatix.FensaTix;

import disposables.DisposableHolder;

import flags.FlagSource;
import flags.FlagSources;
import flags.ValueSupplier;

import com.facebook.internal.instrument.InstrumentData;
import instrument.ReportFileFilter;
import instrument.ReportUploadCallback;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import app.logging2.AppLogger;

import com.google.protobuf.ByteString;
import measurement.FlagProvider;

import middleware.Azeroth;

import com.google.protobuf.nano.MessageNano;

import network.CookieCheckContext;

import org.json.JSONException;
import org.json.JSONObject;

import popup.PopupListeners;

import app.push.PushLaunchHandler;

import request.RequestResult;

import app.perf.block.DisposableReceiver;

import state.SharedState;

/**
 * The class has no instance fields, so INSTANCE, SHARED and DEFAULT are distinct objects that
 * behave the same way, and either constructor yields an equivalent listener.
 */
public class BaseStatReporter implements FeatureManager.Callback, FrogCallGameListener, DisposableReceiver, PopupInterface.OnVisibilityListener, OnDeeplinkResponseListener, ValueSupplier, RequestResult.Listener {

    public static SharedState sharedState;

    public static final BaseStatReporter INSTANCE = new BaseStatReporter();

    public static final BaseStatReporter SHARED = new BaseStatReporter();

    public static final BaseStatReporter DEFAULT = new BaseStatReporter();

    /**
     * True from API 28 upward and false below it.
     */
    public static final boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Override
    public Object fetchValue() {
        FlagSource source = FlagSources.DEFAULT;
        // The value is read from the object FlagProvider.INSTANCE.get() returns on each call; this
        // class keeps no copy of it.
        return FlagProvider.INSTANCE.get().getValue();
    }

    public BaseStatReporter() {
    }

    /**
     * The activity argument is ignored, so this is equivalent to the no-argument constructor.
     */
    public BaseStatReporter(Activity activity) {
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // The field is static, so the latest disposable from any instance replaces the previous
        // one, and the old one is not disposed here.
        DisposableHolder.current = disposable;
    }

    @Override
    public boolean launchReceivedDeeplink(Uri uri) {
        // Only logs the URL; returning true tells the Adjust SDK to go ahead and open the deferred
        // deep link itself.
        AppLogger.INSTANCE.debug("AdjustAttributionManager", "Deferred deep link callback called!");
        AppLogger.INSTANCE.debug("AdjustAttributionManager", "Deep link URL: " + uri);
        return true;
    }

    @Override
    public void onShow(Popup popup) {
        View view = popup.contentView;
        if (view != null) {
            view.findViewById(R.id.content);
        }
        // Stays true while a popup is shown; onDismiss resets it to false.
        PushLaunchHandler.enabled = true;
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Uses reflection because both the Window styleable array and
     * ActivityInfo.isTranslucentOrFloating are hidden platform members. Any failure, such as a
     * missing class or a blocked hidden API call, is printed and the result falls back to false.
     */
    public static boolean isActivityTranslucent(Activity activity) {
        boolean translucent = false;
        TypedArray obtainStyledAttributes = null;
        try {
            Class<?> c = Class.forName("com.android.internal.R$styleable");
            Field isTranslucent = c.getField("Window");
            int styleId[] = (int[]) isTranslucent.get(null);
            // The attributes are resolved against the activity's theme, so the answer reflects
            // that activity's window style.
            obtainStyledAttributes = activity.obtainStyledAttributes(styleId);

            Method isTranslucentOrFloating = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloating.setAccessible(true);
            translucent = (Boolean) isTranslucentOrFloating.invoke(null, obtainStyledAttributes);
            // Restores the accessibility flag only on success; if invoke throws, this line is
            // skipped.
            isTranslucentOrFloating.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray to its pool even when the reflective
            // call threw.
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
        return translucent;
    }

    /**
     * Escapes the bytes as a C-style literal; other non-printable bytes become octal escapes.
     */
    public static String escapeBytes(ByteString bytes) {
        // Sized for the case where no byte needs escaping; escapes grow the builder past this.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte c = bytes.byteAt(i);
            switch (c) {
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                // Codes 11 and 7 are vertical tab and bell, which have no Java char escape, so
                // they are matched numerically.
                case 11:
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case 7:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                default:
                    // Only printable ASCII 32..126 is copied as is; bytes 128..255 arrive negative
                    // and fall to the octal branch.
                    if (c >= 32 && c <= 126) {
                        builder.append((char) c);
                    } else {
                        builder.append('\\');
                        // The three digits take bits 7-6, 5-3 and 2-0. The masks cancel sign
                        // extension, so byte 0xFF (-1) gives "\377" and byte 0 gives "\000".
                        builder.append((char) ((c >>> 6 & 3) + 48));
                        builder.append((char) ((c >>> 3 & 7) + 48));
                        builder.append((char) ((c & 7) + 48));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // A false result does nothing at all, so neither the crash handler nor the uploads are set
        // up.
        if (enabled) {
            CrashReporter.Companion reporterCompanion = CrashReporter.companion;
            // Locking the companion makes the check-and-install below happen only once, even when
            // callbacks race.
            synchronized (reporterCompanion) {
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    reporterCompanion.sendPendingReports();
                }
                if (CrashReporter.instance != null) {
                    String tag = CrashReporter.TAG;
                } else {
                    // Chain the previous default handler behind the crash reporter.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The new reporter receives the old default handler, so earlier crash handling
                    // still runs after it.
                    Thread.setDefaultUncaughtExceptionHandler(CrashReporter.instance = new CrashReporter(defaultUncaughtExceptionHandler,
                            null));
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashLogger.enabled = true;
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                    // Upload every valid crash shield report found on disk in one batch.
                    File reportDir = InstrumentFiles.reportDir();
                    File[] files;
                    // A missing directory, or a null from listFiles on an I/O error, becomes an
                    // empty array, so the loop simply does not run.
                    if (reportDir == null || (files = reportDir.listFiles(ReportFileFilter.INSTANCE)) == null) {
                        files = new File[0];
                    }
                    ArrayList<GraphRequest> requests = new ArrayList<>();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        InstrumentData report = InstrumentData.Builder.load(files[i]);
                        // Invalid reports are skipped here and stay on disk.
                        if (report.isValid()) {
                            JSONObject object = new JSONObject();
                            try {
                                // If JSON building throws, only that report is dropped; the rest
                                // of the batch goes on.
                                object.put("crash_shield", report.toString());
                                GraphRequest.Companion graphCompanion = GraphRequest.Companion;
                                // With application id "123" the path becomes "123/instruments".
                                String path = String.format("%s/instruments",
                                        Arrays.copyOf(new Object[]{FacebookSdk.getApplicationId()}, 1));
                                // Each request gets its own callback bound to its report, so
                                // results are handled per file.
                                requests.add(graphCompanion.newPostRequest(null, path, object, new ReportUploadCallback(report)));
                            } catch (JSONException e) {}
                        }
                    }
                    // The batch is only created and run when at least one report was valid.
                    if (!requests.isEmpty()) {
                        new CookieCheckContext(requests).run();
                    }
                }
                // Set whenever CrashShield is enabled, even if the upload was skipped for the
                // auto-log or data-processing checks.
                FensaTix.enabled = true;
            }
            FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck);
        }
    }

    @Override
    public void onDismiss(Popup popup, int i) {
        PushLaunchHandler.enabled = false;
    }

    /**
     * For ("a", "b", null) this gives "[a-b]", and for page "p" it gives "[a-b][p]". An empty page
     * counts as absent, and a null module or activity is appended as the text "null".
     */
    public static final String formatKey(String module, String activity, String page) {
        StringBuilder keyBuilder = new StringBuilder();
        if (page == null || page.length() == 0) {
            keyBuilder.append('[');
            keyBuilder.append(module);
            keyBuilder.append('-');
            keyBuilder.append(activity);
            keyBuilder.append(']');
        } else {
            keyBuilder.append('[');
            keyBuilder.append(module);
            keyBuilder.append('-');
            keyBuilder.append(activity);
            keyBuilder.append("][");
            keyBuilder.append(page);
            keyBuilder.append(']');
        }
        return keyBuilder.toString();
    }

    public static final void logSimpleEvent(String module, String activity) {
        formatKey(module, activity, null);
    }

    public static final void logSimpleEventTwo(String module, String activity) {
        formatKey(module, activity, null);
    }

    public static final boolean isType16(int type) {
        return 16 == type;
    }

    public static final boolean isType4(int type) {
        return 4 == type;
    }

    public static final boolean isType8(int type) {
        return 8 == type;
    }

    /**
     * Accepts either of the two values 1 and 2.
     */
    public static final boolean isType1Or2(int type) {
        return 1 == type || 2 == type;
    }

    @Override
    public void onPending(Popup popup) {
        // Passes this listener along with the popup, so the shared handler can tell which listener
        // fired.
        PopupListeners.onPending(this, popup);
    }

    @Override
    public void onDismissBeforeAnim(Popup popup, int i) {
        PopupListeners.onDismissBeforeAnim(this, popup, i);
    }

    @Override
    public void onDiscard(Popup popup) {
        PopupListeners.onDiscard(this, popup);
    }

    public static final void reportHybridEvent(MessageNano hybridEvent, String provider, String action2) {
        byte[] encoded;
        byte[] payload;
        // The event is concatenated into the log message, so its toString runs even when logging
        // is off.
        LogUtil.log("Reporter", "--- reportHybridEvent, hybridEvent:" + hybridEvent);
        try {
            encoded = MessageNano.toByteArray(hybridEvent);
        } catch (Exception e) {
            LogUtil.log("Reporter", "---- reportHybridEvent, exception:" + e.getMessage() + ", " + Log.getStackTraceString(e));
            encoded = null;
        }

        // When the first encoding failed, it is tried again outside the try, so any exception from
        // that call reaches the caller and no event is logged.
        payload = encoded == null ? MessageNano.toByteArray(hybridEvent) : encoded;

        Azeroth azeroth = Azeroth.Holder.INSTANCE;
        EventLogger logger = azeroth.getLogger();
        CustomProtoEvent.Builder eventBuilder = CustomProtoEvent.builder();
        CommonParams.CommonParamsBuilder paramsBuilder = CommonParams.builder();
        paramsBuilder.provider(provider);
        CommonParams commonParams = paramsBuilder.build();
        ((CustomProtoEventImpl.Builder) eventBuilder).commonParams = commonParams;
        eventBuilder.payload(payload);
        // action2 is sent as the event type, so consumers group events by that string.
        eventBuilder.type(action2);
        logger.logProtoEvent(eventBuilder.build());
    }


}
