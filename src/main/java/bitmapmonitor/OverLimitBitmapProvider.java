package bitmapmonitor;

import java.util.ArrayList;
import java.util.List;

import app.runtime.IpcLogSink;

/**
 * Hands the crash sink the bitmaps that went over the size limit, one description each, e.g.
 * "[1080x1920 ARGB_8888 8294400B]". The list is empty while nothing was over the limit.
 */
public final class OverLimitBitmapProvider implements IpcLogSink.Provider<String> {
    public static final OverLimitBitmapProvider INSTANCE = new OverLimitBitmapProvider();

    private final List<String> mOverLimitBitmaps = new ArrayList<>();

    private OverLimitBitmapProvider() {
    }

    @Override
    public synchronized String get() {
        return mOverLimitBitmaps.toString();
    }
}
