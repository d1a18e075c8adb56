package com.kwai.network.core;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import drm.ErrorLogger;

/**
 * The SDK's player service: each player is a media3 ExoPlayer whose DRM sessions come from the
 * app's media DRM provider, with licenses fetched from the url a stream names.
 */
public class VideoPlayerServiceImpl implements VideoPlayerService {
    @Override
    public Player createPlayer(Context context) {
        // One session manager a player: a manager serves one playback thread.
        DrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, ErrorLogger.DRM_FACTORY)
                .build(new HttpMediaDrmCallback(null, new DefaultHttpDataSource.Factory()));
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(context)
                .setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
        return new PlayerImpl(context, new ExoPlayer.Builder(context).setMediaSourceFactory(sourceFactory).build());
    }
}
