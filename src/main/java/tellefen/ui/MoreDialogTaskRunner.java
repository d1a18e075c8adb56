/*
 * Runs a deferred action picked by type. Type 0 treats target as a TelleFenMoreDialog, forwards a
 * cancel to its listener and returns Unit.INSTANCE. Any other type treats target as a Bundle of
 * push fields and returns a PushMessageData. When content_type is "1", it Base64-decodes "pb",
 * gunzips the result if compress_type is "1", merges the bytes into a DynamicTabsConfig and builds
 * from that. Otherwise it copies the known parse keys into JSON and builds from the JSON string,
 * or returns null when server_key is absent.
 */
package tellefen.ui;

import android.os.Bundle;
import android.util.Pair;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenMoreDialog;
import com.velbeno.gifshow.zygote.push.data.PushMessageData;
import com.velbeno.gifshow.zygote.push.data.PushMessageDataBuilder;
import com.velbeno.gifshow.zygote.push.data.PushMessageDataKeys;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

import codec.Base64Codec;
import functions.LazySupplier;
import app.connection.Intrinsics;
import proto.ProtoEncoder;
import kotlin.Unit;
import proto.DynamicTabsConfig;

public final class MoreDialogTaskRunner implements LazySupplier {
    /**
     * The value 0 selects the dialog cancel action; any other value selects push payload parsing.
     */
    public final int type;
    public final Object target;

