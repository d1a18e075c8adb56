/*
 * Works out why this process was started and records it. For service, bind and broadcast calls
 * whose intent targets this app's package, onMethodCall attaches a ProcessLiftInfo holding the
 * calling method, the action, the class, the process name and the elapsed time. handleMessage
 * watches receiver and service messages and pulls the Intent out of each message object by
 * reflection. trackLaunch then either logs the cross-process cost from the attached info or, when
 * none is attached, schedules a report 3 seconds later. The static reported flag stops all further
 * reports once the first qualifying intent is handled.
 */
package app.startup4;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.velbeno.apm.ProcessLiftInfo;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.Handlers;

import app.device.DeviceInfo2;

import app.connection.Intrinsics;

import java.lang.reflect.Method;
import java.util.Objects;

import logging.DownloadLogger;

import reflect.RequestUtils;

import app.runtime.MethodCallback;
import app.runtime.ProcessNameHolder;

/**
 * 用于收集和分析应用中跨进程调用的详细信息，帮助开发者了解组件之间的交互情况以及应用启动过程。
 */
public final class ProcessLaunchTracker implements MethodCallback, Handler.Callback {
    public static volatile boolean reported; //已上报
    /**
     * Holds the first non-null Intent passed to trackLaunch and keeps it for the whole process. It
     * supplies the action and class for the report made when no lift info is attached.
     */
    public static Intent launchIntent;

    /**
     * Returns the first Intent among the arguments, or null when args is null, empty or holds no
     * Intent.
     */
    public final Intent findIntentArg(Object[] args) {
        if (args != null) {
            for (Object obj : args) {
                //返回参数中的第一个Intent
                if (obj instanceof Intent) {
                    return (Intent) obj;
                }
            }
        }

        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        //ActivityThread.H 中的 RECEIVER(113)、CREATE_SERVICE(114)、BIND_SERVICE(121) 与 SERVICE_ARGS(115)
        switch (Math.abs(msg.what)) {
            case 113:
            case 114:
            case 121:
                // These messages carry their Intent in a field named intent, which is read by
                // reflection. The 115 message keeps it in a field named args instead.
                trackLaunch(extractIntent(msg.obj, "intent"));
                break;
            case 115:
                trackLaunch(extractIntent(msg.obj, "args"));
                break;
            default:
                break;
        }

        // Returning false lets the Handler still process the message normally, so this callback
        // only observes.
        return false;
    }

    /**
     * Handles one incoming intent, and a null intent is ignored. Lift info is read only from
     * intents that target this app, after the extras class loader is set so the Parcelable class
     * in the bundle can be resolved.
     */
    public final void trackLaunch(Intent intent) {
        if (intent == null) {
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
            return;
        }

        // The time is taken before any other work, so the delayed report measures from the moment
        // trackLaunch was entered.
        long nEt = SystemClock.elapsedRealtime();

        if (launchIntent == null) {
            launchIntent = intent;
        }

        ProcessLiftInfo liftInfo = null;
        if (isSelfIntent(intent, null)) {
            intent.setExtrasClassLoader(ProcessLaunchTracker.class.getClassLoader());

            Bundle bundle = intent.getBundleExtra("liftBundle");
            if (bundle != null) {
                liftInfo = (ProcessLiftInfo) bundle.getParcelable("liftInfo");
            }
        }
        intent.toString();
        Objects.toString(liftInfo);

        ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
        ProcessNameHolder.getProcessName();
        // After the first report is made or scheduled, every later intent stops here.
        if (reported) {
            return;
        }

        if (liftInfo != null) {
            // Lift info written by this same process is not a cross-process launch, so this branch
            // neither sets reported nor logs.
            if (!Intrinsics.objectsEqual(ProcessNameHolder.getProcessName(), liftInfo.processName)) {
                // The flag is set before the cost check, so a negative cost still ends tracking
                // without any report.
                reported = true;

                // The cost is buildTime minus the sender's elapsedTime. With buildTime 10500 and
                // elapsedTime 10000 it gives 500, which is logged. An elapsedTime later than
                // buildTime gives a negative value, and nothing is sent.
                long launchCost = DeviceInfo2.buildTime - liftInfo.elapsedTime;
                if (launchCost >= 0) {
                    LogManager2 logManager = LogManagerHolder.logManager;
                    JsonObject json = new JsonObject();
                    // Reason 2 marks a launch traced to another process's lift info. Reason 3
                    // below marks a launch that carried no lift info.
                    json.addProperty("reason", 2);
                    json.addProperty("process", ProcessNameHolder.getProcessName());
                    json.addProperty("fromProcess", liftInfo.processName);
                    json.addProperty("method", liftInfo.method);
                    json.addProperty("class", liftInfo.className);
                    json.addProperty("action", liftInfo.action);
                    json.addProperty("launchCost", launchCost);

                    String info = json.toString();
                    DownloadLogger.INSTANCE.log("ProcessLaunchTracker", info);
                    // The same JSON goes both to the download log and to the process_launch_info
                    // user parameter.
                    logManager.setUserParam("process_launch_info", info);
                }
            } else {
                liftInfo.toString();
            }
        } else {
            String action;

            // With no lift info, reporting is claimed at once. The description comes from
            // launchIntent, which is the first intent seen and not necessarily the current one.
            reported = true;
            if (launchIntent != null) {
                action = launchIntent.getAction();
            } else {
                action = null;
            }

            String fromClass = null;

            Intent mLaunchIntent = launchIntent;
            ComponentName component2 = null;
            if (mLaunchIntent != null) {
                component2 = mLaunchIntent.getComponent();
            }
            if (component2 != null) {
                fromClass = component2.getClassName();
            }

            // Built with a null method and a null process name, keeping the action, the class and
            // the arrival time nEt.
            ProcessLiftInfo liftInfo2 = new ProcessLiftInfo(null, action, fromClass, null, nEt);
            Runnable runnableOut;
            runnableOut = new Runnable() {
                @Override
                public void run() {
                    LogManager2 logManager = LogManagerHolder.logManager;
                    JsonObject json = new JsonObject();
                    json.addProperty("reason", 3);
                    ProcessNameHolder processNameHolder = ProcessNameHolder.INSTANCE;
                    String processName = ProcessNameHolder.getProcessName();
                    json.addProperty("process", processName);
                    processName = liftInfo2.action;
                    json.addProperty("action", processName);
                    processName = liftInfo2.className;
                    json.addProperty("class", processName);
                    // This cost is the arrival time minus buildTime, the reverse of the reason-2
                    // order. Arriving at 12000 with buildTime 11000 logs 1000, and the value is
                    // logged even when negative.
                    long launchCost = nEt - DeviceInfo2.buildTime;
                    json.addProperty("launchCost", launchCost);

                    String info = json.toString();
                    DownloadLogger logger = DownloadLogger.INSTANCE;
                    logger.log("ProcessLaunchTracker", info);
                    logManager.setUserParam("process_launch_info", info);
                }
            };
            // The JSON is built and logged 3000 ms later on the main handler. The process name is
            // read then, while liftInfo2 and nEt are fixed now.
            Handlers.mainHandler.postDelayed(runnableOut, 3000L);
        }
    }

