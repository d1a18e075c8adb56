/*
 * Records trace events and sample bytes into a trace file, with a HandlerThread doing file writes
 * and a background FlushThread feeding batched events into an uploader sink. addEvent picks one of
 * three routes by config: straight to the sink (direct), posted to a handler thread, or into a
 * lock-guarded batch or an unbounded event queue on the caller's thread. Full batches go to
 * pendingBatches2; FlushThread takes them, runs each event through the sink and aggregator, and,
 * if scheduleFlush set the flag, posts a flush. handleMessage appends sample data, rotates the
 * file on flush and drains the sink when 15000 ms pass with no sample. The class keeps its own
 * fields separate from the inherited ones, and its overrides use only these.
 */
package trace;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import lk.TraceCallback;
import wk.TraceEvent;
import yk.Aggregator;
import zk.Telemetry.Reporter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.locks.ReentrantLock;

public class BufferedMmapTracer extends MmapTracer {

    /**
     * Guards batch2 and flushRequested2; addToQueue waits at most 100 ms for it, while
     * scheduleFlush and FlushThread block until they get it.
     */
    public final ReentrantLock lock2 = new ReentrantLock();
    /**
     * Unbounded, so offer never fails; only non-empty lists are offered, and FlushThread is the
     * consumer.
     */
    public final BlockingQueue<LinkedList<TraceEvent>> pendingBatches2 = new LinkedBlockingQueue<>();
    /**
     * Used in place of batch2 when config2.useQueue is set; FlushThread pulls events from it one
     * at a time.
     */
    public final BlockingQueue<TraceEvent> eventQueue = new LinkedBlockingQueue<>();
    /**
     * A BufferedUploader when config.bufferedUpload is set, else a plain Uploader; events reach it
     * through uploadEvent or process, and drain() yields the sample that gets written to the file.
     */
    public final Uploader sink2;
    /**
     * Open batch that events are added to; replaced by a fresh pooled list each time it is handed
     * off, and left null in direct mode.
     */
    public LinkedList<TraceEvent> batch2;

    public HandlerThread thread2;
    public HandlerThread optThread2;
    public Handler handler2;
    /**
     * Created only when mainThreadOpt is set; events posted from the main looper go to this
     * handler instead of handler2.
     */
    public Handler optHandler2;
    public FlushThread flushThread2;
    public TraceFile traceFile2;
    public Aggregator aggregator2;
    public TracerConfig config2;
    /**
     * Set by scheduleFlush and read-and-cleared by FlushThread under lock2 after it processes a
     * batch.
     */
    public boolean flushRequested2 = false;
    /**
     * Lets getFile run once, before the first events are written; cleared right after.
     */
    public boolean needsOpen2 = true;
    public TraceListener listener2;
    /**
     * elapsedRealtime of the last MSG_SAMPLE; MSG_CHECK compares the gap against REPORT_FREQUENCY.
     */
    public long lastFlushTime2;

    public BufferedMmapTracer(TracerConfig config, TraceFile file, String fileHeader, int fileHeaderLength) {
        super(config);
        new LinkedBlockingQueue<>();
        config2 = config;
        traceFile2 = file;
        aggregator2 = new Aggregator(traceFile2.meta.name);
        if (config.bufferedUpload) {
            sink2 = new BufferedUploader(fileHeaderLength, fileHeader, this, config2);
        } else {
            sink2 = new Uploader(fileHeaderLength, fileHeader, this, config2);
        }
        thread2 = new HandlerThread("ObiwanMMAPTracer");
        thread2.start();
        // If the thread is not alive handler2 stays null, and each posting method then drops its
        // input instead of sending.
        if (thread2.isAlive()) {
            handler2 = new Handler(thread2.getLooper(), this);
        }
        if (config.mainThreadOpt) {
            optThread2 = new HandlerThread("ObiwanMMAPTracerOptThread");
            optThread2.start();
            if (optThread2.isAlive()) {
                optHandler2 = new Handler(optThread2.getLooper(), new TraceCallback(this, 1));
            }
        }
        lastFlushTime2 = SystemClock.elapsedRealtime();
        if (handler2 != null) {
            // Starts the periodic check; handleMessage re-posts MSG_CHECK each time, so it repeats
            // every 15000 ms.
            handler2.sendEmptyMessageDelayed(MSG_CHECK, REPORT_FREQUENCY);
        }
        // Direct mode needs no FlushThread since addEvent hands each event to sink2 at once;
        // batch2 is obtained before the thread starts so its lock-guarded reads find a list.
        if (!config2.direct) {
            flushThread2 = new FlushThread();
            batch2 = Pools.pool.obtain();
            flushThread2.start();
        }
    }

