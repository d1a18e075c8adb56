/*
 * Media3 decoder contract over subtitle buffers, plus a playback-position setter.
 */
package subtitle;

import androidx.media3.decoder.Decoder;
import androidx.media3.extractor.text.SubtitleDecoderException;

public interface SubtitleDecoderInterface extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {
    void setPositionUs(long positionUs);
}
