/*
 * Collects unrelated static helpers and four callback roles in one stateless class. The helpers
 * cover reflection lookups that climb the superclass chain and turn every failure into null, URI
 * query parsing, image-size checks, dialog view styling from bean objects, zip extraction kept
 * inside a destination folder, and packing analytics events into a Bundle. buildEventParameters
 * relies on eventsToJsonArray through the shared instance. unzipFile opens a file and hands it to
 * unzipStream, which checks each entry path with isWithinFolder. onTestFinished turns a list of
 * speed-test results into one stat event and logs it. No instance fields exist, so any instance
 * behaves the same and no call order is required.
 */
package app.util2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.ConstructorConstructor;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.godzilla.idc.KwaIDCSpeedTestCallback;
import com.kuaishou.godzilla.idc.KwaiIDCHost;
import com.kuaishou.godzilla.idc.KwaiSpeedTestResult;
import com.kwai.frog.game.combus.utils.CloseUtils;
import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.ActivityHook;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.StringUtils;
import com.velbeno.utility.singleton.Singleton;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import idc.IdcSpeedListener;
import idc.IdcType;

import result.KotlinResult;

import collection.SetUtils;

import app.popup.DialogButtonBean;
import app.popup.DialogIconBean;
import app.popup.DialogTextBean;

import org.json.JSONArray;

import proto.IdcSpeedItem;
import proto.StatPackage;

import drm.ErrorLogger;

import app.text.KotlinStrings;

import kotlin.ResultKt;
import kotlin.internal.PlatformImplementationsKt;

import app.connection.Intrinsics;

import common.ConfigProvider;
import common.EmptyIterator;
import common.EmptyIterable;

import crash.CrashCallback;
import crash.CrashInfo;

import app.util7.ActivityContentHelper;

import settings.Config;
import settings.ConfigHolder;
import settings.ThrowableHandler;

/**
 * Serves as a set factory, a speed-test callback, a throwable handler and a crash callback at
 * once. Since the class holds no instance state, each role can use any of the static instances
 * below.
 */
public class GameUtils implements ObjectConstructor, KwaIDCSpeedTestCallback, ThrowableHandler, CrashCallback {

    /**
     * Shared instance that buildEventParameters uses to reach the instance method
     * eventsToJsonArray.
     */
    public static final GameUtils instance = new GameUtils();
    public static final int[] themeAttrs = new int[]{R.attr.hc, R.attr.hd, R.attr.he, R.attr.hf};
    public static final Iterator emptyIterator = new EmptyIterator();
    public static final Iterable emptyIterable = new EmptyIterable();
    public static final String[] vendorNames = new String[]{"SAMSUNG", "XIAOMI", "INFINIX MOBILITY LIMITED", "HMD GLOBAL", "TECNO MOBILE LIMITED"};
    /**
     * These three instances behave exactly like instance; separate fields only let each role be
     * registered under its own reference.
     */
    public static final GameUtils setConstructor = new GameUtils();
    public static final GameUtils speedTestCallback = new GameUtils();
    public static final GameUtils crashCallback = new GameUtils();

    public GameUtils() {}

    /**
     * The ConstructorConstructor argument is ignored; the result is identical to the no-argument
     * constructor.
     */
    public GameUtils(ConstructorConstructor source) {}

    public static ActivityHook getActivityHook() {
        return Singleton.get(ActivityHook.class);
    }

    @Override
    public Object construct() {
        // Each call returns a new insertion-ordered set, so a set built from JSON keeps the order
        // of the JSON array and shares nothing with earlier results.
        return new LinkedHashSet<>();
    }

    @Override
    public Object get() {
        // Only the provider's current value is used. getValue() is unboxed and cast, so a null
        // value would throw rather than yield zero.
        Config config = ConfigHolder.config;
        return (int) ConfigProvider.source.get().getValue();
    }

    public static final boolean isScreenshotPath(String path) {
        // A null or empty path returns false before the substring search. For example,
        // "IMG_SCREENSHOT_01.png" matches anywhere in the string and returns true.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return KotlinStrings.contains(path, "_SCREENSHOT", false, 2);
    }