    @Override
    public void enqueueBytes(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            if (handler2 == null) {
                return;
            }
            Message m = Message.obtain(handler2, MSG_SAMPLES, bytes);
            handler2.sendMessage(m);
        }
    }

    @Override
    public void requestFlush() {
        if (handler2 == null) {
            return;
        }
        // drain() runs on the calling thread at call time; the write, rotate and listener call
        // follow on the handler thread after any messages posted earlier.
        Message m = Message.obtain(handler2, MSG_FLUSH, sink2.drain());
        handler2.sendMessage(m);
    }

    @Override
    public void scheduleFlush() {
        if (config2.direct) {
            // Direct mode has no FlushThread to read the flag, and sink2 already holds every event.
            requestFlush();
            return;
        }
        // With useQueue, addEvent queues on the caller's thread, so nothing is still in flight and
        // the flag can be set right away.
        if (config2.async && !config2.useQueue && handler2 != null && Looper.myLooper() != handler2.getLooper()) {
            // addEvent only posted the events, so the flush is scheduled on the thread they went to,
            // after them.
            Handler h = config2.mainThreadOpt && optHandler2 != null && Looper.getMainLooper() == Looper.myLooper() ? optHandler2 : handler2;
            h.post(this::scheduleFlush);
            return;
        }
        // Example: 30 events sit in batch2; they move to pendingBatches2 and the flag is set, so
        // FlushThread processes those 30, sees the flag and posts MSG_FLUSH, making the flush
        // include them.
        lock2.lock();
        try {
            if (batch2 != null && batch2.size() > 0) {
                pendingBatches2.offer(batch2);
                batch2 = Pools.pool.obtain();
            }
            flushRequested2 = true;
        } finally {
            lock2.unlock();
        }
    }

    @Override
    public void setListener(TraceListener listener) {
        this.listener2 = listener;
    }

    @Override
    public void onSample(TimeRange range, ResourceInjectComparator.ModelConfig content) {
        if (content != null && content.length != 0) {
            if (handler2 == null) {
                return;
            }
            Message m = Message.obtain(handler2, MSG_SAMPLE, content);
            // Timing is attached only for a valid range; handleMessage reports only when all three
            // values are above zero.
            if (range != null && range.isValid()) {
                Bundle bundle = new Bundle();
                bundle.putLong("start", range.start);
                bundle.putLong("duration", range.duration);
                bundle.putLong("count", range.count);
                m.setData(bundle);
            }
            handler2.sendMessage(m);
        }
    }

    /**
     * Null sample, null data or zero length write nothing; otherwise the first length bytes are
     * appended before the sample is recorded to telemetry.
     */
    private void handleSample2(ResourceInjectComparator.ModelConfig sample) {
        if (sample == null) {
            return;
        }
        byte[] data = sample.data;
        if (data == null) {
            return;
        }
        int length = sample.length;
        if (length == 0) {
            return;
        }
        appendToFile2(data, length);
        sink2.telemetry().record(sample);
    }

    @Override
    public void writeToStream(FileOutputStream stream, byte[] data, int length) throws IOException {
        stream.write(data, 0, length);
    }

    private void appendToFile2(byte[] data, int length) {
        FileOutputStream stream = null;
        try {
            // Opened in append mode per call, so each write lands at the end of whatever file
            // getFile returns, and a rotation affects the next write; an IOException loses this
            // call's data after printing the trace.
            stream = new FileOutputStream(traceFile2.getFile(), true);
            stream.write(data, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                com.facebook.internal.f_2.closeQuietly(stream);
            }
        }
    }

    @Override
    public void addEvent(TraceEvent event) {
        // In direct mode, recycle finishes the event right after upload, so the caller must not
        // use it afterwards.
        if (config2.direct) {
            sink2.uploadEvent(event);
            if (config2.recycle) {
                event.finish();
            }
            if (needsOpen2) {
                traceFile2.getFile();
                needsOpen2 = false;
            }
        } else if (config2.async) {
            if (config2.useQueue) {
                addToQueue(event);
            } else {
                // With no handler the event is dropped; otherwise the handler thread passes it to
                // addToQueue.
                if (handler2 == null) {
                    return;
                }
                if (config2.mainThreadOpt && optHandler2 != null && Looper.getMainLooper() == Looper.myLooper()) {
                    Message m = Message.obtain(optHandler2, MSG_ADD, event);
                    optHandler2.sendMessage(m);
                } else {
                    Message m = Message.obtain(handler2, MSG_ADD, event);
                    handler2.sendMessage(m);
                }
            }

        } else {
            addToQueue(event);
        }
    }

    /**
     * Example: the 100th add makes the size 100, so the batch moves to pendingBatches2 and a fresh
     * list takes its place. If the lock is not won within 100 ms, the event goes straight to sink2
     * and skips the aggregator; on interrupt it is dropped.
     */
    private void addToQueue(TraceEvent event) {
        if (config2.useQueue) {
            eventQueue.offer(event);
        } else {
            try {
                if (lock2.tryLock(100, TimeUnit.MILLISECONDS)) {
                    try {
                        batch2.add(event);
                        if (batch2.size() >= 100) {
                            pendingBatches2.offer(batch2);
                            batch2 = Pools.pool.obtain();
                        }
                    } finally {
                        lock2.unlock();
                    }
                } else {
                    sink2.uploadEvent(event);
                    if (config2.recycle) {
                        event.finish();
                    }
                }
            } catch (InterruptedException e) {

            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every code, so the handler does no further handling of any message.
        switch (msg.what) {
            case MSG_SAMPLE:
                // Updated before the write so a MSG_CHECK within 15000 ms of this sample skips its
                // own drain.
                lastFlushTime2 = SystemClock.elapsedRealtime();
                handleSample2((ResourceInjectComparator.ModelConfig) msg.obj);
                Bundle bundle = msg.getData();
                if (bundle != null && !bundle.isEmpty() && msg.obj != null) {
                    long duration = bundle.getLong("duration", 0);
                    long count = bundle.getLong("count", 0);
                    long start = bundle.getLong("start", 0);
                    // getLong gives 0 for missing keys, so absent timing fails this test, which
                    // also keeps count from being a zero divisor; duration 300 and count 3 report
                    // 100 per item.
                    if (duration > 0 && count > 0 && start > 0) {
                        if (msg.obj instanceof ResourceInjectComparator.ModelConfig) {
                            Reporter.instance.report(duration / count, count, lastFlushTime2, ((ResourceInjectComparator.ModelConfig) msg.obj).length, start);
                        }
                    }
                }
                break;
            case MSG_FLUSH:
                handleSample2((ResourceInjectComparator.ModelConfig) msg.obj);
                // Rotates after the drained content is written, so later appends go to the next
                // file, then the listener is told.
                traceFile2.rotate();
                if (listener2 != null) {
                    listener2.onFlush();
                }
                break;
            case MSG_SAMPLES: {
                Object data = msg.obj;
                if (data instanceof byte[]) {
                    byte b[] = (byte[]) data;
                    if (b != null && b.length != 0) {
                        appendToFile2(b, b.length);
                    }
                }
            }
            break;
            case MSG_ADD: {
                Object event = msg.obj;
                if (event instanceof TraceEvent) {
                    addToQueue((TraceEvent) event);
                }
            }
            break;
            case MSG_CHECK: {
                // Example: last sample at 10000, check at 25000 gives 15000, which meets the
                // threshold and drains; at 24999 it would not.
                boolean should = ((SystemClock.elapsedRealtime() - lastFlushTime2) >= REPORT_FREQUENCY);
                if (should) {
                    handleSample2(sink2.drain());
                }
                if (handler2 == null) {
                    break;
                }
                handler2.sendEmptyMessageDelayed(MSG_CHECK, REPORT_FREQUENCY);
            }
            break;
            default:
                break;
        }
        return true;
    }

    /**
     * Loops without end on its own thread; setting paused makes it sleep 2000*1000*1000 ns, which
     * is 2 s and fits in an int, then clear the flag itself.
     */
    public class FlushThread extends Thread {
        public volatile boolean paused;

        @Override
        public void run() {
            while (true) {
                if (paused) {
                    LockSupport.parkNanos(2000 * 1000 * 1000);
                    synchronized (this) {
                        paused = false;
                    }
                }
                LinkedList<TraceEvent> next = null;
                if (config2.useQueue) {
                    // collect queued events until the queue stays empty for a second
                    next = new LinkedList<>();
                    // The test runs before adding, so one pass collects up to 101 events, or fewer
                    // if a one-second poll returns nothing.
                    while (next.size() <= 100) {
                        TraceEvent take = null;
                        try {
                            take = eventQueue.poll(1000, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                        }
                        if (take == null) {
                            break;
                        } else {
                            next.add(take);
                        }
                    }
                } else {
                    try {
                        // Waits up to 1 s for a full batch and on timeout takes the partial
                        // batch2, so batched events wait about a second at most before processing.
                        next = pendingBatches2.poll(1000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }
                    if (next == null) {
                        // batch2 is read and swapped under lock2, as addToQueue adds under it.
                        lock2.lock();
                        try {
                            //获取锁的时候确认一下
                            if (batch2 != null && batch2.size() > 0) {
                                next = batch2;
                                batch2 = Pools.pool.obtain();
                            }
                        } finally {
                            lock2.unlock();
                        }
                    }
                }


                // Each event goes through sink2.process and then the aggregator, and is finished
                // only after both when recycle is set.
                if (next != null && next.size() > 0) {
                    if (needsOpen2) {
                        traceFile2.getFile();
                        needsOpen2 = false;
                    }
                    int sizeA = eventQueue.size();
                    if (sizeA > 0) {
                        int size = next.size();
                    }
                    for (TraceEvent event : next) {
                        sink2.process(event);
                        aggregator2.record(event.key);
                        if (config2.recycle) {
                            event.finish();
                        }
                    }
                    boolean flush;
                    // The flag is read after processing so the drain in requestFlush includes this
                    // batch's events.
                    lock2.lock();
                    try {
                        flush = flushRequested2;
                        flushRequested2 = false;
                    } finally {
                        lock2.unlock();
                    }
                    if (flush) {
                        requestFlush();
                    }
                    // Cleared before going back to the pool so the next obtain hands out an empty
                    // list.
                    next.clear();
                    Pools.pool.release(next);
                }
            }
        }
    }
}
