/*
 * Base for subtitle decoders on media3's SimpleDecoder: subclasses only turn a byte array into a
 * Subtitle, and decode wraps that result in the output buffer with its timing. Decoding failures
 * are returned, not thrown, as SimpleDecoder expects, and setPositionUs does nothing.
 */
package subtitle;

import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class SubtitleDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoderInterface {

    public abstract Subtitle decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    @Override
    public void setPositionUs(long timeUs) {
    }

    public SubtitleDecoder(String name) {
        // Two input and two output buffers are pooled, and input buffers start at 1024 bytes.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        setInitialInputBufferSize(1024);
    }

    /**
     * Open to the package, so the pooled output buffers can hand themselves back.
     */
    @Override
    protected void releaseOutputBuffer(SubtitleOutputBuffer buffer) {
        super.releaseOutputBuffer(buffer);
    }

    @Override
    public SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer inputData = inputBuffer.data;
            Objects.requireNonNull(inputData);
            // Only the first limit() bytes of the backing array are valid, so the length is passed
            // along; array() needs an array-backed buffer.
            outputBuffer.setContent(inputBuffer.timeUs, decodeSubtitle(inputData.array(), inputData.limit(), reset), inputBuffer.subsampleOffsetUs);
            // clear the highest flag bit
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }
}
