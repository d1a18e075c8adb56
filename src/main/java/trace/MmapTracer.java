/*
 * Traces events and samples into a trace file: a HandlerThread writes sample bytes, rotates the
 * file on flush and drains the uploader when 15000 ms pass with no sample, while a FlushThread
 * takes batches of events, runs them through the uploader and aggregator and posts a flush when
 * one was scheduled. addEvent sends each event straight to the uploader (direct), to a handler
 * thread (async) or into the lock-guarded batch. Batches move to pendingBatches at 100 events or
 * on scheduleFlush. The one-argument constructor sets up only the base class; the four-argument
 * one builds the uploader, threads, first periodic check and FlushThread.
 */
package trace;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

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

/**
 * Implements Handler.Callback so the main handler runs handleMessage on its own thread.
 */
public class MmapTracer extends TracerBase implements Uploader.Buffer2, Handler.Callback {
    static final int MSG_SAMPLE = 10;
    static final int MSG_CHECK = 11;
    static final int MSG_SAMPLES = 12;
    static final int MSG_FLUSH = 13;
    static final int MSG_ADD = 14;
    /**
     * 15000 ms serves as both the MSG_CHECK period and the idle time after which the sink is
     * drained.
     */
    static final long REPORT_FREQUENCY = 15000L;
    /**
     * Unbounded queue of non-empty batches that FlushThread consumes.
     */
    public final BlockingQueue<LinkedList<TraceEvent>> pendingBatches = new LinkedBlockingQueue<>();
    /**
     * Guards batch and flushRequested; addToBatch waits up to 100 ms, scheduleFlush and
     * FlushThread wait without limit.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public LinkedList<TraceEvent> batch;
    public HandlerThread thread;
    public HandlerThread optThread;
    public Handler handler;
    public Handler optHandler;
    public FlushThread flushThread;
    public TraceFile traceFile;
    public Uploader sink;
    public Aggregator aggregator;
    public TracerConfig config;
    /**
     * Set by scheduleFlush, read and cleared by FlushThread after its next batch.
     */
    public boolean flushRequested = false;
    public boolean needsOpen = true;
    public TraceListener listener;
    /**
     * elapsedRealtime of the last MSG_SAMPLE, compared by MSG_CHECK.
     */
    public long lastFlushTime;

