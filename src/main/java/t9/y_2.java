/*
 * Gathers static helpers and a singleton INSTANCE that implements PatchInstaller and
 * ValueSupplier. Most null-check helpers build an exception and pass it through trimStackTrace so
 * the trace starts after the last frame from this class. Other members compute MD5 hex strings,
 * compare boxed values, subscribe a startup fetch, and hand dex or archive installation to
 * ModuleArgs.
 */
package t9;

import android.app.Application;
import android.os.Looper;

import app.config.ConfigSupplier;
import app.config.ConfigValues;
import app.device.DeviceInfo2;
import app.dex.ModuleArgs;
import app.install.PatchInstaller;
import app.sdk.params.CommonParamsAdapter;
import app.startup.StartupSubscription;
import app.storage3.BaseStatReporter;
import app.supply.ValueSource;
import app.supply.ValueSources;
import app.supply.ValueSupplier;
import app.text.MessageFormatter;
import app.util6.PatternConstants;
import app.util6.StringUtils2;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.init.utils.MergedHelpers;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.webview.yoda.LogStringBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Set;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

import net.jalrenix.RequestParamsBuilder;

public class y_2 implements PatchInstaller, ValueSupplier {
    public static final int[] attrsB;
    public static final y_2 INSTANCE;
    public static final int[] attrsD;
    public static final int[] attrsE;

    static {
        attrsB = new int[]{R.attr.gl, R.attr.ju, R.attr.ac1};
        INSTANCE = new y_2();
        attrsD = new int[]{R.attr.a3d};
        attrsE = new int[]{R.attr.o9};
    }

    public final static za0.c_2 getEventBus() {
        za0.c_2 dispatcher = za0.c_2.b();
        return dispatcher;
    }


    public static void unsupportedReifiedCall() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwNullPointerException() {
        KotlinNullPointerException exception = new KotlinNullPointerException();
        y_2.trimStackTrace(exception, y_2.class.getName());
        throw exception;
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper(); //是否是主线程
    }

    public void subscribeToUpdates() {
        Application application = DeviceInfo2.getApplication();
        Disposable sDisposable = StartupSubscription.disposable;

        if (sDisposable == null || sDisposable.isDisposed()) {
            // A new fetch starts only if there is no stored subscription or the old one is
            // disposed, so repeat calls while one is live do nothing; both results and errors go
            // to empty consumers.
            StartupSubscription.disposable = MergedHelpers.fetchWithTimeout(application, new BaseStatReporter())
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }


    @Override
    public Object get() {
        ValueSource source = ValueSources.source;
        // Returns value() of whatever the shared ConfigSupplier delegate currently supplies; a
        // ClassCastException follows if it is not a ConfigValues.
        return ((ConfigValues) ConfigSupplier.instance.delegate.get()).value();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            y_2.trimStackTrace(exception, y_2.class.getName());
            throw exception;
        }
    }

    public static String parameterNullMessage(String paramName) {
        // Index 4 counts a fixed number of frames up from this call, so the method named in the
        // message depends on being reached at the same depth as through the throw helpers below.
        StackTraceElement np = Thread.currentThread().getStackTrace()[4];
        return LogStringBuilder.create("Parameter specified as non-null is null: method ",
                np.getClassName(), ".", np.getMethodName(), ", parameter ").append(paramName).toString();
    }