    public MoreDialogTaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // Set only on the compressed path. first tells whether the gunzip worked, and second
            // holds the bytes to use.
            Pair<Boolean, byte[]> decompressPair = null;
            switch (type) {
                case 0:
                    final TelleFenMoreDialog dialog = (TelleFenMoreDialog) target;
                    final TelleFenCloseAndMoreView.CloseAndMoreOnClickListener onClickListener = dialog.onClickListener;
                    if (onClickListener != null) {
                        onClickListener.onCancel();
                    }
                    return Unit.INSTANCE;
                default:
                    final Bundle bundle = (Bundle) target;
                    boolean isDirectPush = false;
                    // content_type must be present and equal to "1" to take the binary path; a
                    // missing key or any other value takes the JSON path.
                    if (bundle.containsKey("content_type")
                            && Intrinsics.areEqual(bundle.getString("content_type"), "1")) {
                        isDirectPush = true;
                    }
                    if (isDirectPush) {
                        // The binary path needs a pb entry. Without one, a RuntimeException is
                        // thrown, caught by the outer handler and rethrown.
                        if (!bundle.containsKey("pb")) {
                            throw new RuntimeException("Firebase消息pb为空");
                        }
                        final String pbStr = bundle.getString("pb");
                        final Charset charset = Base64Codec.CHARSET;
                        final Base64Codec.Decoder decoder = Base64Codec.Decoder.INSTANCE;
                        final byte[] src = pbStr.getBytes(Base64Codec.CHARSET);
                        final int srcLength = src.length;
                        // Base64 decoding of the payload
                        int len = srcLength;
                        // outLength predicts the decoded size: the length rounded up to a multiple
                        // of 4, times 3/4, minus the padding. Eight characters ending in "==" give
                        // (8+3)/4*3-2 = 4. Six unpadded characters give 9/4*3-2 = 4.
                        int outLength;
                        if (len == 0) {
                            outLength = 0;
                        } else {
                            int paddings = 2;
                            // A single character cannot form even one decoded byte, so a length of
                            // 1 is rejected.
                            if (len < 2) {
                                throw new IllegalArgumentException("Input byte[] should at least have 2 bytes for base64 bytes");
                            }
                            // The byte 61 is '='. Two trailing '=' keep paddings at 2, one gives 1
                            // and none gives 0.
                            if (src[srcLength - 1] == 61) {
                                if (src[srcLength - 2] != 61) {
                                    paddings = 1;
                                }
                            } else {
                                paddings = 0;
                            }
                            // For unpadded input, the characters missing to reach a multiple of 4
                            // count as padding; 7 characters give 4 - 3 = 1.
                            if (paddings == 0) {
                                int remainder = len & 3;
                                if (remainder != 0) {
                                    paddings = 4 - remainder;
                                }
                            }
                            len += 3;
                            outLength = len / 4 * 3 - paddings;
                        }
                        // The buffer is sized to the prediction and is trimmed later if the actual
                        // decoded count differs.
                        byte[] pb = new byte[outLength];
                        // A negative entry means the byte is not a data character. The value -2 is
                        // handled as padding, and any other negative value is rejected.
                        final int[] fromBase64 = Base64Codec.Decoder.FROM_BASE64;
                        int srcPos = 0;
                        // shiftTo is where the next 6-bit value lands in the 24-bit group held in
                        // bits: 18, 12, 6, then 0. After the fourth value it drops below 0 and
                        // three bytes are emitted.
                        int shiftTo = 18;
                        int bits = 0;
                        int destPos = 0;
                        int nextPos;
                        for (; srcPos < srcLength; srcPos = nextPos) {
                            nextPos = srcPos + 1;
                            // The & 0xff turns the signed byte into a table index from 0 to 255.
                            int value = fromBase64[src[srcPos] & 0xff];
                            if (value < 0) {
                                if (value != -2) {
                                    throw new IllegalArgumentException("Illegal base64 character "
                                            + Integer.toString(src[--nextPos], 16));
                                }
                                // A padding value ends decoding by breaking out of the for loop,
                                // except in the cases that fall through to the throw below. Those
                                // cases are padding at the start of a group (shiftTo 18), and at
                                // shiftTo 6 an '=' that is the last byte or is not followed by a
                                // second '='. At shiftTo 6, srcPos moves past both '=' characters;
                                // otherwise it moves past the one just read.
                                padding: {
                                    if (shiftTo == 6) {
                                        if (nextPos == srcLength) {
                                            break padding;
                                        }
                                        srcPos = nextPos + 1;
                                        if (src[nextPos] != 61) {
                                            break padding;
                                        }
                                    } else {
                                        srcPos = nextPos;
                                    }
                                    if (shiftTo != 18) {
                                        break;
                                    }
                                }
                                throw new IllegalArgumentException("Input byte array has wrong 4-byte ending unit");
                            }
                            // Each value is ORed into its slot, so values 1, 2, 3 and 4 build bits
                            // = 1<<18 | 2<<12 | 3<<6 | 4.
                            bits = value << shiftTo | bits;
                            shiftTo -= 6;
                            if (shiftTo < 0) {
                                // The three output bytes come from bits >> 16, bits >> 8 and the
                                // low byte, high first; each (byte) cast keeps only the low 8
                                // bits.
                                pb[destPos++] = (byte) (bits >> 16);
                                pb[destPos++] = (byte) (bits >> 8);
                                pb[destPos++] = (byte) bits;
                                shiftTo = 18;
                                bits = 0;
                            }
                        }
                        int decodedLength;
                        // The leftover values decide the tail. shiftTo 6 means two values (12
                        // bits) give one byte, and shiftTo 0 means three values (18 bits) give two
                        // bytes. shiftTo 12 means one value (6 bits), which is too few for any
                        // byte, and shiftTo 18 means the input ended on a full group.
                        if (shiftTo == 6) {
                            // The +1 accounts for the byte written at destPos, since destPos
                            // itself is not advanced here.
                            decodedLength = destPos + 1;
                            pb[destPos] = (byte) (bits >> 16);
                        } else {
                            if (shiftTo == 0) {
                                pb[destPos++] = (byte) (bits >> 16);
                                pb[destPos++] = (byte) (bits >> 8);
                            } else if (shiftTo == 12) {
                                throw new IllegalArgumentException("Last unit does not have enough valid bits");
                            }
                            decodedLength = destPos;
                        }
                        // Characters left after a padding break, such as data after '=', are
                        // rejected.
                        if (srcPos < srcLength) {
                            throw new IllegalArgumentException("Input byte array has incorrect ending byte at " + srcPos);
                        }
                        // A copy is made only when the real count differs from the prediction;
                        // otherwise the original array is kept.
                        if (decodedLength != outLength) {
                            pb = Arrays.copyOf(pb, decodedLength);
                        }
                        // compress_type must equal "1" for the bytes to be gunzipped; otherwise
                        // the decoded bytes are used as they are.
                        boolean compress = false;
                        if (bundle.containsKey("compress_type")
                                && Intrinsics.areEqual(bundle.getString("compress_type"), "1")) {
                            compress = true;
                        }
                        if (compress) {
                            // An empty payload is not gunzipped and is marked as failed, which
                            // makes the check below throw.
                            if (pb != null && pb.length != 0) {
                                try {
                                    ByteArrayInputStream input = new ByteArrayInputStream(pb);
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    GZIPInputStream gzipInput = new GZIPInputStream(input);
                                    // The gzip stream is read in 256-byte chunks until read
                                    // returns a negative value at the end of the stream.
                                    byte[] buffer = new byte[256];
                                    while (true) {
                                        int read = gzipInput.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    decompressPair = new Pair<>(Boolean.TRUE, output.toByteArray());
                                } catch (Throwable e) {
                                    // The error message is assembled but not used.
                                    String message = e.getMessage();
                                    StringBuilder builder = new StringBuilder();
                                    builder.append('[');
                                    builder.append("GzipUtil");
                                    builder.append('-');
                                    builder.append("uncompress");
                                    if (message != null && message.length() != 0) {
                                        builder.append("][");
                                        builder.append(message);
                                    }
                                    builder.append(']');
                                    // On any gzip error, the raw bytes are kept but marked as
                                    // failed.
                                    decompressPair = new Pair<>(Boolean.FALSE, pb);
                                }
                            } else {
                                decompressPair = new Pair<>(Boolean.FALSE, pb);
                            }
                            // A failed gunzip, including an empty pb, aborts with a
                            // RuntimeException instead of parsing compressed bytes.
                            if (!decompressPair.first) {
                                throw new RuntimeException("Firebase消息pb解压失败");
                            }
                            pb = decompressPair.second;
                        }
                        // The decoded, and if needed decompressed, bytes are merged into a new
                        // push payload.
                        final DynamicTabsConfig statPackage = ProtoEncoder.mergeFrom(new DynamicTabsConfig(), pb);
                        // The builder's result is returned directly as this method's value.
                        return PushMessageDataBuilder.INSTANCE.build(statPackage);
                    } else {
                        PushMessageData pushMessageData = null;
                        // Without server_key, the JSON path returns null instead of throwing.
                        if (bundle.containsKey("server_key")) {
                            final JSONObject jsonObject = new JSONObject();
                            final Set<String> keys = PushMessageDataKeys.INSTANCE.getParseKeysSet();
                            // Only keys from getParseKeysSet that the bundle actually holds are
                            // copied, and each value goes in as Bundle.get returns it.
                            for (String str : keys) {
                                if (bundle.containsKey(str)) {
                                    jsonObject.put(str, bundle.get(str));
                                }
                            }
                            pushMessageData = PushMessageDataBuilder.INSTANCE.build(jsonObject.toString());
                        }
                        return pushMessageData;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable from either branch, including a JSONException from put, leaves through
            // rethrow with its original type. Because rethrow itself throws, this throw statement
            // is never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
