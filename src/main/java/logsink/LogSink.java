package logsink;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import logmodel.LogEvent;
import trace.TraceListener;

/**
 * One logger's file sink: events are appended as text lines to "<start millis>.log" in the logger's
 * directory, which the log retrieval lists and uploads.
 */
public class LogSink {
    public final String tag;
    public final File dir;
    private File mCurrentFile;
    private Writer mWriter;
    private volatile boolean mLaunchFinished;

    public LogSink(String tag, File dir) {
        this.tag = tag;
        this.dir = dir;
    }

    public synchronized void write(LogEvent event) {
        try {
            if (mWriter == null) {
                dir.mkdirs();
                mCurrentFile = new File(dir, event.timestamp + ".log");
                mWriter = new FileWriter(mCurrentFile, true);
            }
            mWriter.write(event.toString());
            mWriter.write('\n');
            // During the launch lines stay buffered; afterwards each one reaches the file at once.
            if (mLaunchFinished) {
                mWriter.flush();
            }
        } catch (IOException e) {
            mWriter = null;
        }
    }

    public synchronized void onLaunchFinish() {
        mLaunchFinished = true;
        flushWriter();
    }

    /**
     * Writes the marker event, puts everything written so far into the file, then tells the listener.
     */
    public void flush(LogEvent marker, TraceListener listener) {
        synchronized (this) {
            write(marker);
            flushWriter();
        }
        if (listener != null) {
            listener.onFlush();
        }
    }

    /**
     * The logger's log files.
     */
    public List<File> listFiles() {
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles();
        if (all != null) {
            for (File file : all) {
                if (file.getName().endsWith(".log")) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    private void flushWriter() {
        if (mWriter != null) {
            try {
                mWriter.flush();
            } catch (IOException e) {
                mWriter = null;
            }
        }
    }
}
