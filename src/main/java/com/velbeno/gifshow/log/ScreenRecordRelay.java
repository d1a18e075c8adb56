package com.velbeno.gifshow.log;

import com.ralnetra.engine.record.IFrogInternalRecordListener;
import com.kwai.frog.game.combus.log.ZtGameLog;

import java.nio.ByteBuffer;

import com.kwai.frog.game.engine.adapter.engine.ScreenRecordListenerHolder;

/**
 * The canvas engine's screen-record callbacks, split out of MmapCache where the shrinker had
 * merged them: each is handed on to the game's screen record listener.
 */
public class ScreenRecordRelay implements IFrogInternalRecordListener {
  public static final ScreenRecordRelay INSTANCE = new ScreenRecordRelay();

  @Override
  public void AudioCallBack(byte[] data, int size, int sampleRate, int channels, int id, long timestamp) {
    // Screen-record callbacks forward to ScreenRecordListenerHolder.screenRecordListener and need it to be set.
    ScreenRecordListenerHolder.screenRecordListener.AudioUniqueIdCallBack(data, size, sampleRate, channels, id, timestamp);
  }

  @Override
  public void RecordScreenError(String message) {
    ZtGameLog.d("FrogScreenRecord", "RecordScreenError: " + message);
    ScreenRecordListenerHolder.screenRecordListener.RecordScreenError(message);
  }

  @Override
  public void recordAddAudioTrack(int trackId) {
    ZtGameLog.d("FrogScreenRecord", "recordAddAudioTrack: " + trackId);
    ScreenRecordListenerHolder.screenRecordListener.recordAddAudioTrack(trackId);
  }

  @Override
  public void recordRemoveAudioTrack(int trackId) {
    ZtGameLog.d("FrogScreenRecord", "recordRemoveAudioTrack: " + trackId);
    ScreenRecordListenerHolder.screenRecordListener.recordRemoveAudioTrack(trackId);
  }

  @Override
  public void VideoCallBack(ByteBuffer byteBuffer, int width, int height, int format, long timestamp) {
    ZtGameLog.d("FrogScreenRecord", "VideoCallBack: " + timestamp);
    ScreenRecordListenerHolder.screenRecordListener.VideoCallBackWithFrog(byteBuffer, width, height, format, timestamp);
  }
}
