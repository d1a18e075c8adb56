// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the surface a game draws on; the stand-in draws nothing on it.
package com.ralnetra.engine.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.ralnetra.engine.FrogCanvasHandler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A game's surface, with the id the screen recorder knows it by and the time it has been shown.
 */
public class FrogSurfaceView extends SurfaceView {
    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final String mUniqueId = "frog_surface_" + sNextId.getAndIncrement();
    private final FrogCanvasHandler mHandler;
    private long mShownAt;

    public FrogSurfaceView(Context context, FrogCanvasHandler handler) {
        super(context);
        mHandler = handler;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    /** Milliseconds since the surface was shown, 0 before. */
    public long getPlayDuration() {
        return mShownAt == 0 ? 0 : SystemClock.elapsedRealtime() - mShownAt;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mShownAt == 0) {
            mShownAt = SystemClock.elapsedRealtime();
            post(mHandler::onSurfaceShown);
        }
    }
}
