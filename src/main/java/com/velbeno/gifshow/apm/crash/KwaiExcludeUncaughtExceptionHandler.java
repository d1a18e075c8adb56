/*
 * Installs a crash guard for the main thread and an uncaught-exception handler that sort crashes
 * into ones that are logged and dropped and ones that go on to the previous default handler. The
 * no-argument constructor posts a task to the front of the main queue that runs the main looper
 * inside its own loop. When a message throws, a chain of checks on exception type, cause chain,
 * message text, the first stack frames, SDK level and the current activity decides whether to log
 * the crash and loop again or rethrow it. Off the main loop, uncaughtException routes every thread
 * to uncaughtImpl, which drops a smaller set of known crashes and passes the rest to the previous
 * handler. getStackTraceHead supplies the frame text that most checks search.
 */
package com.velbeno.gifshow.apm.crash;

import reflect.ReflectUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.WindowManager;

import abtest.AbTestConfig;

import app.device.DeviceInfo2;

import debugconfig.DebugSwitches;

import com.dalrario.oversea.platform.app.ErrorActivity;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import app.runtime.IpcLogSink;

import page.NonFinishableActivity;

/**
 * Each instance keeps its own process name and previous handler. Only the no-argument constructor
 * also guards the main looper.
 */
public class KwaiExcludeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared by all instances and bound to the main looper when the class loads. Each no-argument
     * construction posts one more guard task through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read once, when the instance is built, so it holds whatever default handler was set before
     * this one. uncaughtImpl hands every crash it does not drop to this handler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Read only by the main-loop guard. The debug branch sets it to false, after which
     * create-service crashes go through the full chain of checks instead of being logged at once.
     */
    public boolean reportCreateService = true;
    public final String processName;

    /**
     * Uses "Default" as the process name in the ExCatcher record.
     */
    public KwaiExcludeUncaughtExceptionHandler() {
        this.processName = "Default";
        // Restarts the main looper after crashes that are known to be recoverable.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // Each pass calls Looper.loop(), which only returns by throwing. A crash that is
                // handled falls through to the next pass, so the main queue keeps being served. A
                // crash that is not handled is rethrown and ends the guard.
                while (true) {
                    boolean handled = false;
                    try {
                        // Every branch ends in Looper.loop(). The flags only choose which helper
                        // method sits under the loop in the stack, and the first flag set, in this
                        // order, wins.
                        if (DeviceInfo2.debugEnabled) {
                            reportCreateService = false;
                            Looper.loop();
                        } else {
                            if (DeviceInfo2.initialized) {
                                pushLoop();
                            } else if (DeviceInfo2.configLoaded) {
                                msgLoop();
                            } else if (DeviceInfo2.serviceReady) {
                                gameLoop();
                            } else {
                                othersLoop();
                            }
                        }
                    } catch (Throwable throwable) {
                        // Leaving this block with break skips setting handled, so the throwable is
                        // rethrown. Reaching the end of the block logs it and marks it handled.
                        notHandled:
                        {
                            boolean createServiceCrash = false;
                            // This applies only on API 30 and only while reportCreateService is
                            // still true. It searches the first ten frames for the
                            // service-creation step of ActivityThread.
                            if (reportCreateService && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                                String stackTrace = getStackTraceHead(throwable, 10);
                                createServiceCrash = !TextUtils.isEmpty(stackTrace)
                                        && stackTrace.contains("android.app.ActivityThread.handleCreateService");
                            }
                            // A crash raised while a service is being created is logged and
                            // swallowed without any of the other checks.
                            if (createServiceCrash) {
                                CrashReporter.logException(throwable);
                            } else {
                                // If the current activity is one of the three named third-party
                                // activities, it is finished, and the crash is then logged and
                                // swallowed with no further checks. Failures from finish() are
                                // ignored so they cannot replace the original crash.
                                Activity activity = KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
                                boolean isFinished;

                                if (activity != null && activity.getClass().getName().equals("com.google.android.gms.ads.AdActivity")) {
                                    try {
                                        activity.finish();
                                    } catch (Throwable finishError) {
                                    }
                                    isFinished = true;
                                } else if (activity == null || (!activity.getClass().getName().equals("com.facebook.FacebookActivity") && !activity.getClass().getName().equals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity"))) {
                                    isFinished = false;
                                } else {
                                    try {
                                        activity.finish();
                                    } catch (Throwable finishError) {
                                    }
                                    isFinished = true;
                                }
                                if (!isFinished) {
                                    boolean ignorable;
                                    // The first rule drops an IllegalArgumentException when
                                    // ObjectAnimator.animateValue is among its top ten frames, or
                                    // when its message mentions Float.NaN.
                                    if (throwable instanceof IllegalArgumentException) {
                                        String stackTrace2 = getStackTraceHead(throwable, 10);
                                        String exceptionMsg = throwable.getMessage();
                                        if ((!TextUtils.isEmpty(stackTrace2) && stackTrace2.contains("android.animation.ObjectAnimator.animateValue")) || (!TextUtils.isEmpty(exceptionMsg) && exceptionMsg.contains("Float.NaN"))) {
                                            ignorable = true;
                                        } else {
                                            ignorable = false;
                                        }
                                    } else {
                                        ignorable = false;
                                    }
                                    if (!ignorable) {
                                        String exceptionMessage = throwable.getMessage();
                                        // This rule drops any RuntimeException whose message holds
                                        // either of the two listed WebView-related texts.
                                        if ((throwable instanceof RuntimeException) && !TextUtils.isEmpty(exceptionMessage) && (exceptionMessage.contains("webview_data.lock") || exceptionMessage.contains("https://crbug.com/558377"))) {
                                            ignorable = true;
                                        } else {
                                            ignorable = false;
                                        }
                                        if (!ignorable) {
                                            Throwable parcelCause = throwable;
                                            boolean badParcelable = false;
                                            // Walks the cause chain until it finds a
                                            // BadParcelableException or the chain ends. For
                                            // example, a RuntimeException caused by a
                                            // BadParcelableException sets the flag on the second
                                            // link.
                                            while (true) {
                                                if (badParcelable || (parcelCause instanceof BadParcelableException)) {
                                                    badParcelable = true;
                                                }
                                                if (badParcelable || (parcelCause = parcelCause.getCause()) == null) {
                                                    break;
                                                }
                                            }
                                            // The rest of the chain runs only when none of three
                                            // cases applies: a bad parcel on API 29, a remote-call
                                            // cause, or a security cause on API 29 or later. If
                                            // any of them applies, control skips to the logging
                                            // line and the crash is swallowed.
                                            if ((!badParcelable || Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) && !hasRemoteExceptionCause(throwable) && !hasSecurityExceptionCause(throwable)) {
                                                // The class is matched by its simple name, so any
                                                // class named SuperNotCalledException counts. It is
                                                // dropped only when its message mentions
                                                // ProfileActivity.
                                                if ("SuperNotCalledException".equals(throwable.getClass().getSimpleName())) {
                                                    String msgSuperIntance = throwable.getMessage();
                                                    ignorable = (TextUtils.isEmpty(msgSuperIntance) || !msgSuperIntance.contains("ProfileActivity")) ? false : true;
                                                } else {
                                                    if (throwable instanceof NullPointerException) {
                                                        String messageProva = throwable.getMessage();
                                                        String stacktraceHeadProva = getStackTraceHead(throwable, 10);
                                                        // A NullPointerException is dropped when it has a
                                                        // non-empty message and either of the two
                                                        // image-controller methods appears in its top ten
                                                        // frames.
                                                        if (TextUtils.isEmpty(messageProva) || TextUtils.isEmpty(stacktraceHeadProva) || (!stacktraceHeadProva.contains("AbstractDraweeController.onNewResultInternal") && !stacktraceHeadProva.contains("AbstractDraweeController.onProgressUpdateInternal"))) {
                                                            ignorable = false;
                                                        } else {
                                                            ignorable = true;
                                                        }
                                                        if (!ignorable) {
                                                            String stacktraceSixProva = getStackTraceHead(throwable, 6);
                                                            String lottieexcept = throwable.getMessage();
                                                            // This drops the crash in two cases. In the first, a
                                                            // LottieDrawable frame is in the top six and the
                                                            // message names LazyCompositionTask or List.size. In
                                                            // the second, the device is below API 23 and the
                                                            // message names AnimatorSet.mTerminated.
                                                            if ((TextUtils.isEmpty(stacktraceSixProva) || !stacktraceSixProva.contains("com.airbnb.lottie.LottieDrawable") || TextUtils.isEmpty(lottieexcept) || (!lottieexcept.contains("com.airbnb.lottie.LottieDrawable$LazyCompositionTask") && !lottieexcept.contains("java.util.List.size"))) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || TextUtils.isEmpty(lottieexcept) || !lottieexcept.contains("android.animation.AnimatorSet.mTerminated"))) {
                                                                ignorable = false;
                                                            } else {
                                                                ignorable = true;
                                                            }
                                                        }
                                                    } else {
                                                        ignorable = false;
                                                    }
                                                }
                                                if (!ignorable) {
                                                    boolean badToken = false;
                                                    Throwable tokenCause = throwable;
                                                    // Same cause-chain walk as above, this time looking
                                                    // for WindowManager.BadTokenException at any depth.
                                                    while (true) {
                                                        if (badToken || (tokenCause instanceof WindowManager.BadTokenException)) {
                                                            badToken = true;
                                                        }
                                                        if (badToken || (tokenCause = tokenCause.getCause()) == null) {
                                                            break;
                                                        }
                                                    }
                                                    if (badToken) {
                                                        String stacktraceTenProva = getStackTraceHead(throwable, 10);
                                                        // While the initialized flag is set, every bad-token
                                                        // crash is swallowed and a BadToken note is
                                                        // recorded. Otherwise only those thrown while a
                                                        // Toast is being shown are swallowed.
                                                        if (DeviceInfo2.initialized) {
                                                            IpcLogSink.putConfig("BadToken", "caughtEx = PushDialogShow");
                                                            ignorable = true;
                                                        } else {
                                                            ignorable = stacktraceTenProva.contains("android.widget.Toast$TN.handleShow");
                                                        }
                                                    } else {
                                                        ignorable = false;
                                                    }
                                                    // The resource checks run only for crashes that no
                                                    // earlier rule dropped and that isKnownGmsCrash does
                                                    // not recognise.
                                                    if (!ignorable && !isKnownGmsCrash(throwable)) {
                                                        String msg = throwable.getMessage();
                                                        boolean isResourceNotFoundException = throwable instanceof Resources.NotFoundException;
                                                        boolean resourceHandled;
                                                        // The type is matched either directly or through the
                                                        // message text, which also catches wrappers whose
                                                        // message quotes Resources$NotFoundException.
                                                        if (isResourceNotFoundException || (msg != null && msg.contains("Resources$NotFoundException"))) {
                                                            String stacktraceTen = getStackTraceHead(throwable, 10);
                                                            // A missing resource whose top ten frames come from
                                                            // the browser or webview packages is swallowed
                                                            // outright. Other cases need a current activity and
                                                            // the remote switch, which defaults to false.
                                                            if (TextUtils.isEmpty(stacktraceTen) || !(stacktraceTen.contains("org.chromium.content.browser") || stacktraceTen.contains("org.chromium.android_webview"))) {
                                                                Activity resActivity = KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
                                                                if (resActivity != null) {
                                                                    if (!SwitchManager.INSTANCE.getBoolean("globalResNotFoundCatch", false)) {
                                                                        IpcLogSink.putConfig("Res-Catch", "caughtEx  false");
                                                                        resourceHandled = false;
                                                                    } else {
                                                                        IpcLogSink.putConfig("Res-Catch", "caughtEx = " + resActivity.getClass().getName());
                                                                        try {
                                                                            // Activities that implement NonFinishableActivity
                                                                            // are left open, but the crash still counts as
                                                                            // handled.
                                                                            if (!(resActivity instanceof NonFinishableActivity)) {
                                                                                resActivity.finish();
                                                                            }
                                                                        } catch (Throwable finishError) {
                                                                        }
                                                                        resourceHandled = true;
                                                                    }
                                                                } else {
                                                                    resourceHandled = false;
                                                                }
                                                            } else {
                                                                resourceHandled = true;
                                                            }
                                                        } else {
                                                            resourceHandled = false;
                                                        }
                                                        // Every crash that reaches this point is rethrown
                                                        // through the break below. The code in between only
                                                        // adds diagnostics.
                                                        if (!resourceHandled) {
                                                            String message = throwable.getMessage();
                                                            if (isResourceNotFoundException || (message != null && message.contains("Resources$NotFoundException"))) {
                                                                String stack = getStackTraceHead(throwable, 10);
                                                                // When a missing resource comes from the tablet
                                                                // check, the asset paths loaded in the application's
                                                                // AssetManager are printed to standard output.
                                                                // Reflection failures are ignored so they cannot
                                                                // mask the crash.
                                                                if (!TextUtils.isEmpty(stack) && stack.contains("org.chromium.ui.base.DeviceFormFactor.isTablet")) {
                                                                    try {
                                                                        AssetManager assets = DeviceInfo2.getApplication().getAssets();
                                                                        if (assets != null) {
                                                                            for (Object apk : (Object[]) ReflectUtils.getFieldValue(assets, "mApkAssets")) {
                                                                                String assetPath = (String) ReflectUtils.callMethod(apk, "getAssetPath");
                                                                                System.out.println("split_apk" + " assetPath = " + assetPath);
                                                                            }
                                                                        }
                                                                    } catch (Throwable reflectError) {
                                                                    }
                                                                }
                                                            }
                                                            break notHandled;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached by every crash that a rule dropped, and by the earlier
                                // skips for finished activities and for bad-parcel, remote-call or
                                // security causes.
                                CrashReporter.logException(throwable);
                            }
                            handled = true;
                        }
                        if (!handled) {
                            // The note records the process name, "UI" and the current time in
                            // milliseconds. The rethrow then ends the guard task, and the crash
                            // reaches the main thread as an ordinary uncaught exception.
                            IpcLogSink.putConfig("ExCatcher", processName + ":UI:" + System.currentTimeMillis());
                            throw throwable;
                        }
                    }
                }
            }
        });
    }

    /**
     * Like the other three loop helpers, it only runs the current thread's looper. The four differ
     * only in the name they leave in stack traces.
     */
    public static void gameLoop() {
        Looper.loop();
    }

    public static void msgLoop() {
        Looper.loop();
    }

    public static void othersLoop() {
        Looper.loop();
    }

    public static void pushLoop() {
        Looper.loop();
    }

    /**
     * Unlike the no-argument constructor, this one does not post the main-loop guard. It only
     * stores the name used in ExCatcher records.
     */
    public KwaiExcludeUncaughtExceptionHandler(String processName) {
        this.processName = processName;
    }

    /**
     * Walks a directory tree depth first. For each existing file, and for each path that does not
     * exist, it only computes the absolute path. A directory with no entries, or one that
     * listFiles cannot read, ends that branch.
     */
    public final void printFileTree(File file) {
        if (!file.exists()) {
            file.getAbsolutePath();
        } else if (file.isFile()) {
            file.getAbsolutePath();
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File child : listFiles) {
                    printFileTree(child);
                }
            }
        }
    }

    /**
     * Depth-first search that returns the first regular file whose name contains namePart, in
     * listFiles order, or null if there is none. Directory names are never matched. For example,
     * with "klink", a file lib/arm/libklink.so is found, but a folder named klink is only
     * searched.
     */
    public final File findFileContaining(File file, String namePart) {
        if (!file.exists()) {
            file.getAbsolutePath();
        } else if (file.isFile()) {
            file.getAbsolutePath();
            if (file.getName().contains(namePart)) {
                return file;
            }
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File child : listFiles) {
                    File found = findFileContaining(child, namePart);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks the cause chain and stops at the first link that meets any of four tests: it is a
     * RemoteException, its simple class name is RemoteServiceException, its message mentions
     * "deliver broadcast", or it is a DeadObjectException. The result is true only if such a link
     * exists and the outer throwable is itself a RuntimeException.
     */
    public final boolean hasRemoteExceptionCause(Throwable throwable) {
        Throwable cause = throwable;
        boolean found = false;
        boolean isRuntime = false;
        while (true) {
            if (!found && !(cause instanceof RemoteException)) {
                if (!"RemoteServiceException".equals(cause.getClass().getSimpleName()) && (cause.getMessage() == null || !cause.getMessage().contains("deliver broadcast"))) {
                    found = false;
                } else {
                    found = true;
                }
                if (!found && !(cause instanceof DeadObjectException)) {
                    found = false;
                } else {
                    found = true;
                }
            } else {
                found = true;
            }
            if (found || (cause = cause.getCause()) == null) {
                break;
            }
        }
        if (throwable instanceof RuntimeException) {
            isRuntime = true;
        }
        return isRuntime && found;
    }

    /**
     * True only when some link of the cause chain, the outer throwable included, is a
     * SecurityException and the device runs API 29 or later.
     */
    public final boolean hasSecurityExceptionCause(Throwable throwable) {
        Throwable cause = throwable;
        boolean found = false;
        while (true) {
            if (found || (cause instanceof SecurityException)) {
                found = true;
            }
            if (found || (cause = cause.getCause()) == null) {
                break;
            }
        }
        if (found && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return false;
    }

    /**
     * The branches are tested in this order, and it matters. NullPointerException and
     * IllegalStateException are also RuntimeExceptions, so they are judged only by their stack
     * frames and never by the message rule. VerifyError is an Error. Any throwable that falls
     * outside all four types returns false.
     */
    public final boolean isKnownGmsCrash(Throwable throwable) {
        boolean known = true;
        if (throwable instanceof NullPointerException) {
            String stackTrace = getStackTraceHead(throwable, 10);
            if (TextUtils.isEmpty(stackTrace) || !stackTrace.contains("com.google.android.gms")) {
                known = false;
            }
            return known;
        } else if (throwable instanceof VerifyError) {
            String stackTrace = getStackTraceHead(throwable, 10);
            if (TextUtils.isEmpty(stackTrace) || !stackTrace.contains("com.google.android.gms.dynamite_measurementdynamite")) {
                known = false;
            }
            return known;
        } else if (throwable instanceof IllegalStateException) {
            String stackTrace = getStackTraceHead(throwable, 10);
            if (TextUtils.isEmpty(stackTrace) || !stackTrace.contains("com.google.android.gms.ads")) {
                known = false;
            }
            return known;
        } else if (throwable instanceof RuntimeException) {
            String message = throwable.getMessage();
            // The contains test also covers the exact full message, so the equalsIgnoreCase test
            // adds only differently cased versions of that full text.
            if (TextUtils.isEmpty(message) || (!message.equalsIgnoreCase("Illegal meta data value: the child service doesn't exist") && !message.contains("Illegal meta data value"))) {
                known = false;
            }
            return known;
        } else {
            return false;
        }
    }

    /**
     * Joins the first maxFrames frames, skipping null entries. For example, with maxFrames 10 and
     * a three-frame trace, it yields three entries such as "#a.B.run(12)". An empty or null trace,
     * or a maxFrames of zero or less, gives an empty string, never null.
     */
    public final String getStackTraceHead(Throwable throwable, int maxFrames) {
        StringBuilder builder = new StringBuilder();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace != null) {
            int min = Math.min(maxFrames, stackTrace.length);
            for (int index = 0; index < min; index++) {
                StackTraceElement stackTraceElement = stackTrace[index];
                if (stackTraceElement != null) {
                    builder.append("#");
                    builder.append(stackTraceElement.getClassName());
                    builder.append(".");
                    builder.append(stackTraceElement.getMethodName());
                    builder.append("(");
                    builder.append(stackTraceElement.getLineNumber());
                    builder.append(")");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The flags are tested in the same order as in the main-loop guard. Every branch ends in
        // uncaughtImpl, so the behaviour is the same whichever flag is set.
        if (DeviceInfo2.debugEnabled) {
            uncaughtImpl(thread, throwable);
        } else if (DeviceInfo2.initialized) {
            uncaughtPushImpl(thread, throwable);
        } else if (DeviceInfo2.configLoaded) {
            uncaughtMsgImpl(thread, throwable);
        } else if (DeviceInfo2.serviceReady) {
            uncaughtGameImpl(thread, throwable);
        } else {
            uncaughtOtherImpl(thread, throwable);
        }
    }

    public void uncaughtImpl(Thread thread, Throwable throwable) {
        Throwable cause = throwable;
        boolean linkError = false;
        boolean ignoredLinkError = false;
        // A TimeoutException on the finalizer watchdog thread returns without calling the previous
        // handler, so it is dropped without being logged.
        boolean isFinalizerTimeout = "FinalizerWatchdogDaemon".equals(thread.getName()) && (throwable instanceof TimeoutException);
        if (isFinalizerTimeout) {
            return;
        }
        KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
        // Remote-call and security crashes, as defined by the two helpers, are logged and dropped
        // rather than passed on.
        if (hasSecurityExceptionCause(throwable) || hasRemoteExceptionCause(throwable)) {
            CrashReporter.logException(throwable);
            return;
        }
        // Looks for an UnsatisfiedLinkError anywhere in the cause chain.
        while (true) {
            if (linkError || (cause instanceof UnsatisfiedLinkError)) {
                linkError = true;
            }
            if (linkError || (cause = cause.getCause()) == null) {
                break;
            }
        }
        // Dropped only on API 30, and only when the outer throwable is an Error with a link error
        // somewhere in its chain.
        if ((throwable instanceof Error) && linkError && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            ignoredLinkError = true;
        }
        if (ignoredLinkError || isKnownGmsCrash(throwable)) {
            CrashReporter.logException(throwable);
            return;
        }
        // The record uses the same format as the main-loop guard, but with "Bg" in place of "UI".
        IpcLogSink.putConfig("ExCatcher", processName + ":Bg:" + System.currentTimeMillis());
        if (throwable instanceof UnsatisfiedLinkError) {
            // The camel-case key is only recorded as accessed. The value itself is read under the
            // snake-case key, with false as the default.
            AbTestConfig.accessedKeys.add("IsLinkedErrorLogEnable");
            boolean linkedErrorLogEnabled;
            // With caching on, the first read loads the value from preferences and stores it in
            // the shared map. Later crashes reuse that stored value even if the preference
            // changes.
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.valueCache;
                Object cached = cache.get("is_linked_error_log_enable");
                if (cached != null) {
                    linkedErrorLogEnabled = (Boolean) cached;
                } else {
                    linkedErrorLogEnabled = AbTestConfig.preferences.getBoolean("is_linked_error_log_enable", false);
                    cache.put("is_linked_error_log_enable", linkedErrorLogEnabled);
                }
            } else {
                linkedErrorLogEnabled = AbTestConfig.preferences.getBoolean("is_linked_error_log_enable", false);
            }
            if (linkedErrorLogEnabled) {
                int sdkInt = Build.VERSION.SDK_INT;
                // The library paths are logged only on API 21 and 22, and only when the native
                // library directory exists. Each of the two searches records "not found" when it
                // finds no match.
                if (sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) {
                    android.os.Process.myPid();
                    String nativeLibraryDir = DeviceInfo2.getApplication().getApplicationInfo().nativeLibraryDir;
                    File file = new File(nativeLibraryDir);
                    if (file.exists() && file.isDirectory()) {
                        File cppShared = findFileContaining(file, "c++_shared");
                        IpcLogSink.putConfig("c++_shared so path", cppShared == null ? "not found" : cppShared.getAbsolutePath());
                        File klink = findFileContaining(file, "klink");
                        IpcLogSink.putConfig("kink so path", klink == null ? "not found" : klink.getAbsolutePath());
                        printFileTree(file);
                    }
                }
            }
        }
        // Debug builds also show the crash on the crash screen before it takes its course.
        if (DebugSwitches.isDebug()) {
            showErrorActivity(throwable);
        }
        // Every crash that gets this far goes to the handler captured at construction, after the
        // optional error screen.
        defaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * Opens ErrorActivity, which shows the throwable passed in its "Exception" extra. A failure to
     * open it is printed and the crash goes on as usual.
     */
    public final void showErrorActivity(Throwable throwable) {
        try {
            Intent intent = new Intent(DeviceInfo2.getApplication(), ErrorActivity.class);
            intent.putExtra("Exception", throwable);
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TASK removes the activities already in that task, so the error screen is the
            // only one left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            DeviceInfo2.getApplication().startActivity(intent);
        } catch (Throwable startError) {
            startError.printStackTrace();
        }
    }

    /**
     * Like the other three variants, it only forwards to uncaughtImpl.
     */
    public void uncaughtGameImpl(Thread thread, Throwable throwable) {
        uncaughtImpl(thread, throwable);
    }

    public void uncaughtMsgImpl(Thread thread, Throwable throwable) {
        uncaughtImpl(thread, throwable);
    }

    public void uncaughtOtherImpl(Thread thread, Throwable throwable) {
        uncaughtImpl(thread, throwable);
    }

    public void uncaughtPushImpl(Thread thread, Throwable throwable) {
        uncaughtImpl(thread, throwable);
    }
}
