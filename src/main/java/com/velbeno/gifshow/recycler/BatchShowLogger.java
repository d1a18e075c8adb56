package com.velbeno.gifshow.recycler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the show of a list's rows in batches: rows tagged with a LogItem are queued as they show,
 * and the queue is sent together, when scrolling stops or a moment after the last row queued
 * while the list was still.
 */
public class BatchShowLogger {
    /** The show log of one row, sent when its batch is flushed. */
    public interface LogItem {
        void logShow();
    }

    private static final int MSG_FLUSH = 4097;
    private static final long FLUSH_DELAY_MS = 500L;

    /** The list's scroll state, as the scroll listener last saw it (0 is idle). */
    public int scrollState;
    public boolean batchShowEnabled = true;
    public RecyclerView recyclerView;
    public final List<LogItem> pendingItems = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_FLUSH) {
                flush();
            }
        }
    };

    /**
     * Queues the row's log once; with delayFlush set and the list still, the queue is sent a moment
     * later.
     */
    public void logItemShow(LogItem item, boolean delayFlush) {
        if (item == null || pendingItems.contains(item)) {
            return;
        }
        pendingItems.add(item);
        if (delayFlush && scrollState == 0) {
            handler.removeMessages(MSG_FLUSH);
            handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MS);
        }
    }

    public void flush() {
        handler.removeMessages(MSG_FLUSH);
        List<LogItem> items = new ArrayList<>(pendingItems);
        pendingItems.clear();
        for (LogItem item : items) {
            item.logShow();
        }
    }
}
