/*
 * Holds the values read from a WAV format chunk, together with any bytes that follow its 16-byte
 * fixed part.
 */
package audio.wav;

public final class WavFormat {
  public final int audioFormat;
  
  /**
   * Bytes per sample block; WavSeekMap divides the data length by it and multiplies block indexes
   * by it.
   */
  public final int blockAlign;
  
  public final int bitsPerSample;
  
  public final int channelCount;
  
  public final byte[] data;
  
  public final int sampleRate;
  
  public WavFormat(int audioFormat, int channelCount, int sampleRate, int byteRate, int blockAlign, int bitsPerSample, byte[] data) {
    this.audioFormat = audioFormat;
    this.channelCount = channelCount;
    this.sampleRate = sampleRate;
    this.blockAlign = blockAlign;
    this.bitsPerSample = bitsPerSample;
    this.data = data;
  }
}
