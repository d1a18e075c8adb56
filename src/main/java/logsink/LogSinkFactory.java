package logsink;

import android.content.Context;

import com.kwai.logger.KwaiLog;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes and keeps one file sink per logger name, under the app's files dir in "obiwan/<name>".
 */
public final class LogSinkFactory {
    public static final Map<String, LogSink> sinks = new ConcurrentHashMap<>();

    private LogSinkFactory() {
    }

    /**
     * The logger's sink, made on first call; null while the logger has no application context yet.
     */
    public static LogSink create(String name) {
        LogSink sink = sinks.get(name);
        if (sink != null) {
            return sink;
        }
        Context context = KwaiLog.appContext != null ? KwaiLog.appContext : KwaiLog.b;
        if (context == null) {
            return null;
        }
        sink = new LogSink(name, new File(context.getFilesDir(), "obiwan/" + name));
        LogSink existing = ((ConcurrentHashMap<String, LogSink>) sinks).putIfAbsent(name, sink);
        return existing != null ? existing : sink;
    }

    public static LogSink get(String name) {
        return sinks.get(name);
    }
}
