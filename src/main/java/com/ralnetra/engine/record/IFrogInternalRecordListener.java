// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): told of the screen recorder's frames, audio tracks and errors.
package com.ralnetra.engine.record;

import java.nio.ByteBuffer;

/**
 * The screen recorder's output: frames, audio, audio tracks and errors.
 */
public interface IFrogInternalRecordListener {
    void AudioCallBack(byte[] data, int size, int sampleRate, int channels, int id, long timestamp);

    void VideoCallBack(ByteBuffer byteBuffer, int width, int height, int format, long timestamp);

    void RecordScreenError(String message);

    void recordAddAudioTrack(int trackId);

    void recordRemoveAudioTrack(int trackId);
}
