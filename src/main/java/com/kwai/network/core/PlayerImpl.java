package com.kwai.network.core;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The SDK's video player on a media3 ExoPlayer: prepare plays the source's resolved url, and the
 * player's events reach the listeners AbstractVideoPlayer holds.
 */
public class PlayerImpl extends AbstractVideoPlayer implements Player.Listener {
    public final ExoPlayer exoPlayer;
    private boolean buffering;

    public PlayerImpl(Context context, ExoPlayer exoPlayer) {
        super(context);
        this.exoPlayer = exoPlayer;
        exoPlayer.addListener(this);
    }

    @Override
    public void prepare() {
        // Validates the source and resolves its url, or reports and throws.
        super.prepare();
        prepared = false;
        exoPlayer.setMediaItem(MediaItem.fromUri(resolvedUrl));
        exoPlayer.prepare();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        boolean nowBuffering = state == Player.STATE_BUFFERING;
        // Buffering once prepared is told as the framework player's MEDIA_INFO_BUFFERING_START
        // and _END.
        if (prepared && nowBuffering != buffering && onInfoListener != null) {
            onInfoListener.onInfo(this, nowBuffering ? 701 : 702, 0);
        }
        buffering = nowBuffering;
        if (state == Player.STATE_READY && !prepared) {
            notifyPrepared();
        }
        if (state == Player.STATE_ENDED && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, exoPlayer.getBufferedPercentage());
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK && onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (onVideoSizeListener != null) {
            onVideoSizeListener.onVideoSizeChanged(this, videoSize.width, videoSize.height,
                    Math.round(videoSize.pixelWidthHeightRatio * 1000), 1000);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        notifyFirstFrame();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        onError(VideoErrorCode.PLAY_ERROR.code, error.errorCode);
    }

    @Override
    public void setVolume(float left, float right) {
        // ExoPlayer has one volume for both channels.
        exoPlayer.setVolume((left + right) / 2);
    }

    @Override
    public void setSurface(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void seekTo(long msec) {
        exoPlayer.seekTo(msec);
    }

    @Override
    public void start() {
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void release() {
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

    @Override
    public int getVideoWidth() {
        return exoPlayer.getVideoSize().width;
    }

    @Override
    public int getCurrentPosition() {
        return (int) exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public long getBufferedPosition() {
        return exoPlayer.getBufferedPosition();
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }
}
