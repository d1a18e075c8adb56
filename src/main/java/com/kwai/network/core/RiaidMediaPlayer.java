/*
 * Adapts a VideoPlayerService.Player, taken from ServiceManager at construction, to
 * MediaPlayerApi. When the service is absent the wrapped player stays null and every call does
 * nothing, with getters returning 0 or false. Listener setters store adapters in PlayerImpl
 * fields. These adapters hand this wrapper, not the inner player, to the caller's listener, and
 * several of them require a specific listener class. setDataSource only records a source, so
 * prepare and start are separate calls. The completion adapter can seek and restart through this
 * wrapper on its own.
 */
package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.io.IOException;
import java.util.Objects;

public final class RiaidMediaPlayer implements MediaPlayerApi {

    /**
     * Null when the service was missing. Nothing in this class reassigns it after the constructor,
     * so that state lasts for the object's life.
     */
    public VideoPlayerService.Player player;

    public final VideoPlayerService playerService;

    @Override
    public void setOnBufferingUpdateListener(MediaPlayerApi.OnBufferingUpdateListener onBufferingUpdateListener) {
        VideoPlayerService.Player player = this.player;
        // The player must be a PlayerImpl or the cast fails. Each setter replaces the adapter
        // stored before, and with no player nothing is registered.
        if (player != null) {
            ((PlayerImpl) player).onBufferingUpdateListener = (updatedPlayer, percent) -> onBufferingUpdate(onBufferingUpdateListener, updatedPlayer, percent);
        }
    }

