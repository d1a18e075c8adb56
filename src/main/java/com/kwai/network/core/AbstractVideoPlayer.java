/*
 * Wraps a media player so that it resolves a playable source, times playback milestones, reports
 * them as custom analytics events and then forwards them to registered listeners. prepare()
 * records the start time and resolves the source into url and resolvedUrl. notifyPrepared() and
 * notifyFirstFrame() then measure elapsed time from that start and put the url in their events.
 * The notify methods and onError are public entry points for the concrete player's callbacks;
 * inside this class only prepare() calls onError. reset() clears the timer and every listener so
 * that a reused instance carries no stale callbacks.
 */
package com.kwai.network.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractVideoPlayer implements VideoPlayerService.Player {
    public final Context context;
    public MediaSourceInfo mediaSource;
    /**
     * When true, notifyPrepared() calls start() right after the prepared listener has run.
     */
    public boolean autoStart = false;

    public SeekListener onPreparedListener; // 类似于onPrepared
    public SeekListener onSeekCompleteListener;
    public DataSourceListener onBufferingUpdateListener;
    public SizeChangedListener onVideoSizeListener;
    public CompletionListener onCompletionListener;
    public InfoListener onErrorListener;
    public InfoListener onInfoListener;
    public BufferListener onFirstFrameListener;

    /**
     * Elapsed-realtime timestamp set by prepare(); zero means nothing is being timed, so the
     * milestone events report a duration of 0.
     */
    public long prepareStartTime = 0;
    public boolean prepared;
    public String resolvedUrl;
    public String url;

    public final void notifyPrepared() {
        AdLogger.debug("ks_ad_video_log", "notifyOnPrepared");
        long diff;
        // Example: prepare() at 10000 elapsed and the prepared callback at 10450 gives duration_ms
        // 450; with no earlier prepare(), or after reset(), the value is 0.
        if (prepareStartTime > 0) {
            diff = SystemClock.elapsedRealtime() - prepareStartTime;
        } else {
            diff = 0;
        }
        String url = this.url;
        int hashcode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("duration_ms", diff);
            params.put("hash_code", hashcode);
        } catch (JSONException e) {
            AdLogger.debug("ks_ad_video_log",
                new StringBuilder("媒体播放器埋点上报失败，e: ").append(e.getMessage()).toString());
        }
        AllianceSdk.logger.logCustomEvent("alliance_media_player_prepared", params);
        // The flag is set before the listener runs, so the listener, and start() under autoStart,
        // already see the player as prepared.
        prepared = true;
        if (onPreparedListener != null) {
            onPreparedListener.onSeekComplete(this);
        }
        if (autoStart) {
            start();
        }
    }

    public AbstractVideoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void prepare() {
        if (mediaSource == null) {
            String desc = "MediaSource is null";
            MediaJsonUtils.reportError(VideoErrorCode.PREPARE_ERROR.code, desc);
            onError(VideoErrorCode.PREPARE_ERROR.code, VideoErrorCode.PREPARE_ERROR.code);
            throw new IllegalStateException(desc);
        }
        prepareStartTime = SystemClock.elapsedRealtime();
        String resolvedSource;
        MediaSourceInfo mediaSourceInfo = mediaSource;
        // URL sources use their url field; every other type, MANIFEST included, starts from
        // content.
        if (mediaSourceInfo.type == MediaSourceInfo.SourceType.URL) {
            resolvedSource = mediaSourceInfo.url;
        } else {
            resolvedSource = mediaSourceInfo.content;
        }
        MediaSourceInfo info = mediaSource;
        if (info.type == MediaSourceInfo.SourceType.MANIFEST) {
            // A manifest is parsed into candidate URLs and only the first one is used; an empty
            // list leaves the source null, which then fails the emptiness check below.
            ArrayList<String> strings = (ArrayList) MediaJsonUtils.parseManifest(resolvedSource);
            if (!strings.isEmpty()) {
                resolvedSource = strings.get(0);
            } else {
                resolvedSource = null;
            }
        }
        String url = resolvedSource;
        int hashcode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("hash_code", hashcode);
        } catch (JSONException e) {
            AdLogger.debug("ks_ad_video_log",
                new StringBuilder("媒体播放器埋点上报失败，e: ").append(e.getMessage()).toString());
        }
        // The prepare event is logged even when the resolved source is empty and the method goes
        // on to throw.
        AllianceSdk.logger.logCustomEvent("alliance_media_player_prepare", params);
        if (!TextUtils.isEmpty(resolvedSource)) {
            // url and resolvedUrl both receive the same resolved string here.
            this.url = url;
            this.resolvedUrl = resolvedSource;
            return;
        }
        String desc2 = "MediaSource url is null";
        MediaJsonUtils.reportError(VideoErrorCode.PREPARE_ERROR.code, desc2);
        throw new IllegalStateException(desc2);
    }

    public void notifyFirstFrame() {
        AdLogger.debug("ks_ad_video_log", "notifyOnFirstFrame");
        long diff;
        if (this.prepareStartTime > 0) {
            diff = SystemClock.elapsedRealtime() - prepareStartTime;
        } else {
            diff = 0;
        }
        String url = this.url;
        int hashcode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("duration_ms", diff);
            params.put("hash_code", hashcode);
        } catch (JSONException e) {
            AdLogger.debug("ks_ad_video_log",
                new StringBuilder("媒体播放器埋点上报失败，e: ").append(e.getMessage()).toString());
        }
        AllianceSdk.logger.logCustomEvent("alliance_media_player_first_frame", params);

        if (onFirstFrameListener != null) {
            onFirstFrameListener.onBufferingStart();
        }
    }

    /**
     * Returns true only when an error listener is registered and its onInfo returns true; the
     * error report and the event are sent either way.
     */
    public boolean onError(int what, int extra) {
        String desc = "播放失败，what: " + what + ", extra: " + extra;
        MediaJsonUtils.reportError(VideoErrorCode.PLAY_ERROR.code, desc);
        String url = this.url;
        int hashcode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("error_code", what);
            params.put("error_message", "播放失败");
            params.put("hash_code", hashcode);
        } catch (JSONException e) {
            AdLogger.debug("ks_ad_video_log",
                new StringBuilder("媒体播放器埋点上报失败，e: ").append(e.getMessage()).toString());
        }
        AllianceSdk.logger.logCustomEvent("alliance_media_player_error", params);
        return onErrorListener != null && onErrorListener.onInfo(this, what, extra);
    }

    public void reset() {
        // Only the timing and the listeners are cleared; prepared, url, resolvedUrl, mediaSource
        // and autoStart keep their values.
        prepareStartTime = 0;
        onPreparedListener = null;
        onSeekCompleteListener = null;
        onVideoSizeListener = null;
        onBufferingUpdateListener = null;
        onCompletionListener = null;
        onInfoListener = null;
        onErrorListener = null;
        onFirstFrameListener = null;
    }
}