    public static final String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        // Flushing before sw.toString() makes sure every line the PrintWriter wrote has reached
        // the StringWriter.
        pw.flush();
        String iue = sw.toString();
        Intrinsics.checkNotNullExpressionValue(iue, "sw.toString()");
        return iue;
    }

    @Override
    public void onCrash(CrashInfo crashInfo) {
        // Passes the crash report straight to the reporter, with no filtering or extra data.
        CrashReporter.throwException(crashInfo);
    }

    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself, so that case is skipped silently.
        if ($this$addSuppressed != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        }
    }

    public static final String getQueryParamOrEmpty(Uri uri, String name) {
        // On Android, getQueryParameter throws UnsupportedOperationException for opaque URIs such
        // as "mailto:a@b". The isHierarchical check therefore returns "" for them, as it does for
        // a null URI or name.
        if (name == null || uri == null || !uri.isHierarchical()) {
            return "";
        }
        String value = uri.getQueryParameter(name);
        return value == null ? "" : value;
    }

    // Walks up the class hierarchy until the field is found; any failure yields null.
    public static final Field findField(Class cls, String name) {
        Object result;
        try {
            Field field = null;
            // Stopping before Object means fields declared on Object itself are never searched.
            // When a subclass shadows a superclass field of the same name, the subclass field is
            // returned.
            while (cls != null && !Intrinsics.areEqual(cls, Object.class)) {
                Object declared;
                try {
                    declared = KotlinResult.constructor_impl(cls.getDeclaredField(name));
                } catch (Throwable t) {
                    declared = KotlinResult.constructor_impl(ResultKt.createFailure(t));
                }
                // getDeclaredField throws NoSuchFieldException when one class lacks the field.
                // That failure becomes null here, so the loop moves on to the superclass instead
                // of ending.
                if (KotlinResult.isFailure_impl(declared)) {
                    declared = null;
                }
                field = (Field) declared;
                if (field != null) {
                    // Making the field accessible lets private and protected fields be read by
                    // getFieldValue without an IllegalAccessException.
                    field.setAccessible(true);
                    break;
                }
                cls = cls.getSuperclass();
            }
            result = KotlinResult.constructor_impl(field);
        } catch (Throwable t) {
            result = KotlinResult.constructor_impl(ResultKt.createFailure(t));
        }
        return (Field) (!KotlinResult.isFailure_impl(result) ? result : null);
    }

    public static final Object getFieldValue(Object object, String name) {
        Intrinsics.l(object, "$this$getFiledValue");
        try {
            // Takes the runtime class of object rather than a declared type, so subclass fields
            // are found too. A missing field or a failing get returns null, which cannot be told
            // apart from a field that holds null.
            Field field = findField(object.getClass(), name);
            Object constructor_impl = KotlinResult.constructor_impl(field != null ? field.get(object) : null);
            return KotlinResult.isFailure_impl(constructor_impl) ? null : constructor_impl;
        } catch (Throwable t) {
            Object constructor_impl2 = KotlinResult.constructor_impl(ResultKt.createFailure(t));
            return KotlinResult.isFailure_impl(constructor_impl2) ? null : constructor_impl2;
        }
    }

    public static boolean isSizeAcceptable(EncodedImage encodedImage, ResizeOptions imageSize) {
        if (encodedImage == null) {
            return false;
        }
        int rotationAngle = encodedImage.getRotationAngle();
        // At 90 or 270 degrees the stored width and height swap roles. For example, a 1000x2000
        // image rotated 90 is checked as width 2000 and height 1000 against the target.
        return (rotationAngle == 90 || rotationAngle == 270) ? isSizeLargeEnough(encodedImage.getHeight(), encodedImage.getWidth(), imageSize) : isSizeLargeEnough(encodedImage.getWidth(), encodedImage.getHeight(), imageSize);
    }

    public static final void applyLayoutParams(FrogRoundImageView $this$applyLayoutParams, DialogIconBean iconBean) {
        try {
            // A corner radius of 0 is still applied, which clears any rounding. Only negative
            // values leave the current radius alone.
            if (iconBean.cornerRadius >= 0) {
                $this$applyLayoutParams.setCornerRadius(AppUtils2.dpToPx($this$applyLayoutParams.getContext(), iconBean.cornerRadius));
            }
            ViewGroup.LayoutParams layoutParams = $this$applyLayoutParams.getLayoutParams();
            // Zero or negative dp values keep the existing height or width; positive dp values
            // become pixels for this view's display.
            if (iconBean.height > 0) {
                layoutParams.height = AppUtils2.dpToPx($this$applyLayoutParams.getContext(), iconBean.height);
            }
            if (iconBean.width > 0) {
                layoutParams.width = AppUtils2.dpToPx($this$applyLayoutParams.getContext(), iconBean.width);
            }
            // The params object is changed in place, so setLayoutParams is needed to request a new
            // layout. A null bean or a view with no params yet throws inside the try and is only
            // logged.
            $this$applyLayoutParams.setLayoutParams(layoutParams);
        } catch (Exception e) {
            ErrorLogger.logError("imageview layoutParams error:", e, "FrogGameCommonDialogExtensionFunc");
        }
    }

    public static final void applyTextStyle(TextView $this$applyTextStyle, DialogTextBean textBean) {

        if (textBean == null) {
            // A null bean hides the view and returns before anything else is styled.
            $this$applyTextStyle.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset to VISIBLE each time, so a view hidden by an earlier null bean shows
        // again.
        $this$applyTextStyle.setVisibility(View.VISIBLE);
        // An empty name keeps the view's current text instead of clearing it.
        if (StringUtils.isNotEmpty(textBean.name)) {
            $this$applyTextStyle.setText(textBean.name);
        }
        if (textBean.maxLines > 0) {
            $this$applyTextStyle.setMaxLines(textBean.maxLines);
        }
        // Color, typeface and size each have their own try, so an invalid color string such as
        // "#12" is logged and the bold and size settings are still applied.
        try {
            if (StringUtils.isNotEmpty(textBean.color)) {
                $this$applyTextStyle.setTextColor(Color.parseColor(textBean.color));
            }
        } catch (Exception e) {
            ErrorLogger.logError("parse color error:", e, "FrogGameCommonDialogExtensionFunc");
        }
        try {
            // bold is compared to TRUE and FALSE, so a null value leaves the typeface unchanged.
            if (Intrinsics.areEqual(textBean.bold, Boolean.TRUE)) {
                $this$applyTextStyle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (Intrinsics.areEqual(textBean.bold, Boolean.FALSE)) {
                $this$applyTextStyle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } catch (Exception e) {
            ErrorLogger.logError("parse typeface error:", e, "FrogGameCommonDialogExtensionFunc");
        }
        try {
            if (textBean.size > 0) {
                // The size is read as dp, so 16 renders as 16 dp on every screen density.
                $this$applyTextStyle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textBean.size);
            }
        } catch (Exception e) {
            ErrorLogger.logError("parse px2dip error:", e, "FrogGameCommonDialogExtensionFunc");
        }
    }

    public static final void applyButtonStyle(TextView $this$applyButtonStyle, DialogButtonBean buttonBean) {

        if (buttonBean == null) {
            $this$applyButtonStyle.setVisibility(View.GONE);
            return;
        }
        $this$applyButtonStyle.setVisibility(View.VISIBLE);
        // textDesc is styled on this same view. A null textDesc sets the button back to GONE, and
        // the background below is then set on a hidden view.
        applyTextStyle($this$applyButtonStyle, buttonBean.textDesc);
        try {
            // Only "themeColor" and "whiteColor" pick a drawable; any other value, including null,
            // keeps the current background.
            if (Intrinsics.areEqual(buttonBean.backgroundColorType, "themeColor")) {
                $this$applyButtonStyle.setBackground(ActivityContentHelper.getDrawable($this$applyButtonStyle.getContext().getResources(), R.drawable.bgp));
            } else if (Intrinsics.areEqual(buttonBean.backgroundColorType, "whiteColor")) {
                $this$applyButtonStyle.setBackground(ActivityContentHelper.getDrawable($this$applyButtonStyle.getContext().getResources(), R.drawable.bgs));
            }
        } catch (Exception e) {
            ErrorLogger.logError("button background error:", e, "FrogGameCommonDialogExtensionFunc");
        }
    }

    public static boolean unzipStream(InputStream input, String destinationFolder) {
        ZipInputStream zis;
        String packagename;
        File zipFile;
        Closeable closeable = null;
        try {
            // Wrapping the input stream does not read it. Any failure here returns false before a
            // single entry has been touched.
            zis = new ZipInputStream(input);
        } catch (Exception e) {
            CloseUtils.closeQuietly(closeable);
            return false;
        } catch (Throwable th) {
            CloseUtils.closeQuietly(closeable);
            throw th;
        }
        // Reads entries one at a time until getNextEntry returns null. A rejected path ends the
        // loop through break, and the method then closes the stream and returns true, leaving the
        // remaining entries unextracted.
        while (true) {
            try {
                ZipEntry nextEntry = zis.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                packagename = nextEntry.getName();
                // Stops extracting at the first entry that points outside the destination.
                if (packagename.contains(".." + File.separatorChar)) {
                    break;
                } else if (nextEntry.isDirectory()) {
                    // Directory entry names end with a separator, so the last character is
                    // dropped. For example, "assets/" becomes the directory "assets".
                    String substring = packagename.substring(0, packagename.length() - 1);
                    File entryDir = new File(destinationFolder + File.separator + substring);
                    if (!isWithinFolder(destinationFolder, entryDir)) {
                        break;
                    }
                    entryDir.mkdirs();
                } else {
                    zipFile = new File(destinationFolder + File.separator + packagename);
                    if (!isWithinFolder(destinationFolder, zipFile)) {
                        break;
                    }
                    // Missing parent folders are created first because entries can arrive before
                    // their directory entries, or with none at all. An existing file is truncated
                    // and overwritten by the FileOutputStream.
                    if (!zipFile.exists()) {
                        zipFile.getParentFile().mkdirs();
                        zipFile.createNewFile();
                    }
                    FileOutputStream output = new FileOutputStream(zipFile);
                    try {
                        byte[] bArr = new byte[1024];
                        while (true) {
                            // zis.read returns only the bytes of the current entry and gives -1 at
                            // its end, so each file gets exactly its own data.
                            int read = zis.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            output.write(bArr, 0, read);
                            output.flush();
                        }
                    } catch (Throwable th) {
                        // Closes the output even when copying fails; the rethrown error is then
                        // handled by the outer catch, which closes zis.
                        CloseUtils.closeQuietly(output);
                        throw th;
                    }
                    CloseUtils.closeQuietly(output);
                }
            } catch (Exception e) {
                closeable = zis;
                CloseUtils.closeQuietly(closeable);
                return false;
            } catch (Throwable th) {
                closeable = zis;
                CloseUtils.closeQuietly(closeable);
                throw th;
            }
        }
        // Closing zis also closes the wrapped input stream.
        CloseUtils.closeQuietly(zis);
        return true;
    }

    private static boolean isWithinFolder(String destinationFolder, File target) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links before comparing, so
        // "dest/a/../../x" resolves outside the folder and is rejected.
        String base = new File(destinationFolder + File.separator).getCanonicalPath();
        String path = target.getCanonicalPath();
        // The destination folder itself counts as inside.
        if (path.equals(base)) {
            return true;
        }
        // The trailing separator stops sibling folders from matching. For example, base
        // "/data/app" accepts "/data/app/x" but rejects "/data/apple/x".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    public static boolean unzipFile(String zipFilePath, String destinationFolder) {
        FileInputStream fileInputStream = null;
        try {
            // A missing file throws FileNotFoundException, which returns false. The finally block
            // closes the file stream whether unzipping succeeded or not.
            fileInputStream = new FileInputStream(zipFilePath);
            return unzipStream(fileInputStream, destinationFolder);
        } catch (Exception e) {
            return false;
        } finally {
            CloseUtils.closeQuietly(fileInputStream);
        }
    }


    /**
     * Returns null when the crash shield has flagged this object or when any throwable is caught.
     * Otherwise the array holds only events that pass the checksum and implicit-logging filters.
     */
    public JSONArray eventsToJsonArray(List list, String applicationId) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            // Works on a copy, so the deactivation processing and the filtering below never change
            // the caller's list.
            List copyToList = SetUtils.copyToList(list);
            EventDeactivationManager.processEvents(copyToList);

            boolean isEnabled = false;
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    // isEnabled stays false when the settings are unavailable or the query throws,
                    // so in those cases every implicit event is dropped.
                    FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false);
                    if (appSettings != null) {
                        isEnabled = appSettings.supportsImplicitLogging();
                    }
                } catch (Throwable t) {
                    CrashShieldHandler.handleThrowable(t, this);
                }
            }
            Iterator it = copyToList.iterator();
            while (it.hasNext()) {
                AppEvent appEvent = (AppEvent) it.next();
                boolean isChecksumValid = appEvent.isChecksumValid();
                // An event whose checksum fails is left out of the array.
                if (!isChecksumValid) {
                    appEvent.toString();
                    FacebookSdk.isDebugEnabled();
                } else {
                    // Implicit events are only kept when the app settings allow them.
                    if (!appEvent.isImplicit() || (appEvent.isImplicit() && isEnabled)) {
                        jSONArray.put(appEvent.getJsonObject());
                    }
                }
            }
            return jSONArray;
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
            return null;

        }
    }

    public static final boolean getBooleanQueryParam(Uri uri, String name, boolean defaultValue) {
        // Missing or empty values, including those from opaque or null URIs, fall back to
        // defaultValue.
        String value = getQueryParamOrEmpty(uri, name);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so "FALSE" becomes
        // "false" on every locale.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");

        String lowerCase = value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");

        // Only "false" and "0", ignoring case, give false. Any other non-empty value, such as "no"
        // or "2", gives true.
        return (Intrinsics.areEqual("false", lowerCase) || Intrinsics.areEqual("0", lowerCase)) ? false : true;
    }

    public static boolean isSizeLargeEnough(int width, int height, ResizeOptions targetImageSize) {
        // Both sides are converted with ptToPx before comparing. With no target size, each side
        // must reach 2048 after conversion: width 1536 gives 2048 and passes, while 1535 gives
        // 2046 and fails.
        return targetImageSize == null ? ptToPx(width) >= 2048.0f && ptToPx(height) >= 2048 : ptToPx(width) >= targetImageSize.width && ptToPx(height) >= targetImageSize.height;
    }

    public static final Bundle buildEventParameters(RemoteServiceWrapper.EventType eventType, String applicationId, List list) {
        // The crash shield is checked against the class here because the method is static; a
        // flagged class returns null at once.
        if (CrashShieldHandler.isObjectCrashing(GameUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(eventType, "eventType");
            Intrinsics.checkNotNullParameter(applicationId, "applicationId");
            Intrinsics.checkNotNullParameter(list, "appEvents");
            Bundle bundle = new Bundle();
            // Every bundle carries the event type and app id. Only the custom app events type also
            // carries the filtered event list.
            bundle.putString("event", eventType.toString());
            bundle.putString("app_id", applicationId);
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                JSONArray eventsToJsonArray = instance.eventsToJsonArray(list, applicationId);
                // Returns null when filtering leaves no custom events, so there is nothing to
                // send.
                if (eventsToJsonArray.length() == 0) {
                    return null;
                }
                bundle.putString("custom_events", eventsToJsonArray.toString());
            }
            return bundle;
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, GameUtils.class);
            return null;

        }
    }

    // Walks up the class hierarchy until the method is found; any failure yields null.
    public static final Method findMethod(Class cls, String name, Class[] params) {
        Object result;
        try {
            Method method = null;
            // Searches declared methods only, one class at a time, stopping before Object.
            // Parameter types must match exactly; a method that takes Object is not found when
            // String is requested.
            while (cls != null && !Intrinsics.areEqual(cls, Object.class)) {
                Object declared;
                try {
                    // A null params array looks up the no-argument overload. Otherwise a copy of
                    // the array is passed as the varargs.
                    declared = KotlinResult.constructor_impl(params == null ? cls.getDeclaredMethod(name) : cls.getDeclaredMethod(name, Arrays.copyOf(params, params.length)));
                } catch (Throwable t) {
                    declared = KotlinResult.constructor_impl(ResultKt.createFailure(t));
                }
                if (KotlinResult.isFailure_impl(declared)) {
                    declared = null;
                }
                method = (Method) declared;
                if (method != null) {
                    method.setAccessible(true);
                    break;
                }
                cls = cls.getSuperclass();
            }
            result = KotlinResult.constructor_impl(method);
        } catch (Throwable t) {
            result = KotlinResult.constructor_impl(ResultKt.createFailure(t));
        }
        return (Method) (!KotlinResult.isFailure_impl(result) ? result : null);
    }


    @Override
    public void onTestFinished(String origin, List<KwaiSpeedTestResult> list, long goodIdcThreshold, long testSpeedTimeout) {

        String idcTypeStr;
        KwaiSpeedTestResult firstResult;
        int idcType = 0;
        KwaiSpeedTestResult worseResult;
        List<IdcSpeedItem> idcItems;
        ClientStat.IdcSpeedStatEvent idcSpeedEvent;
        StatPackage message;
        // A null or empty list does nothing at all: no event is logged and no listener is called.
        if (list != null && !list.isEmpty()) {
            if (origin != null) {
                idcTypeStr = origin;
            } else {
                idcTypeStr = "";
            }
            IdcType idcType2 = IdcType.Companion.fromString(idcTypeStr);

            Iterator<KwaiSpeedTestResult> it = list.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            } else {
                firstResult = it.next();
                if (it.hasNext()) {
                    long firstElapsed = firstResult.startTime;
                    do {
                        KwaiSpeedTestResult wrapper = it.next();
                        long wrapperElapsed = wrapper.startTime;
                        // Strict greater-than keeps the first result when start times tie, leaving
                        // the earliest-starting result.
                        if (firstElapsed > wrapperElapsed) {
                            firstResult = wrapper;
                            firstElapsed = wrapperElapsed;
                        }
                    } while (it.hasNext());
                }
                Iterator<KwaiSpeedTestResult> it2 = list.iterator();
                if (!it2.hasNext()) {
                    throw new NoSuchElementException();
                } else {
                    KwaiSpeedTestResult worseResult1 = it2.next();
                    if (it2.hasNext()) {
                        long worseElapsed = worseResult1.endTime;
                        do {
                            KwaiSpeedTestResult wrapper2 = it2.next();
                            long wrapperElapsed2 = wrapper2.endTime;
                            // Strict less-than keeps the first result when end times tie, leaving
                            // the latest-ending result.
                            if (worseElapsed < wrapperElapsed2) {
                                worseResult1 = wrapper2;
                                worseElapsed = wrapperElapsed2;
                            }
                        } while (it2.hasNext());
                    }
                    worseResult = worseResult1;

                    Intrinsics.checkNotNull(worseResult);
                    long worseBegin = worseResult.endTime;
                    Intrinsics.checkNotNull(firstResult);
                    // The cost is the span from the earliest start to the latest end across all
                    // results. For example, starts 100 and 120 with ends 300 and 250 give 300 -
                    // 100 = 200.
                    long deltaBeginTime = worseBegin - firstResult.startTime;
                    Objects.toString(list);

                    message = new StatPackage();
                    idcSpeedEvent = new ClientStat.IdcSpeedStatEvent();
                    // Maps the IDC type to the stat event's type code.
                    if (idcType2 != null) {
                        // IDC types not listed here, and a null type from an unknown origin, keep
                        // the code 0.
                        switch (idcType2) {
                            case API:
                            case API_HTTPS:
                                idcType = 1;
                                break;
                            case UPLOAD:
                            case UPLOAD_HTTPS:
                                idcType = 2;
                                break;
                            case ULOG:
                            case ULOG_HTTPS:
                                idcType = 3;
                                break;
                            case HTTPS:
                                idcType = 4;
                                break;
                            case LIVE:
                            case LIVE_HTTPS:
                                idcType = 7;
                                break;
                            default:
                                break;
                        }
                    }

                    idcSpeedEvent.type = idcType;
                    idcSpeedEvent.cost = deltaBeginTime;
                    idcSpeedEvent.exception = "";
                    idcSpeedEvent.goodIdcThreshold = goodIdcThreshold;
                    idcSpeedEvent.testSpeedTimeout = testSpeedTimeout;

                    idcItems = new ArrayList();
                    IdcSpeedItem bestSpeedItem = null;
                    // Starts at Long.MAX_VALUE so that any real cost replaces it.
                    long service = 9223372036854775807L;
                    idcSpeedEvent.strategy = 2;


                    for (KwaiSpeedTestResult item : list) {
                        IdcSpeedItem speedItem = null;
                        KwaiIDCHost idcHost;

                        // Results with no host or an empty domain are left out of both the item
                        // list and the fastest-result choice.
                        if (!(item == null || (idcHost = item.host) == null || TextUtils.isEmpty(idcHost.mDomain))) {
                            IdcSpeedItem speedItem2 = new IdcSpeedItem();
                            speedItem2.idc = TextUtils.emptyIfNull(item.host.mDomain);
                            speedItem2.cost = item.cost;
                            speedItem2.exception = TextUtils.emptyIfNull(item.mException);
                            speedItem2.tspCode = TextUtils.emptyIfNull(item.mTspCode);
                            speedItem2.resultCode = item.mReponseCode;
                            speedItem = speedItem2;
                        }
                        if (speedItem != null) {
                            // Strict less-than keeps the first item among equal costs. For
                            // example, costs 50, 30, 30 mark the second item as fastest.
                            if (item.cost < service) {
                                bestSpeedItem = speedItem;
                                service = item.cost;

                            }
                            idcItems.add(speedItem);
                        }
                    }
                    idcSpeedEvent.idcSpeed = idcItems.toArray(new IdcSpeedItem[idcItems.size()]);
                    if (bestSpeedItem != null) {
                        bestSpeedItem.isFastest = true;
                        idcSpeedEvent.bestResult = bestSpeedItem;
                    }
                    message.idcSpeedStatEvent = idcSpeedEvent;
                    LogManagerHolder.logger.logStatPackage(message);
                    // The origin is passed on only when the callback received a non-null origin
                    // and a listener is set.
                    if (origin != null) {
                        IdcSpeedListener idcSpeedListener = com.airbnb.lottie.d.v0;
                        if (idcSpeedListener != null) {
                            idcSpeedListener.onResult(origin);
                        }
                    }
                }
            }
        }
    }

    public static int ptToPx(int pt) {
        // Multiplies by about 4/3 and truncates toward zero, so 3 gives 4 and 1536 gives 2048.
        return (int) (((float) pt) * 1.33333334f);
    }

    /**
     * Each mode check is an exact int comparison. For example, isModeTwo(2) is true and
     * isModeTwo(3) is false.
     */
    public static final boolean isModeOne(int value) {
        return 1 == value;
    }

    public static final boolean isModeZero(int value) {
        return value == 0;
    }

    public static final boolean isModeThree(int value) {
        return value == 3;
    }

    public static final boolean isModeTwo(int value) {
        return value == 2;
    }

}