    /**
     * Reads the named field from a message object through RequestUtils.getField and casts it. A
     * null object, a failed lookup or a value that is not an Intent all give null, because the
     * cast happens inside the try.
     */
    public final Intent extractIntent(Object object, String property) {
        if (object == null) {
            return null;
        }

        try {
            return (Intent) RequestUtils.getField(object, property);
        } catch (Throwable th) {
            th.toString();
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
            return null;
        }
    }

    @Override
    public void onMethodCall(Method method, Object[] args) {
        String methodName = method.getName();
        if (methodName == null) {
            Objects.toString(findIntentArg(args));
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
        } else {
            switch (methodName) {
                case "startService":
                case "bindService":
                case "bindIsolatedService":
                case "bindServiceInstance":
                case "broadcastIntent":
                case "broadcastIntentWithFeature":
                    break;
                default: {
                    Objects.toString(findIntentArg(args));
                    ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                    ProcessNameHolder.getProcessName();
                    return;
                }
            }

            Intent intent = findIntentArg(args);
            if (intent != null) {
                // Lift info is attached only to intents that isSelfIntent judges to target this
                // app.
                if (isSelfIntent(intent, "")) {
                    String action = intent.getAction();
                    String clsName = null;
                    ComponentName component = intent.getComponent();
                    if (component != null) {
                        clsName = component.getClassName();
                    }

                    ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                    String processName = ProcessNameHolder.getProcessName();
                    long nEt = SystemClock.elapsedRealtime();
                    // Records the calling method, the intent's action and target class, this
                    // process's name and the current elapsed time.
                    ProcessLiftInfo liftInfo = new ProcessLiftInfo(methodName, action, clsName, processName, nEt);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("liftInfo", liftInfo);
                    // The info is wrapped in a Bundle under liftBundle, the key that trackLaunch
                    // reads from the delivered intent.
                    intent.putExtra("liftBundle", bundle);

                    intent.toString();
                    liftInfo.toString();
                    ProcessNameHolder.getProcessName();
                } else {
                    ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                    ProcessNameHolder.getProcessName();
                }
            } else {
                ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                ProcessNameHolder.getProcessName();
            }
        }
    }

    /**
     * Returns true when the app's package name equals the given packageName, the intent's explicit
     * package or its component's package, checked in that order. Returns false when the app's
     * package name is null, and also for an intent with neither a package nor a component unless
     * packageName matches.
     */
    public final boolean isSelfIntent(Intent intent, String packageName) {
        String appPackageName = AppContextHolder.appContext.getPackageName();
        if (appPackageName == null) {
            return false;
        }
        Objects.toString(intent);
        intent.getPackage();

        ComponentName comp = intent.getComponent();
        if (comp != null) {
            comp.getPackageName();
        }

        ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
        ProcessNameHolder.getProcessName();

        if (appPackageName.equals(packageName)) {
            return true;
        }

        if (appPackageName.equals(intent.getPackage())) {
            return true;
        }

        ComponentName componentName = intent.getComponent();
        return appPackageName.equals(componentName != null ? componentName.getPackageName() : null);
    }
}
