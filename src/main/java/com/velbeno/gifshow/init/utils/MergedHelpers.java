package com.velbeno.gifshow.init.utils;

import android.content.Context;
import android.content.ContentResolver;
import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.image.producer.ThumbnailProducerFactory;
import com.velbeno.utility.TextUtils;
import coroutine.ExceptionFallback;
import io.reactivex.Observable;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.response.SharePanelResponse;
import okhttp3.Request;
import retrofit2.Invocation;
import checks.NullChecks;
import config.ConfigFlags;
import app.util7.PreferencesHolder;
import flags.ConfigValueSupplier;
import flags.FlagSource;
import flags.FlagSources;
import aegon.chrome.base.LogStringBuilder;
import encoder.EncodingContext;
import encoder.SymbolEncoder;
import kotlin.ExceptionsKt;
import fetch.ApisConfig;
import fetch.FetchOnSubscribe;
import fetch.FetchResponseMapper;
import fetch.FetchResultMapper;
import fetch.FetchTimeoutFallback;
import highlevel.EncodingRules;
import lifecycle.UntilEventTransformer;
import rx.lifecycle.ValuePredicate;
import listener.StateListener;
import abtest.DefaultPreferenceHelper;
import range.IntegerRange;
import schedulers.AppSchedulers;
import kotlin.coroutines.CoroutineContext;
import strings.StringConcat;
import app.thumbnail.VideoThumbnailProducer;

/**
 * The interface implementations and helpers that stood merged in NetworkUtils2 (split out of it):
 * each override is independent of the others, and the static helpers share no state with the
 * instances.
 */
public class MergedHelpers implements SymbolEncoder, ObjectConstructor, ConfigValueSupplier, StateListener, ThumbnailProducerFactory {

    public MergedHelpers() {}

    public static final MergedHelpers defaultInstance = new MergedHelpers();
    public static final MergedHelpers alternateInstance = new MergedHelpers();
    public static volatile Long sharedLong = null;
    public static NullChecks defaultSettings;
    public static StateListener sharedListener;

    @Override
    public Object construct() {
        // Every call returns a new, empty map, so callers never share one; Gson's LinkedTreeMap
        // iterates in insertion order.
        return new LinkedTreeMap<>();
    }

    @Override
    public Object getConfigValue() {
        // Reads the flag sources before the flag value is read.
        FlagSource flagSource = FlagSources.DEFAULT;
        return ConfigFlags.supplier.get().value();
    }

    public MergedHelpers(ConstructorConstructor constructorConstructor) {}