    @Override
    public void enqueueBytes(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            if (handler == null) {
                return;
            }
            Message m = Message.obtain(handler, MSG_SAMPLES, bytes);
            handler.sendMessage(m);
        }
    }

    public void requestFlush() {
        if (handler == null) {
            return;
        }
        // The drain happens now on the calling thread; the write, rotate and listener call run
        // later on the handler thread.
        Message m = Message.obtain(handler, MSG_FLUSH, sink.drain());
        handler.sendMessage(m);
    }

    public void scheduleFlush() {//和requestFlush不同，这个并不会取出当前buffer的内容，而是把现有的内存队列提前进入磁盘队列
        if (config.direct) {
            // Direct mode has no FlushThread to read the flag, and sink already holds every event.
            requestFlush();
            return;
        }
        // Every async event is posted rather than added directly, so the flush must queue behind
        // them on the same handler.
        if (config.async && handler != null && Looper.myLooper() != handler.getLooper()) {
            // addEvent only posted the events, so the flush is scheduled on the thread they went to,
            // after them.
            Handler h = config.mainThreadOpt && optHandler != null && Looper.getMainLooper() == Looper.myLooper() ? optHandler : handler;
            h.post(this::scheduleFlush);
            return;
        }
        // Example: 12 events in batch move to pendingBatches and the flag is set; FlushThread
        // handles those 12, then posts the flush.
        lock.lock();
        try {
            if (batch != null && batch.size() > 0) {
                pendingBatches.offer(batch);
                batch = Pools.pool.obtain();
            }
            flushRequested = true;
        } finally {
            lock.unlock();
        }
    }

    public void setListener(TraceListener listener) {
        this.listener = listener;
    }

    public MmapTracer(TracerConfig config) {
        // Leaves every field of this class unset; only the four-argument constructor creates the
        // handler, uploader and threads.
        super(config.context);
    }

    @Override
    public void onSample(TimeRange range, ResourceInjectComparator.ModelConfig content) {
        if (content != null && content.length != 0) {
            if (handler == null) {
                return;
            }
            Message m = Message.obtain(handler, MSG_SAMPLE, content);
            if (range != null && range.isValid()) {
                Bundle bundle = new Bundle();
                bundle.putLong("start", range.start);
                bundle.putLong("duration", range.duration);
                bundle.putLong("count", range.count);
                m.setData(bundle);
            }
            handler.sendMessage(m);
        }
    }

    /**
     * Skips null samples, null data and zero length, and writes before recording the sample to
     * telemetry.
     */
    public final void handleSample(ResourceInjectComparator.ModelConfig sample) {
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
        appendToFile(data, length);
        sink.telemetry().record(sample);
    }

    /**
     * Write hook called by appendToFile with the open append stream; it writes the first length
     * bytes of data.
     */
    public void writeToStream(FileOutputStream stream, byte[] data, int length) throws IOException {
        stream.write(data, 0, length);
    }

    public final void appendToFile(byte[] data, int length) {
        FileOutputStream stream = null;
        try {
            // Append mode per call, so data goes to the end of the file getFile currently returns;
            // on IOException this call's bytes are lost after the trace is printed.
            stream = new FileOutputStream(traceFile.getFile(), true);
            writeToStream(stream, data, length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                com.facebook.internal.f_2.closeQuietly(stream);
            }
        }
    }

    public void addEvent(TraceEvent event) {
        // Direct upload finishes the event at once when recycle is set, so it must not be reused
        // afterwards.
        if (config.direct) {
            sink.uploadEvent(event);
            if (config.recycle) {
                event.finish();
            }
            if (needsOpen) {
                traceFile.getFile();
                needsOpen = false;
            }
        } else if (config.async) {
            if (handler == null) {
                return;
            }
            // Main-looper callers go to the opt thread when it exists; all other callers, and the
            // main looper without it, use handler.
            if (config.mainThreadOpt && optHandler != null && Looper.getMainLooper() == Looper.myLooper()) {
                Message m = Message.obtain(optHandler, MSG_ADD, event);
                optHandler.sendMessage(m);
            } else {
                Message m = Message.obtain(handler, MSG_ADD, event);
                handler.sendMessage(m);
            }
        } else {
            addToBatch(event);
        }
    }

    public MmapTracer(TracerConfig config, TraceFile file, String fileHeader, int fileHeaderLength) {
        super(config.context);
        this.config = config;
        traceFile = file;
        sink = new Uploader(fileHeaderLength, fileHeader, this, config);
        aggregator = new Aggregator(traceFile.meta.name);
        thread = new HandlerThread("ObiwanMMAPTracer");
        thread.start();
        // A dead thread leaves handler null, and the posting methods then drop their input.
        if (thread.isAlive()) {
            handler = new Handler(thread.getLooper(), this);
        }
        if (config.mainThreadOpt) {
            optThread = new HandlerThread("ObiwanMMAPTracerOptThread");
            optThread.start();
            if (optThread.isAlive()) {
                optHandler = new Handler(optThread.getLooper(), new ThreadCallback(this));
            }
        }
        lastFlushTime = SystemClock.elapsedRealtime();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_CHECK, REPORT_FREQUENCY);
        }
        // No FlushThread in direct mode because events never enter batch there.
        if (!config.direct) {
            flushThread = new FlushThread();
            batch = Pools.pool.obtain();
            flushThread.start();
        }
    }

    /**
     * Example: the 100th event makes the size 100 and the batch is handed off. A lock wait over
     * 100 ms sends the event straight to the sink, skipping the aggregator; an interrupt drops it.
     */
    public final void addToBatch(TraceEvent event) {
        try {
            if (lock.tryLock(100, TimeUnit.MILLISECONDS)) {
                try {
                    batch.add(event);
                    if (batch.size() >= 100) {
                        pendingBatches.offer(batch);
                        batch = Pools.pool.obtain();
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                sink.uploadEvent(event);
                if (config.recycle) {
                    event.finish();
                }
            }
        } catch (InterruptedException e) {

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SAMPLE:
                // Set first so MSG_CHECK skips its drain for 15000 ms after this sample.
                lastFlushTime = SystemClock.elapsedRealtime();
                handleSample((ResourceInjectComparator.ModelConfig) msg.obj);
                Bundle bundle = msg.getData();
                if (bundle != null && !bundle.isEmpty() && msg.obj != null) {
                    Object duration = bundle.get("duration");
                    Object count = bundle.get("count");
                    Object start = bundle.get("start");
                    // Missing keys mean no valid range came with the sample; the values were put
                    // as longs, so the casts unbox them.
                    if (duration != null && count != null && start != null) {
                        long durationV = (long) duration;
                        long countV = (long) count;
                        long startV = (long) start;
                        // Positive count keeps the division valid; duration 500 over count 5
                        // reports 100.
                        if (durationV > 0 && countV > 0 && startV > 0) {
                            if (msg.obj instanceof ResourceInjectComparator.ModelConfig) {
                                Reporter.instance.report(durationV / countV, countV, lastFlushTime, ((ResourceInjectComparator.ModelConfig) msg.obj).length, startV);
                            }
                        }
                    }
                }
                break;
            case MSG_FLUSH:
                handleSample((ResourceInjectComparator.ModelConfig) msg.obj);
                // Rotated after the drained content is written, so later appends go to the next
                // file.
                traceFile.rotate();
                if (listener != null) {
                    listener.onFlush();
                }
                break;
            case MSG_SAMPLES: {
                Object data = msg.obj;
                if (data instanceof byte[]) {
                    byte b[] = (byte[]) data;
                    if (b != null && b.length != 0) {
                        appendToFile(b, b.length);
                    }
                }
            }
            break;
            case MSG_ADD: {
                Object event = msg.obj;
                if (event instanceof TraceEvent) {
                    addToBatch((TraceEvent) event);
                }
            }
            break;
            case MSG_CHECK: {
                // Example: last sample at 5000 and check at 20000 gives 15000, enough to drain;
                // the check is then re-posted unless handler is null.
                boolean should = ((SystemClock.elapsedRealtime() - lastFlushTime) >= REPORT_FREQUENCY);
                if (should) {
                    handleSample(sink.drain());
                }
                if (handler == null) {
                    break;
                }
                handler.sendEmptyMessageDelayed(MSG_CHECK, REPORT_FREQUENCY);
            }
            break;
            default:
                break;
        }
        return true;
    }

    public class FlushThread extends Thread {
        public volatile boolean paused;

        @Override
        public void run() {
            while (true) {
                // Pausing sleeps 2000*1000*1000 ns, which is 2 s and within int range, then clears
                // the flag.
                if (paused) {
                    LockSupport.parkNanos(2000 * 1000 * 1000);
                    synchronized (this) {
                        paused = false;
                    }
                }
                LinkedList<TraceEvent> next = null;
                try {
                    // Waits up to 1 s for a full batch before falling back to the partial one
                    // under lock.
                    next = pendingBatches.poll(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.toString();
                }
                if (next == null) {
                    lock.lock();
                    try {
                        //获取锁的时候确认一下
                        if (batch != null && batch.size() > 0) {
                            next = batch;
                            batch = Pools.pool.obtain();
                        }
                    } finally {
                        lock.unlock();
                    }
                    if (next != null) {
                        int size = next.size();
                    }
                }

                // Only non-empty lists reach here: queued batches hold events and the fallback
                // takes batch only when it has some.
                if (next != null) {
                    if (needsOpen) {
                        traceFile.getFile();
                        needsOpen = false;
                    }

                    int sizeA = pendingBatches.size();
                    if (sizeA > 0) {
                        int size = next.size();
                    }
                    for (TraceEvent event : next) {
                        sink.process(event);
                        aggregator.record(event.key);
                        if (config.recycle) {
                            event.finish();
                        }
                    }
                    boolean flush;
                    // Read after processing so requestFlush drains a sink that already holds this
                    // batch's events.
                    lock.lock();
                    try {
                        flush = flushRequested;
                        flushRequested = false;
                    } finally {
                        lock.unlock();
                    }
                    if (flush) {
                        requestFlush();
                    }
                    // Emptied before release so the pool hands out clean lists.
                    next.clear();
                    Pools.pool.release(next);
                }
            }
        }
    }
}
