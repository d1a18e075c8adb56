package com.kuaishou.webkit;


import com.velbeno.gifshow.apm.pushdata.PushDataControl;



import workers.WorkerThreadFactory;

import java.util.concurrent.atomic.AtomicInteger;


/**
 * Type 0 initializes WebViewFactory, 1 only reads a thread counter, 2 starts the push-data clean
 * timer (the display-metrics report of the other types is split out to DensityAdapterInitModule's
 * DensityReportTask).
 */
public final class DensityReportRunnable implements Runnable {
    public static final DensityReportRunnable INIT = new DensityReportRunnable(0);
    public static final DensityReportRunnable REPORT_DENSITY = new DensityReportRunnable(1);
    public static final DensityReportRunnable PUSH_DATA = new DensityReportRunnable(2);
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WebViewFactory.init();
                return;
            case 1:
                AtomicInteger threadCount = WorkerThreadFactory.threadCount;
                return;
            case 2:
                PushDataControl.startCleanTimer();
                return;
        }
    }

    public DensityReportRunnable(int type) {
        this.type = type;
    }
}
