package com.velbeno.gifshow.log;

import com.kuaishou.client.log.packages.nano.ClientLog;

/**
 * Offers an event to the log manager again once the device id may be known.
 */
public class DelayedLogTask implements Runnable {
    public final LogManager manager;
    public final ClientLog.ReportEvent event;
    public final boolean realtime;
    public final boolean highFreq;

    public DelayedLogTask(LogManager manager, ClientLog.ReportEvent event, boolean realtime, boolean highFreq) {
        this.manager = manager;
        this.event = event;
        this.realtime = realtime;
        this.highFreq = highFreq;
    }

    @Override
    public void run() {
        manager.dispatchEvent(event, realtime, highFreq);
    }
}
