// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the render core of a started game; it draws nothing, so it counts no draw calls.
package com.ralnetra.engine.view;

import android.content.Context;
import android.os.Debug;

import com.ralnetra.engine.FrogCommonListener;

import java.util.HashMap;

/**
 * A started game's render core as the engine's monitors see it: its surface, its draw-call
 * statistics since they were last read, the memory at launch, and where its reports go (the
 * host's listener).
 */
public class FrogRender {
    private final Context mContext;
    private final FrogSurfaceView mSurfaceView;
    private final FrogCommonListener mListener;
    private final int mLaunchPss;
    private volatile boolean mDrawCallFlag;
    private int mFrames;

    public FrogRender(Context context, FrogSurfaceView surfaceView, FrogCommonListener listener) {
        mContext = context;
        mSurfaceView = surfaceView;
        mListener = listener;
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        mLaunchPss = memoryInfo.getTotalPss();
    }

    public Context getContext() {
        return mContext;
    }

    public FrogSurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /** PSS in KB when the game was started. */
    public int getLaunchPss() {
        return mLaunchPss;
    }

    /** Counting draw calls is on while the frame rate is monitored. */
    public void setDrawCallFlag(boolean on) {
        mDrawCallFlag = on;
    }

    /** Counts a drawn frame while counting is on. */
    public synchronized void onDrawFrame() {
        if (mDrawCallFlag) {
            mFrames++;
        }
    }

    /**
     * Draw calls, points and triangles per frame (average, maximum each) and the frames drawn
     * since the last read; the stand-in issues no draw calls.
     */
    public synchronized float[] getDrawCall() {
        float[] stats = new float[7];
        stats[6] = mFrames;
        mFrames = 0;
        return stats;
    }

    public void report(String key, HashMap<String, Object> params) {
        if (mListener != null) {
            mListener.onReportPerformanceWithKey(key, params);
        }
    }
}
