package com.kuaishou.webkit;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.velbeno.gifshow.apm.pushdata.PushDataControl;
import com.velbeno.gifshow.log.LogManagerHolder;

import app.device.DeviceInfo2;

import app.core.AppServices;

import executors.ExecutorThreadFactory;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 0 initializes WebViewFactory, 1 only reads a thread counter, 2 starts the push-data clean
 * timer, and any other value reports display metrics.
 */
public final class DensityReportRunnable implements Runnable {
    public static final DensityReportRunnable INIT = new DensityReportRunnable(0);
    public static final DensityReportRunnable REPORT_DENSITY = new DensityReportRunnable(1);
    public static final DensityReportRunnable PUSH_DATA = new DensityReportRunnable(2);
    public static final DensityReportRunnable NOOP = new DensityReportRunnable(3);
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WebViewFactory.init();
                return;
            case 1:
                AtomicInteger threadCount = ExecutorThreadFactory.threadCount;
                return;
            case 2:
                PushDataControl.startCleanTimer();
                return;
            default:
                float trueDensity = 0.0f;
                try {
                    DisplayMetrics displayMetrics = DeviceInfo2.getHostInterface().getContext().getResources().getDisplayMetrics();
                    // noncompatDensity is read by reflection. If the field is missing or
                    // unreadable, trueDensity stays 0.0 and the report is still sent.
                    Field field = DisplayMetrics.class.getField("noncompatDensity");
                    trueDensity = ((Float) field.get(displayMetrics)).floatValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("density", AppServices.sDensity);
                    jSONObject.put("density_dpi", AppServices.sDensityDpi);
                    jSONObject.put("screen_height", AppServices.sScreenHeight);
                    jSONObject.put("screen_width", AppServices.sScreenWidth);
                    jSONObject.put("trueDensity", trueDensity);
                    jSONObject.put("xdpi", AppServices.sXdpi);
                    jSONObject.put("ydpi", AppServices.sYdpi);
                    Resources resources = DeviceInfo2.context.getResources();
                    jSONObject.put("scaledDensity", resources.getDisplayMetrics().scaledDensity);
                    jSONObject.put("fontScale", resources.getConfiguration().fontScale);
                    // Masks the night bits of uiMode (0x30). Only 0x20 counts as night, so an
                    // undefined night mode reports dayMode.
                    jSONObject.put("uiMode", (DeviceInfo2.getApplication().getResources().getConfiguration().uiMode & 48) == 32 ? "nightMode" : "dayMode");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // Sent even if a put threw, carrying the fields added before the failure.
                LogManagerHolder.logManager.addCustomStatEvent("density_message", jSONObject.toString());
                return;
        }
    }

    public DensityReportRunnable(int type) {
        this.type = type;
    }
}
