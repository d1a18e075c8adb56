package subtitle;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Each instance gets two input and two output buffer slots. Subclasses supply the actual parsing
 * through decodeSubtitle.
 */
public abstract class SubtitleDecoder extends l1.f_2<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoderInterface {

    public abstract Subtitle decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    /**
     * The position is ignored by default.
     */
    @Override
    public void setPositionUs(long timeUs) {
    }

    public SubtitleDecoder(String name) {
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        h1.a_2.d(this.g == this.e.length);
        DecoderInputBuffer[] inputBuffers = this.e;
        for (DecoderInputBuffer inputBuffer : inputBuffers) {
            inputBuffer.r(1024);
        }
    }

    @Override
    public SubtitleDecoderException e(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            // Only the first limit() bytes of the backing array are decoded. A null data buffer
            // throws NullPointerException.
            ByteBuffer inputData = inputBuffer.d;
            Objects.requireNonNull(inputData);
            outputBuffer.setContent(inputBuffer.f, decodeSubtitle(inputData.array(), inputData.limit(), reset), inputBuffer.subsampleOffsetUs);
            // clear the highest flag bit
            outputBuffer.b &= Integer.MAX_VALUE;
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }
}
