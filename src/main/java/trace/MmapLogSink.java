/*
 * Sets up the sink for one process: it finds the newest .log file in the trace directory, appends
 * any data a previous run left in the process's .mmap file to that log, and then creates the
 * tracer on the same .mmap path. The tracer type is chosen by largeBuffer first, then
 * bufferedTracer, and its capacity is 512000 bytes with largeBuffer and 163840 otherwise. Events
 * reach the tracer only when its flag mask covers the event type; start launches background work
 * once, and listOldFiles reports trace files other than the current one.
 */
package trace;

import com.kwai.logger.KwaiLog;

import executor.ThreadFactoryHelper;
import sink.LogEvent;
import sink.LogSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Logs in memory then flushes to external storage
 */
public class MmapLogSink implements LogSink {
    public TracerConfig options;
    public TraceFile config;
    public MmapTracer cache;
    public boolean started;
    public File latestFile;

    public MmapLogSink(TracerConfig options, TraceFile config) {
        String processName = config.info.name;
        this.config = config;
        this.options = options;
        String filePath = buildPath(config.dirPath(), config.info.name);
        int capInBytes = options.largeBuffer ? 512000 : 163840;
        File parentDir = new File(config.dirPath());
        File lastFile = null;
        if (parentDir.exists() && parentDir.isDirectory()) {
            List<File> fileList = new ArrayList<File>();
            File[] logFiles = parentDir.listFiles();
            if (logFiles != null && logFiles.length != 0) {
                for (File file : logFiles) {
                    if (file.getName().endsWith(".log"))
                        fileList.add(file);
                }
                if (fileList.isEmpty() == false) {
                    // Sorting compares pathnames lexicographically, and the last file in that
                    // order is used as the newest log.
                    Collections.sort(fileList);
                    lastFile = fileList.get(fileList.size() - 1);
                }
            }
        }
        latestFile = lastFile;

        File prevFile = null;
        byte[] prevData = null;
        if (latestFile != null && latestFile.exists() && latestFile.canWrite()) {
            final String path = buildPath(config.dirPath(), config.info.name);
            int size = options.largeBuffer ? 512000 : 163840;

            // data left in the mmap file by the previous run is appended to the newest log file
            prevFile = new File(path);
            // Only a file of exactly the current buffer size is read, so switching largeBuffer
            // between runs skips recovery.
            if (prevFile.exists() && prevFile.length() == size) {
                long fileSize = prevFile.length();
                RandomAccessFile rw = null;
                try {
                    rw = new RandomAccessFile(prevFile, "rw");
                    FileChannel fc = rw.getChannel();
                    ByteBuffer mappedByteBuffer = fc.map(FileChannel.MapMode.READ_WRITE, 0, fileSize);
                    // The first 4 bytes hold the stored byte count; it is accepted only if
                    // positive and no more than the space after the header, e.g. 1 to 163836 for
                    // the small buffer. The data is read from offset 4 and the header is then
                    // zeroed so the same bytes are not appended again.
                    int prevDataSize = mappedByteBuffer.getInt();
                    if (prevDataSize <= fileSize - 4 && prevDataSize > 0) {
                        prevData = new byte[prevDataSize];
                        mappedByteBuffer.get(prevData, 0, prevDataSize);
                        mappedByteBuffer.clear();
                        mappedByteBuffer.putInt(0);
                    }
                } catch (IOException e) {
                    // the file is closed below
                } finally {
                    if (rw != null) {
                        try {
                            rw.close();
                        } catch (IOException ee) {

                        }
                    }
                }

                if (prevData != null) {
                    // Opened in append mode, so the recovered bytes go after the log's existing
                    // content.
                    try (FileOutputStream fos = new FileOutputStream(latestFile.getAbsolutePath(), true)) {
                        fos.write(prevData, 0, prevData.length);
                    } catch (IOException ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }

        if (options.largeBuffer) {
            cache = new DynamicTabsConfig(options, config, filePath, capInBytes);
        } else if (options.bufferedTracer) {
            cache = new BufferedMmapTracer(options, config, filePath, capInBytes);
        } else {
            cache = new MmapTracer(options, config, filePath, capInBytes);
        }
        // start runs here only when the logger's initialized flag is already set.
        if (KwaiLog.initialized)
            start();
    }

    public final String buildPath(String parent, String processName) {
        return androidx.fragment.app.n.appendAndBuild(new StringBuilder(parent), File.separator, processName, ".mmap");
    }


    /**
     * Synchronized together with the started flag, so the task is submitted at most once even when
     * start is called from several threads.
     */
    @Override
    public synchronized void start() {
        if (started) return;
        started = true;
        ThreadFactoryHelper.execute(new aegon.chrome.base.m_2(this, 5));
    }

    @Override
    public List<File> listOldFiles() {
        TraceFile traceFile = this.config;
        if (traceFile != null) {
            List<File> result = new ArrayList<File>();
            File parentDir = traceFile.dir;
            if (parentDir != null && parentDir.exists() && parentDir.isDirectory()) {
                File[] all = parentDir.listFiles();
                if (all != null) {
                    for (File one : all) {
                        String oneName = one.getAbsolutePath();
                        if (TraceFile.isTraceFile(oneName)) {
                            File currentFile = traceFile.currentFile;
                            // A trace file is listed only when a current file is known and its
                            // path differs from it; with no current file the list stays empty.
                            if (currentFile != null && !oneName.equals(currentFile.getAbsolutePath())) {
                                result.add(one);
                            }
                        }
                    }
                }
            }
            return result;
        }
        return Collections.emptyList();
    }

    @Override
    public void onEvent(LogEvent record) {
        // The record passes only when every bit of its type is set in flags, e.g. flags 0b0110
        // accepts type 0b0100 but rejects 0b0101.
        if (!options.disabled && (cache.flags & record.type) == record.type) {
            cache.dispatchEvent(record);
        }
    }

    @Override
    public void onEventWithResult(LogEvent record, TraceListener listener) {
        if (!options.disabled && (cache.flags & record.type) == record.type) {
            cache.dispatchEvent(record);
        }
        // The listener is set and a flush scheduled even when the record was filtered out or the
        // sink is disabled.
        cache.setListener(listener);
        cache.scheduleFlush();
    }

}