    @Override
    public void setOnCompletionListener(MediaPlayerApi.OnCompletionListener onCompletionListener) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            ((PlayerImpl) player).onCompletionListener = completedPlayer -> onCompletion(onCompletionListener, completedPlayer);
        }
    }

    @Override
    public void setOnErrorListener(MediaPlayerApi.OnErrorListener onErrorListener) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            ((PlayerImpl) player).onErrorListener = (failedPlayer, what, extra) -> onError(onErrorListener, failedPlayer, what, extra);
        }
    }

    @Override
    public void setOnInfoListener(MediaPlayerApi.OnInfoListener onInfoListener) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            ((PlayerImpl) player).onInfoListener = (infoPlayer, what, extra) -> onInfo(onInfoListener, infoPlayer, what, extra);
        }
    }

    @Override
    public void setOnPreparedListener(MediaPlayerApi.OnPreparedListener onPreparedListener) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            ((PlayerImpl) player).onPreparedListener = preparedPlayer -> onPrepared(onPreparedListener, preparedPlayer);
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayerApi.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            ((PlayerImpl) player).onVideoSizeListener = (resizedPlayer, width, height, sarNum, sarDen) -> onVideoSizeChanged(onVideoSizeChangedListener, resizedPlayer, width, height, sarNum, sarDen);
        }
    }

    @Override
    public void setOnSeekCompleteListener(MediaPlayerApi.OnSeekCompleteListener listener) {
        VideoPlayerService.Player player = this.player;
        // The inner player argument is ignored, and the listener receives this wrapper.
        if (player != null) {
            ((PlayerImpl) player).onSeekCompleteListener = seekedPlayer -> listener.onSeekComplete(this);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void seekTo(long position) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setDataSource(String url, String manifest) {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            try {
                // keeps the IOException handler below valid for the compiler
                if (false) {
                    throw (IOException) null;
                }
                MediaSourceInfo.Builder builder = new MediaSourceInfo.Builder();
                builder.url = url;
                builder.manifest = manifest;
                // A non-empty manifest selects MANIFEST even when a url is also set. So url "a"
                // with manifest "" or null gives URL, and url "a" with manifest "m" gives
                // MANIFEST.
                builder.type = !TextUtils.isEmpty(manifest) ? MediaSourceInfo.SourceType.MANIFEST : MediaSourceInfo.SourceType.URL;
                // The source is only stored on the PlayerImpl. This method starts no loading or
                // preparation.
                MediaSourceInfo mediaSource = new MediaSourceInfo(builder);
                ((PlayerImpl) player).mediaSource = mediaSource;
            } catch (IOException e) {
                // The error is logged under the RiaidMediaPlayerServiceImpl tag and not rethrown,
                // so the caller sees no failure.
                AdLogger.logThrowable(e);
                AdLogger.log("RiaidMediaPlayerServiceImpl", "setDataSource IOException, reason ".concat(String.valueOf(e)));
            }
        }
    }

    @Override
    public boolean isPlaying() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public int getCurrentPosition() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            // Returning 0 for a missing player cannot be told apart from a real position of zero.
            // The same holds for the other getters' 0 and false.
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void prepare() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.prepare();
        }
    }

    @Override
    public long getDuration() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            return player.getDuration();
        }
        return 0L;
    }

    @Override
    public int getVideoWidth() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0L;
    }

    @Override
    public void release() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void start() {
        VideoPlayerService.Player player = this.player;
        if (player != null) {
            player.start();
        }
    }

    public RiaidMediaPlayer(Context context) {
        // The context is used only to create the player. When the service lookup returns null,
        // only a log line records the failure.
        VideoPlayerService videoPlayerService = ServiceManager.get(VideoPlayerService.class);
        this.playerService = videoPlayerService;
        VideoPlayerService.Player player = null;
        if (videoPlayerService != null) {
            player = videoPlayerService.createPlayer(context);
        } else {
            AdLogger.log("RiaidMediaPlayerServiceImpl", "riaid media player init failed, media service is null");
        }
        this.player = player;
    }

    private void onBufferingUpdate(MediaPlayerApi.OnBufferingUpdateListener listener, VideoPlayerService.Player player, int percent) {
        // This only checks that the listener is a PlayerCompletion, so another listener class
        // throws ClassCastException on the first buffering update. The percent value is not
        // forwarded.
        Objects.requireNonNull((PlayerCompletion) listener);
    }

    private void onPrepared(MediaPlayerApi.OnPreparedListener listener, VideoPlayerService.Player player) {
        listener.onPrepared(this);
    }

    private boolean onError(MediaPlayerApi.OnErrorListener listener, VideoPlayerService.Player player, int what, int extra) {
        // The listener must be a DefaultCallback, and the player gets false back for every what
        // and extra pair.
        Objects.requireNonNull((DefaultCallback) listener);
        return false;
    }

    private boolean onInfo(MediaPlayerApi.OnInfoListener listener, VideoPlayerService.Player player, int what, int extra) {
        // The listener must be an ItemHolder, and every info event returns false to the player.
        Objects.requireNonNull((ItemHolder) listener);
        return false;
    }

    private void onVideoSizeChanged(MediaPlayerApi.OnVideoSizeChangedListener listener, VideoPlayerService.Player player, int width, int height, int sarNum, int sarDen) {
        // sarNum and sarDen are dropped, so only width and height reach the listener.
        listener.onVideoSizeChanged(this, width, height);
    }

    private void onCompletion(MediaPlayerApi.OnCompletionListener listener, VideoPlayerService.Player player) {
        // The listener must be a PlayerEventState, whose fields this method reads and updates
        // directly.
        PlayerEventState playerEventState = (PlayerEventState) listener;
        // This counter goes up once per completion, not per buffering event.
        playerEventState.bufferingCount++;
        MediaTypeListener mediaTypeListener = playerEventState.mediaTypeListener;
        // The media type listener is optional, and when set it gets 4 on every completion.
        if (mediaTypeListener != null) {
            mediaTypeListener.onMediaTypeChanged(4);
        }
        // plays again from the start when looping is requested
        if (playerEventState.restartOnEnd) {
            // The restart goes through this wrapper's own seekTo and start, so it follows the same
            // null-player checks as outside callers.
            seekTo(0L);
            start();
        }
    }
}