    // Packs up to four 6-bit values into up to three bytes.
    public static String encodeChunk(CharSequence sb, int i) {
        char second;
        char third;
        int length = sb.length() - i;
        if (length != 0) {
            // Only the first four chars from i are read, each expected in 0..63. For example,
            // values 1,2,3,4 pack to 270532, giving the bytes 4, 32, 196. One char yields one
            // byte, two yield two, three or more yield three.
            int packed = (sb.charAt(i) << 18) +
                    ((length >= 2 ? sb.charAt(i + 1) : (char) 0) << '\f') +
                    ((length >= 3 ? sb.charAt(i + 2) : (char) 0) << 6) +
                    (length >= 4 ? sb.charAt(i + 3) : (char) 0);
            char first = (char) ((packed >> 16) & 255);
            second = (char) ((packed >> 8) & 255);
            third = (char) (packed & 255);
            StringBuilder result = new StringBuilder(3);
            result.append(first);
            if (length >= 2) {
                result.append(second);
            }
            if (length >= 3) {
                result.append(third);
            }
            return result.toString();
        }
        // Throws when i equals the length, meaning nothing is left to pack.
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    /**
     * A null target or a null model gives false. A floating-window target follows a live
     * preference that defaults to true.
     */
    public static final boolean shouldShowRedDot(ShareModel shareModel, ShareTarget shareTarget) {
        if (shareTarget == null) {
            return false;
        }
        boolean isFloatingWindow = shareTarget.mPlatformId == com.torrotra.snaplaycoin.R.id.platform_id_floating_window;
        if (isFloatingWindow) {
            DefaultPreferenceHelper.keys.add("IsShowLivePlaySettingsRedDot");
            return DefaultPreferenceHelper.preferences.getBoolean("is_show_live_play_settings_red_dot", true);
        }
        TextUtils.equals(shareTarget.mPlatformName, "favorite_or_unfavorite");
        if (shareModel == null) {
            return false;
        }
        SharePanelResponse.SharePanelData sharePanelData = shareModel.panelData;
        boolean channelMatches = TextUtils.equals(sharePanelData != null ? sharePanelData.mShowRedDotChannel : null, shareTarget.mPlatformName);
        // For other targets, the panel's red-dot channel must equal the platform name, and that
        // platform's RED_DOT_CLICK flag must not be set.
        return !PreferencesHolder.preferences.getBoolean(StringConcat.concat(new StringBuilder(), shareTarget.mPlatformName, "RED_DOT_CLICK"), false) && channelMatches;
    }

    /**
     * Chars 32..63 are kept and 64..94 are shifted down to 0..30, so every value fits in 6 bits.
     * For example, '@' becomes 0 and 'A' becomes 1. Any other char is rejected.
     */
    @Override
    public void decodeData(EncodingContext context) {
        StringBuilder sb = new StringBuilder();
        while (context.hasMoreCharacters()) {
            int c = context.currentChar();
            if (c >= 32 && c <= 63) {
                sb.append((char) c);
            } else if (c < 64 || c > 94) {
                EncodingRules.illegalCharacter((char) c);
                throw null;
            } else {
                sb.append((char) (c - 64));
            }
            // Position advances only once the char is buffered.
            context.position++;
            // Each full group of four chars becomes three codewords. The mode is left as soon as
            // lookAhead no longer returns 4 at the new position.
            if (sb.length() >= 4) {
                context.codewords.append(encodeChunk(sb, 0));
                sb.delete(0, 4);
                if (EncodingRules.lookAhead(context.message, context.position, 4) != 4) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        // Append the unlatch character and write out what is left.
        sb.append('\u001f');
        int length = sb.length();
        try {
            if (length != 0) {
                // Only the unlatch char is buffered here. If the remaining input fits in at most
                // two free codewords, nothing is written.
                if (length == 1) {
                    context.updateSymbolInfo();
                    int available = context.symbolInfo.dataCapacity - context.codewordCount();
                    int remaining = context.remainingCharacters();
                    if (remaining > available) {
                        // Grows the symbol by one codeword when the remaining input does not fit.
                        context.updateSymbolInfoFor(context.codewordCount() + 1);
                        available = context.symbolInfo.dataCapacity - context.codewordCount();
                    }
                    if (remaining <= available && available <= 2) {
                        return;
                    }
                }
                boolean z = true;
                if (length > 4) {
                    // The loop flushes at four chars, so at most three chars plus the unlatch
                    // reach this point.
                    throw new IllegalStateException("Count must not exceed 4");
                }
                // Buffered data chars, not counting the unlatch.
                int count = length - 1;
                String encodeChunk = encodeChunk(sb, 0);
                if (context.hasMoreCharacters() || count > 2) {
                    z = false;
                }
                if (count <= 2) {
                    context.updateSymbolInfoFor(context.codewordCount() + count);
                    if (context.symbolInfo.dataCapacity - context.codewordCount() >= 3) {
                        context.updateSymbolInfoFor(context.codewordCount() + encodeChunk.length());
                        z = false;
                    }
                }
                // At the end of input, with at most two chars left and fewer than three free
                // codewords, the chunk is dropped. The position rewinds so those chars are encoded
                // again under the next encoding, and symbolInfo is cleared to be recomputed.
                if (z) {
                    context.symbolInfo = null;
                    context.position -= count;
                } else {
                    context.codewords.append(encodeChunk);
                }
            }
        } finally {
            // Resets the encoding on every exit, including the early return.
            context.newEncoding = 0;
        }
    }

    /**
     * Both arguments must be non-null. The messages call the observable "lifecycle".
     */
    public static UntilEventTransformer bindUntilEvent(Observable observable, Object event) {
        Objects.requireNonNull(observable, "lifecycle == null");
        Objects.requireNonNull(event, "event == null");
        return new UntilEventTransformer<>(observable.filter(new ValuePredicate(event)));
    }

    /**
     * Returns null when the request carries no RequestInvocation tag.
     */
    public static final Annotation getRequestAnnotation(Request request, Class annotationClass) {
        Invocation invocation = request.tag(Invocation.class);
        if (invocation != null) {
            return invocation.method().getAnnotation(annotationClass);
        } else {
            return null;
        }
    }

    /**
     * After 5 seconds without completion, the stream switches to FetchTimeoutFallback instead of
     * failing. subscribeOn moves the whole chain, including FetchOnSubscribe, to the background
     * scheduler.
     */
    public static Observable fetchWithTimeout(Context context, ApisConfig gifshowApisConfig) {
        return Observable.create(new FetchOnSubscribe(context, gifshowApisConfig))
                .timeout(5L, TimeUnit.SECONDS, new FetchTimeoutFallback(context))
                .flatMap(new FetchResultMapper())
                .flatMap(new FetchResponseMapper())
                .subscribeOn(AppSchedulers.background);
    }

    /**
     * The context's handler takes the exception when present; otherwise ExceptionFallback does. If
     * the handler throws something else, that is wrapped with the original added as suppressed. If
     * it rethrows the same exception, the original passes on unchanged.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            ExceptionFallback.handle(context, exception);
            return;
        }
        ExceptionFallback.handle(context, exception);
    }

    /**
     * to is exclusive, so (0, 5) gives 0..4. With to at Integer.MIN_VALUE, to - 1 would wrap to
     * MAX_VALUE, so EMPTY is returned instead.
     */
    public static final IntegerRange toExclusiveRange(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            IntegerRange companion = IntegerRange.Companion;
            return IntegerRange.EMPTY;
        }
        return new IntegerRange(from, to - 1);
    }

    @Override
    public LocalVideoThumbnailProducer createThumbnailProducer(Executor executor, ContentResolver contentResolver) {
        return new VideoThumbnailProducer(executor, contentResolver);
    }

    public static final long coerceInLong(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException(LogStringBuilder.appendWithSuffix(LogStringBuilder.start("Cannot coerce value to an empty range: maximum ", max, " is less than minimum "), String.valueOf(min), '.'));
    }

    /**
     * Both arrays are checked under the names "src" and "dest"; bounds errors come from arraycopy.
     */
    public static final void copyBytes(byte[] src, int srcPos, byte[] dst, int dstPos, int length) {
        NullChecks.checkParameter(src, "src");
        NullChecks.checkParameter(dst, "dest");
        System.arraycopy(src, srcPos, dst, dstPos, length);
    }
}
