package com.kwai.frog.game.engine.adapter.engine;

import java.nio.ByteBuffer;

/**
 * Receives capture, recording and error data once registered through
 * KwaiGameScreenRecord.setListener.
 */
public interface IScreenRecordListener {
    /**
     * 截屏回调
     * @param data
     * @param width
     * @param height
     * @param ts
     */
     void CaptureScreenCallBack(final int[] data, final int width,
                                            final int height, final int ts);

    /**
     * 音频数据回包
     * @param data
     * @param size
     * @param channel
     * @param sampleRate
     * @param id
     */
     void AudioCallBack(byte[] data, int size, int channel, int sampleRate, long id);

    /**
     * 视频数据回包
     * @param buffer
     * @param width
     * @param height
     */
     void VideoCallBack(ByteBuffer buffer, int width, int height, final int ts, long id);


    /**
     * Frog回调给Java层的数据
     * @param buffer
     * @param width
     * @param height
     * @param rotation
     * @param ts
     */
     void VideoCallBackWithFrog(ByteBuffer buffer, int width, int height, int rotation, long ts);

    /**
     *  GameEngine回调给Java层的数据
     * @param data
     * @param size
     * @param channel
     * @param sampleRate
     * @param trackId
     * @param id
     */
     void AudioUniqueIdCallBack (byte[] data, int size, int channel, int sampleRate, int trackId, long id);

     /**
      * Takes the same kind of trackId as recordAddAudioTrack.
      */
     void recordRemoveAudioTrack(int trackId);

     void recordAddAudioTrack(int trackId);

    /**
     * 录屏错误回调
     * @param error
     */
     void RecordScreenError(String error);
  }
