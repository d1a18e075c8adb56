/*
 * Builds a log event describing a PopupWindow and where it was created, sent as
 * KWAI_POPUPWINDOW_HOOK_SHOW. A PopupShowLogger captures the popup weakly, a caller-supplied stack
 * trace, the creation time, and the activity found for the content view, with page details when
 * that activity is a KwaiActivity. When run, it adds the content view's resource name, an mXmlName
 * string read by reflection and filtered stack frames, then sends everything as one JSON object.
 * The resource-name and mXmlName lookups fall back to "DEFAULT" on failure and are reported
 * through FissionLogger instead of aborting the event.
 */
package app.util7;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import app.logging2.FissionLogger;

import reflect.ReflectUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PopupHooks {
    public static class PopupShowLogger implements Runnable {
        /**
         * Weak so a pending logger does not keep a dismissed popup alive.
         */
        public final WeakReference<PopupWindow> popupRef;
        public String page2;
        public String pageUrl;
        public String prePageUrl;
        public String pagePath;
        public final String activityName;
        public final StackTraceElement[] creationStack;
        /**
         * elapsedRealtime at construction, reported as upTime relative to DeviceInfo2.buildTime.
         */
        public final long createdAt;

        public PopupShowLogger(PopupWindow popupWindow,StackTraceElement[] stackTraceElements) {
            this.popupRef = new WeakReference<>(popupWindow);
            this.creationStack = stackTraceElements;
            this.createdAt = SystemClock.elapsedRealtime();
            Activity activity = com.airbnb.lottie.d.activityOf(popupWindow.getContentView());
            if (activity == null) {
                this.activityName = "DEFAULT";
            } else {
                this.activityName = activity.getLocalClassName();
            }
            // A null or non-KwaiActivity leaves the page fields null, and run() then leaves them
            // out.
            if (activity instanceof KwaiActivity) {
                KwaiActivity kwaiActivity = (KwaiActivity) activity;
                this.page2 = kwaiActivity.getPage2();
                this.pageUrl = kwaiActivity.getUrl();
                this.prePageUrl = kwaiActivity.getPreUrl();
                this.pagePath = kwaiActivity.getPagePath();
            }
        }

        @Override
        public void run() {
            PopupWindow popupWindow = popupRef.get();
            // If the popup was already collected, nothing is logged.
            if (popupWindow == null) return;
            View contentView = popupWindow.getContentView();
            String viewIdName;
            try {
                // Throws when the view id has no resource name, such as a view without an id.
                viewIdName = AppContextHolder.appContext.getResources().getResourceName(contentView.getId());
            } catch (Throwable e) {
                viewIdName = "DEFAULT";
                FissionLogger.INSTANCE.error("KwaiPopupWindowHook",
                        "error in get layoutName", e);
            }
            int stackLength = this.creationStack.length;
            List<StackTraceElement> validStackTraces = new ArrayList<>();
            JsonArray stackTraceAry = new JsonArray();
            // Frames are kept only when the stack has more than 10 entries; the loop skips the
            // first two and last seven, so a 12-entry stack yields indices 2 to 4.
            if (stackLength > 10) {
                for (int i = 2; i <= stackLength - 8; i++) {
                    StackTraceElement element = this.creationStack[i];
                    // Frames from PopupHooks itself are dropped, keeping validStackTraces and
                    // stackTraceAry the same size and order.
                    if (!element.getClassName().equals(PopupHooks.class.getName())) {
                        validStackTraces.add(element);
                        stackTraceAry.add(element.toString());
                    }
                }
            }
            String xmlName = "DEFAULT";
            try {
                Class<?> viewClass = contentView.getClass();
                Map fieldCache = ReflectUtils.cache;
                Field field = null;
                // 沿父类链查找mXmlName字段
                while (field == null) {
                    try {
                        field = viewClass.getDeclaredField("mXmlName");
                        field.setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        viewClass = viewClass.getSuperclass();
                    }
                    // Past the top of the hierarchy viewClass is null; the thrown
                    // NoSuchFieldException lands in the catch below, leaving xmlName as "DEFAULT".
                    if (viewClass == null) {
                        throw new NoSuchFieldException();
                    }
                }
                field.setAccessible(true);
                Object xml = field.get(contentView);
                // A non-string field value leaves "DEFAULT".
                if (xml instanceof String) xmlName = (String) xml;
            } catch (Throwable e) {
                FissionLogger.INSTANCE.error("KwaiPopupWindowHook",
                        "error in getXmlName", e);
            }

            JsonObject rootObject = new JsonObject();
            rootObject.addProperty("viewIdName", viewIdName);
            rootObject.addProperty("xmlName", xmlName);
            rootObject.addProperty("upTime", this.createdAt - DeviceInfo2.buildTime);
            rootObject.addProperty("relatedActivity", this.activityName);
            // Null or empty page fields are left out of the event.
            if (!TextUtils.isEmpty(this.page2)) {
                rootObject.addProperty("relatedPage2", this.page2);
            }
            if (!TextUtils.isEmpty(this.pageUrl)) {
                rootObject.addProperty("relatedPageUrl", this.pageUrl);
            }
            if (!TextUtils.isEmpty(this.prePageUrl)) {
                rootObject.addProperty("relatedPrePageUrl", this.prePageUrl);
            }
            if (!TextUtils.isEmpty(this.pagePath)) {
                rootObject.addProperty("relatedPagePath", this.pagePath);
            }
            int stackCount = 3;
            // Adds up to three stackTop properties from the first kept frames; with no kept frames
            // min is -1 and the loop does not run.
            for (int i = 0, min = Math.min(stackCount, stackTraceAry.size()) - 1; i <= min; i++) {
                StackTraceElement element = validStackTraces.get(i);
                rootObject.addProperty(androidx.fragment.app.b_2.concat("stackTop_", i), element.toString());
            }
            // The full filtered frame list goes in as well, after the stackTop entries.
            rootObject.add("stackTrace", stackTraceAry);
            LogManagerHolder.logManager.logEvent("KWAI_POPUPWINDOW_HOOK_SHOW", rootObject.toString());
        }
    }
}
