/*
 * Static helpers that build log strings and write them to the game log, plus a MediaCodecSelector,
 * shared through INSTANCE, that passes decoder queries straight to MediaCodecUtil.
 */
package log.upload;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.List;

public final class ExceptionLogger implements MediaCodecSelector {
  public static final ExceptionLogger INSTANCE = new ExceptionLogger();
  
  /**
   * Returns the builder's whole contents, so any text already in the builder comes before the two
   * appended parts.
   */
  public static String appendPair(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }
  
  /**
   * The prefix is ObiwanLogManager's lazily computed process name, and ObiwanLogManager uses the
   * result as a directory path.
   */
  public static String appendProcessPrefix(StringBuilder builder, String suffix) {
    builder.append(ObiwanLogManager.getProcessName());
    builder.append(suffix);
    return builder.toString();
  }
  
  public static int combineHash(String value, int offset, int multiplier) {
    // A hash of 10 with offset 3 and multiplier 31 gives 403; large values wrap around in int
    // arithmetic.
    return (value.hashCode() + offset) * multiplier;
  }
  
  public static void logError(Throwable throwable, StringBuilder builder, String tag) {
    // The message is appended after whatever the caller already put in the builder.
    builder.append(throwable.getMessage());
    ZtGameLog.e(tag, builder.toString());
  }
  
  public static void logWarning(String first, String second, String third) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(first);
    stringBuilder.append(second);
    stringBuilder.append(third);
    com.facebook.internal.f_2.logWarning(stringBuilder.toString());
  }
  
  @Override
  public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
    return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
  }
}
