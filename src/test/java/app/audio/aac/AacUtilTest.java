package app.audio.aac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.media3.common.ParserException;

import org.junit.Test;

/**
 * An AAC AudioSpecificConfig parses into its sample rate and channel count; indexes that the
 * tables mark reserved are refused.
 */
public class AacUtilTest {

  @Test
  public void lowComplexityStereoAndExplicitRate() throws Exception {
    // object type 2 (LC), frequency index 4 (44100), channel config 2
    AacUtil.AudioConfig config = AacUtil.parseAudioSpecificConfig(new byte[] {0x12, 0x10});
    assertEquals(44100, config.sampleRate);
    assertEquals(2, config.channelCount);

    // frequency index 15: the rate follows in 24 bits (22050), channel config 1
    AacUtil.AudioConfig explicit =
        AacUtil.parseAudioSpecificConfig(new byte[] {0x17, (byte) 0x80, 0x2B, 0x11, 0x08});
    assertEquals(22050, explicit.sampleRate);
    assertEquals(1, explicit.channelCount);
  }

  @Test
  public void reservedIndexesAreRefused() {
    // frequency index 13 is reserved
    assertThrows(ParserException.class, () -> AacUtil.parseAudioSpecificConfig(new byte[] {0x16, (byte) 0x90}));
    // channel config 8 is reserved
    assertThrows(ParserException.class, () -> AacUtil.parseAudioSpecificConfig(new byte[] {0x12, 0x40}));
  }
}
