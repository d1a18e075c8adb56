package com.velbeno.gifshow.init.module;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import display.ScreenMetrics;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the display's metrics as the system gave them at start (ScreenMetrics) beside the
 * app's adapted ones (split out of com.kuaishou.webkit.DensityReportRunnable, its display-metrics
 * type). The module runs it at attach, before the start-up graph sets up the log manager, so the
 * report goes out once the launch has finished.
 */
public final class DensityReportTask implements Runnable {
    public static final DensityReportTask NOOP = new DensityReportTask();

    @Override
    public final void run() {
        float trueDensity = 0.0f;
        try {
            DisplayMetrics displayMetrics = DeviceInfo2.getApplication().getResources().getDisplayMetrics();
            // noncompatDensity is read by reflection. If the field is missing or
            // unreadable, trueDensity stays 0.0 and the report is still sent.
            Field field = DisplayMetrics.class.getField("noncompatDensity");
            trueDensity = ((Float) field.get(displayMetrics)).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("density", ScreenMetrics.density);
            jSONObject.put("density_dpi", ScreenMetrics.densityDpi);
            jSONObject.put("screen_height", ScreenMetrics.heightPixels);
            jSONObject.put("screen_width", ScreenMetrics.widthPixels);
            jSONObject.put("trueDensity", trueDensity);
            jSONObject.put("xdpi", ScreenMetrics.xdpi);
            jSONObject.put("ydpi", ScreenMetrics.ydpi);
            Resources resources = DeviceInfo2.getApplication().getResources();
            jSONObject.put("scaledDensity", resources.getDisplayMetrics().scaledDensity);
            jSONObject.put("fontScale", resources.getConfiguration().fontScale);
            // Masks the night bits of uiMode (0x30). Only 0x20 counts as night, so an
            // undefined night mode reports dayMode.
            jSONObject.put("uiMode", (DeviceInfo2.getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "nightMode" : "dayMode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if a put threw, carrying the fields added before the failure.
        String report = jSONObject.toString();
        Singleton.get(TaskScheduler.class).postWorkTask(() -> LogManagerHolder.logManager.addCustomStatEvent(
                "density_message", report), ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION,
                "DensityAdapterInitModule", "densityReport"), InitStage.LAUNCH_FINISH);
        return;
    }
}