    /**
     * Gives upper-case hex MD5 of the file's bytes, read in 4096-byte blocks; gives null if the
     * file is missing or any exception occurs while reading or hashing.
     */
    public static String fileMd5(File file) {
        if (file.exists()) {
            FileInputStream in = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                while (true) {
                    int len = in.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    md.update(buffer, 0, len);
                }

                // The stream is closed before the digest on success, and the catch closes it only
                // on the failure path.
                ModuleArgs.closeQuietly(in);
                byte[] bytes = md.digest();
                StringBuilder builder = new StringBuilder();
                for (int i = 0, len = bytes.length; i < len; ++i) {
                    // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded
                    // pair: byte 0x0A gives 10+256=266, "10a", then "0a".
                    builder.append(Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1));
                }

                return builder.toString().toUpperCase();
            } catch (Exception e) {
                if (in != null) {
                    ModuleArgs.closeQuietly(in);
                }
                return null;
            }
        }

        return null;
    }

    public static String md5Hex(String value) {
        // Null input, or MD5 being unavailable, returns the input unchanged.
        String ret = value;
        if (value != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                int marker = PatternConstants.marker;
                byte[] bytes;
                try {
                    bytes = value.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    bytes = value.getBytes();
                }
                md.update(bytes);
                BigInteger md5Value = new BigInteger(1, md.digest());
                // The BigInteger is built as a positive number from the digest, and %032X pads it
                // to 32 digits so leading zero bytes survive; the result is lower case, unlike
                // fileMd5.
                ret = String.format("%1$032X", md5Value).toLowerCase();
            } catch (NoSuchAlgorithmException e2) {
            }
        }

        return ret;
    }

    public final static void registerEventBus(Object subscriber) {
        // k runs only when f returns false for the subscriber, and unregisterEventBus calls m only
        // when f returns true, so each call does nothing in the opposite case.
        if (za0.c_2.b().f(subscriber)) {
            ;
        } else {
            za0.c_2.b().k(subscriber);
        }
    }

    public static void throwLateinit(String propertyName) {
        String message = aegon.chrome.base.ConcatHelper.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        y_2.trimStackTrace(exception, y_2.class.getName());
        throw exception;
    }

    public final static void unregisterEventBus(Object subscriber) {
        if (za0.c_2.b().f(subscriber)) {
            za0.c_2.b().m(subscriber);
        }
    }

    public RequestParamsBuilder createParser(CommonParamsAdapter extractor) {
        throwIllegalArgumentIfNull(extractor, "extractor");
        return new RequestParamsBuilder(extractor);
    }

    public static boolean floatEquals(Float first, Float second) {
        // Two nulls are equal and one null is unequal; otherwise primitive == is used, so NaN
        // never equals NaN and 0.0f equals -0.0f.
        return (first == null) ? (second == null) ? true : false : (second == null) ? false : (first.floatValue() == second.floatValue()) ? true : false;
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Null equals only null; otherwise the result comes from first.equals(second).
        return (first == null) ? second != null ? false : true : (first.equals(second)) ? true : false;
    }

    public static void throwIllegalStateIfNull(Object value, String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(aegon.chrome.base.o_2.concat(name, " must not be null"));
            y_2.trimStackTrace(exception, y_2.class.getName());
            throw exception;
        }
    }

    public static void throwNullPointerWithMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            y_2.trimStackTrace(exception, y_2.class.getName());
            throw exception;
        }
    }

    public static void throwNullPointerWithPrefix(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(aegon.chrome.base.o_2.concat(name, " must not be null"));
            y_2.trimStackTrace(exception, y_2.class.getName());
            throw exception;
        }
    }

    public static void throwNullPointerIfNull(Object value, String paramName) {
        if (value == null) {
            // The message names the calling method and paramName through parameterNullMessage, so
            // it depends on the frame-depth rule there.
            NullPointerException exception = new NullPointerException(y_2.parameterNullMessage(paramName));
            y_2.trimStackTrace(exception, y_2.class.getName());
            throw exception;
        }
    }

    public static void throwIllegalArgumentIfNull(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(y_2.parameterNullMessage(paramName));
            y_2.trimStackTrace(exception, y_2.class.getName());
            throw exception;
        }
    }

    public static boolean checkFileMd5(String expectedMd5, File file) {
        // Gives false for an empty expected hash, a null or missing file, or any exception;
        // lower-casing both sides makes the match case-insensitive.
        if (StringUtils2.isEmpty(expectedMd5)) {
            return false;
        } else if (file != null && file.exists()) {
            try {
                return StringUtils2.contentEquals(y_2.fileMd5(file).toLowerCase(), expectedMd5.toLowerCase());
            } catch (Exception unused_ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Keeps only frames after the last one whose class is cls. For example, [y_2.checkNotNull,
     * Caller.run, ...] gives a trace starting at Caller.run. If no frame matches, omitLevelNumber
     * stays -1 and the full trace is kept.
     */
    public static Throwable trimStackTrace(Throwable throwable, String cls) {
        StackTraceElement[] rawStackTrace = throwable.getStackTrace();
        int omitLevelNumber = -1;
        for (int i = 0, rSize = rawStackTrace.length; i < rSize; ++i) {
            if (cls.equals(rawStackTrace[i].getClassName())) {
                omitLevelNumber = i;
            }
        }

        throwable.setStackTrace(((StackTraceElement[]) Arrays.copyOfRange(rawStackTrace, omitLevelNumber + 1, rawStackTrace.length)));
        return throwable;
    }

    @Override
    public void installDexes(ClassLoader loader, Set files) {
        ModuleArgs.injectDexes(loader, files, new com.facebook.appevents.n());
    }

    public static String formatMessage(String format, Object arg) {
        return MessageFormatter.format(format, arg);
    }

    @Override
    public boolean installArchive(ClassLoader classLoader, File source_apk, File optimizedDirectory, boolean isNeedInstall) {
        // Passes everything through with the fixed string "zip" added, and returns ModuleArgs'
        // result as is.
        return ModuleArgs.injectArchive(classLoader, source_apk, optimizedDirectory, isNeedInstall, "zip");
    }

    /**
     * Returns -1, 0 or 1: (3,7) gives -1, (7,7) gives 0 through the early return, and (9,2) gives
     * 1.
     */
    public static int compareInts(int i1, int i2) {
        int n = 0;
        int n2;
        if (i1 < i2) {
            n2 = -1;
        } else {
            if (i1 == i2) {
                return n;
            }
            n2 = 1;
        }
        n = n2;
        return n;
    }
}
