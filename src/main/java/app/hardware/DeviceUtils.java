/*
 * Groups static helpers that share no state except the battery fields and the crash flag.
 * isCharging and readCurrentValues feed calculateAmperesScale, which polls battery current through
 * the static batteryManager. loadKey and generateKey get or create an AES-GCM key in the Android
 * Keystore. The MTensor methods are small neural-network operations on row-major float arrays, and
 * linear builds on matMul. Every tensor method is guarded by the FensaTix crash flag.
 * fillReferParams writes share data into a JSON config through toJsonArray, applyHintText copies
 * an ancestor's hint into an editor, and the class itself serves as a ValueProvider singleton.
 */
package app.hardware;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.n;
import android.util.Log;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import app.core.AppServices;
import app.fensatix.FensaTix;
import app.share.model.ShareErrorCode;

import checks.NullChecks;

import collections.ArrayExtensions;

import features.FeatureFlags;
import features.FeatureFlagsHolder;

import flags.FlagDefaults;
import flags.FlagStore;
import flags.ValueProvider;

public class DeviceUtils implements ValueProvider {

    /**
     * Created as the last step of the static block, so the static fields already hold their
     * defaults when it exists.
     */
    public static final DeviceUtils INSTANCE;

    /**
     * Escapes a byte string C-style. Double quote (34), single quote (39) and backslash (92) get a
     * backslash prefix, and control bytes 7 to 13 get their letter escapes. Other bytes from 32 to
     * 126 are copied as characters, and the rest become octal escapes. The builder is presized to
     * one character per byte and grows as escapes are added.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte byteAt = bytes.byteAt(i);
            if (byteAt == 34) {
                sb.append("\\\"");
            } else if (byteAt == 39) {
                sb.append("\\'");
            } else if (byteAt != 92) {
                switch (byteAt) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Java bytes are signed, so every byte from 128 to 255 arrives negative
                        // and takes this branch through the `byteAt < 32` test.
                        if (byteAt < 32 || byteAt > 126) {
                            // non-printable bytes are written as three octal digits
                            sb.append('\\');
                            // Each digit is three bits read from the sign-extended int. For
                            // example, byte 0xFF (-1) gives (-1>>>6)&3 = 3, then 7, then 7, so it
                            // is written as \377, and byte 0 is written as \000.
                            sb.append((char) (((byteAt >>> 6) & 3) + 48));
                            sb.append((char) (((byteAt >>> 3) & 7) + 48));
                            sb.append((char) ((byteAt & 7) + 48));
                            break;
                        } else {
                            sb.append((char) byteAt);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Reads the sticky battery broadcast, which registerReceiver returns when no receiver is
     * passed. A missing "plugged" extra defaults to -1 and counts as not charging.
     */
    public static boolean isCharging(Context context) {
        int plugged = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1);
        // 1 = AC, 2 = USB, 4 = wireless
        return plugged == 1 || plugged == 2 || plugged == 4;
    }

    /**
     * Works out whether the battery current readings are in micro- or milliamperes by sampling
     * them while the device is unplugged. It returns {scale, index}, where index is 0 for
     * current-now and 1 for current-average. It returns {0, 0} when neither reading is available.
     * It returns null when the device is charging at the start or during sampling, or when too few
     * distinct samples arrive.
     */
    public static int[] calculateAmperesScale(Context context) {
        if (!isCharging(context)) {
            Long[] values = readCurrentValues();
            int sampleCount;
            int index;
            // Current-now is preferred and needs five samples. Current-average is used only when
            // current-now is unavailable, and then needs a single sample.
            if (values[0] == null) {
                if (values[1] == null) {
                    return new int[] { 0, 0 };
                }
                sampleCount = 1;
                index = 1;
            } else {
                sampleCount = 5;
                index = 0;
            }
            long timeInMillis = System.currentTimeMillis();
            ArrayList<Long> list = new ArrayList<>();
            int count = 0;
            long last = 0L;
            // Polls every 100 ms for at most 20 seconds. Only a reading that differs from the
            // previous one counts, so because last starts at 0, an initial reading of 0 is never
            // taken.
            while (count < sampleCount && System.currentTimeMillis() - timeInMillis < 20000) {
                Long value = readCurrentValues()[index];
                if (value.longValue() != last) {
                    if (isCharging(context)) {
                        Log.d("BatteryMonitor", "calculateAmperesScaleSync() | break by charging (count = " + count + "/" + sampleCount + "), list = " + list.size());
                        return null;
                    }
                    // The strict comparisons mean a 0 reading never triggers a reset. The reset
                    // path continues without sleeping, so the next poll happens at once.
                    if (last > 0L && value < 0L || last < 0L && value > 0L) {
                        // the sign changed, sampling starts over from this value
                        list.clear();
                        list.add(value);
                        last = value;
                        count = 1;
                        continue;
                    }
                    list.add(value);
                    last = value;
                    if (++count >= sampleCount) {
                        break;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
            }
            Log.d("BatteryMonitor", "calculateAmperesScaleSync() | scale value list = " + list);
            int scale;
            // A timeout with fewer than sampleCount samples leaves the scale at -1, which ends in
            // null.
            if (list.size() > 0 && list.size() >= sampleCount) {
                int large = 0;
                int small = 0;
                for (int i = 0; i < list.size(); ++i) {
                    // A single magnitude of at least 100000 decides 1000 immediately. Otherwise
                    // the majority decides, and a tie goes to 1. For example, samples 15000,
                    // 12000, 800, 20000 and 9000 give large = 3 and small = 2, so the scale is
                    // 1000.
                    if (Math.abs(list.get(i)) >= 100000L) {
                        return new int[] { 1000, index };
                    }
                    if (Math.abs(list.get(i)) > 10000L) {
                        ++large;
                    }
                    else {
                        ++small;
                    }
                }
                if (large > small) {
                    scale = 1000;
                }
                else {
                    scale = 1;
                }
            }
            else {
                scale = -1;
            }
            if (scale != -1) {
                return new int[] { scale, index };
            }
        }
        return null;
    }
    
    /**
     * Set to defaults only in the static block: mode "debug", enabled false, and empty prefix and
     * suffix. batteryManager stays null there, so it must be assigned before readCurrentValues or
     * calculateAmperesScale runs.
     */
    public static String mode;
    public static BatteryManager batteryManager;
    public static boolean enabled;
    public static int amperesScale;
    public static String prefix;
    public static String suffix;

    /**
     * BatteryManager.getLongProperty returns Long.MIN_VALUE for an unsupported property. Both
     * extremes are mapped to null so that callers can test availability per slot.
     */
    public static Long[] readCurrentValues() {
		// 2 = current now, 3 = current average
		long currentNow = batteryManager.getLongProperty(2);
		long currentAverage = batteryManager.getLongProperty(3);
		Long[] values = new Long[2];
		values[0] = currentNow != Long.MIN_VALUE && currentNow != Long.MAX_VALUE ? currentNow : null;
		values[1] = currentAverage != Long.MIN_VALUE && currentAverage != Long.MAX_VALUE ? currentAverage : null;
		return values;
    }

    @Override
    public Object resolveProvider() {
        // reads the defaults holder so it is initialised before the flag value
        FlagStore store = FlagDefaults.store;
        // The holder's supplier is itself a provider, and its result must be a FeatureFlags. Any
        // other type throws ClassCastException here.
        return ((FeatureFlags) FeatureFlagsHolder.instance.supplier.resolveProvider()).getValue();
    }

    /**
     * Returns the secret key stored under alias str in the Android Keystore. If none exists, it
     * creates one on API 23 and later, where KeyGenParameterSpec is available. An exception from
     * loading or lookup, including a cast failure when the alias holds a non-secret entry, results
     * in null. Older devices without a stored key also get null.
     */
    public static SecretKey loadKey(String str) {
		SecretKey key = null;
		try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(str, null);
            if (entry != null) {
                key = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            if (key == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return generateKey(str);
            }
        } catch (Exception exc) {
            if (exc.getMessage() != null) {
                exc.getMessage();
            } else {
                exc.getLocalizedMessage();
            }
		}
		return key;
    }

    public static SecretKey generateKey(String str) {
		try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 is encrypt plus decrypt (1 | 2). The key is AES for GCM with no padding
            // and is persisted under the same alias, so later loadKey calls find it.
            keyGenerator.init(new KeyGenParameterSpec.Builder(str, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
            return keyGenerator.generateKey();
        } catch (Exception exc) {
            if (exc.getMessage() != null) {
                exc.getMessage();
            } else {
                exc.getLocalizedMessage();
            }
		}
		return null;
    }

    public static final MTensor concatColumns(MTensor[] tensors) {
        // Once FensaTix has recorded a crash for this class, each guarded method here returns
        // null or does nothing. Any throwable inside is passed to FensaTix, which also yields
        // null.
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            // Only the first tensor's row count is read, so every tensor must have at least that
            // many rows. For example, a 2x3 tensor and a 2x1 tensor give a 2x4 result, where each
            // row holds the three values of the first followed by the one value of the second.
            int R = tensors[0].getShape(0);
            int C = 0;
            for (int i = 0, length = tensors.length; i < length; i++) {
                MTensor ts = tensors[i];
                C += ts.getShape(1);
            }
            MTensor result = new MTensor(new int[]{R, C});
            float[] x = result.getData();
            for (int i = 0; i < R; i++) {
                int offset = i * C;
                for (int j = 0, length = tensors.length; j < length; j++) {
                    int Ci = tensors[j].getShape(1);
                    System.arraycopy(tensors[j].getData(), i * Ci, x, offset, Ci);
                    offset += Ci;
                }
            }
            return result;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }



    /**
     * Copies the strings in order into a new JSON array. A null list is reported as a share error
     * and yields an empty array rather than null. A null element is stored by Gson as a JSON null.
     */
    public static final JsonArray toJsonArray(List<String> list) {
        JsonArray jsonArray = new JsonArray();
        if (list == null) {
            AppServices.reportShareError("eleList cant be null", ShareErrorCode.EMPTY_CODE);
            return jsonArray;
        }
        for (String value : list) {
            jsonArray.add(value);
        }
        return jsonArray;
    }



    /**
     * Fills the editor's hint only when a connection exists and no hint is set yet. It walks up
     * through ancestors that are Views and takes the first WithHint ancestor's hint. The same
     * connection is returned in every case.
     */
    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                if (viewParent instanceof WithHint) {
                    WithHint withHint = (WithHint) viewParent;
                    editorInfo.hintText = withHint.getHint();
                    return inputConnection;
                }
            }
        }
        return inputConnection;
    }

    public static final MTensor transpose2D(MTensor tensor) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            int R = tensor.getShape(0);
            int C = tensor.getShape(1);
            // Element (i, j) of an R x C input moves to (j, i). For example, with R = 2 and C = 3,
            // x[2], which is (0, 2), lands in y[2*2 + 0] = y[4].
            MTensor result = new MTensor(new int[]{C, R});
            float[] x = tensor.getData();
            float[] y = result.getData();
            for (int i = 0; i < R; i++) {
                for (int j = 0; j < C; j++) {
                    y[(j * R) + i] = x[(i * C) + j];
                }
            }
            return result;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }

    /**
     * Unpadded one-dimensional convolution with stride 1. X is [N, iw, cin] and W is [kw, cin,
     * cout], so the output width is iw - kw + 1. For example, iw = 10 and kw = 3 give 8 output
     * positions.
     */
    public static final MTensor convolve(MTensor X, MTensor W) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            NullChecks.checkParameter(X, "x");
            NullChecks.checkParameter(W, "w");
            int N = X.getShape(0);
            int iw = X.getShape(1);
            int cin = X.getShape(2);
            int kw = W.getShape(0);
            int ow = (iw - kw) + 1;
            int cout = W.getShape(2);
            MTensor Y = new MTensor(new int[]{N, ow, cout});
            float[] x = X.getData();
            float[] y = Y.getData();
            float[] w = W.getData();
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < cout; j++) {
                    for (int x2 = 0; x2 < ow; x2++) {
                        float sum = 0.0f;
                        for (int k = 0; k < kw; k++) {
                            for (int c = 0; c < cin; c++) {
                                // Sums the kw x cin window that starts at position x2. The weight
                                // for tap k, input channel c and output channel j sits at
                                // ((k*cin)+c)*cout + j.
                                sum += x[(i * iw * cin) + ((x2 + k) * cin) + c] * w[(((k * cin) + c) * cout) + j];
                            }
                        }
                        y[(i * ow * cout) + (x2 * cout) + j] = sum;
                    }
                }
            }
            return Y;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }

    /**
     * Max pooling over each channel with window w and stride 1, so the output width is iw - w + 1.
     * Each output starts at negative infinity, so the first compared value always replaces it.
     */
    public static final MTensor maxPool(MTensor X, int w) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            NullChecks.checkParameter(X, "x");
            int N = X.getShape(0);
            int iw = X.getShape(1);
            int c = X.getShape(2);
            int ow = (iw - w) + 1;
            MTensor Y = new MTensor(new int[]{N, ow, c});
            float[] x = X.getData();
            float[] y = Y.getData();
            for (int n = 0; n < N; n++) {
                for (int c2 = 0; c2 < c; c2++) {
                    for (int o = 0; o < ow; o++) {
                        int oi = (n * ow * c) + (o * c) + c2;
                        int ii = (n * iw * c) + (o * c) + c2;
                        y[oi] = Float.NEGATIVE_INFINITY;
                        for (int k = 0; k < w; k++) {
                            float f = y[oi];
                            // ii points at input position o for channel c2, and adding k*c moves k
                            // positions further along the width, giving the window o to o+w-1.
                            float f2 = x[(k * c) + ii];
                            y[oi] = Math.max(f, f2);
                        }
                    }
                }
            }
            return Y;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }

    /**
     * Computes X·W through matMul and then adds bias b to every row in place. The bias length co
     * is assumed to equal W's column count, because it is used as the row stride of the product.
     */
    public static final MTensor linear(MTensor X, MTensor W, MTensor b) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            NullChecks.checkParameter(X, "x");
            NullChecks.checkParameter(W, "w");
            NullChecks.checkParameter(b, "b");
            int N = X.getShape(0);
            int co = b.getShape(0);
            MTensor Y = matMul(X, W);
            float[] y = Y.getData();
            float[] b2 = b.getData();
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < co; j++) {
                    y[(i * co) + j] = b2[j] + y[(i * co) + j];
                }
            }
            return Y;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }



    /**
     * Reverses the axis order, so [d1, d2, d3] becomes [d3, d2, d1] and element (i, j, k) moves to
     * (k, j, i). For example, from shape [2, 3, 4], element (1, 0, 2) at input offset 14 goes to
     * output offset 2*6 + 0 + 1 = 13.
     */
    public static final MTensor transpose3D(MTensor tensor) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            int d1 = tensor.getShape(0);
            int d2 = tensor.getShape(1);
            int d3 = tensor.getShape(2);
            MTensor result = new MTensor(new int[]{d3, d2, d1});
            float[] x = tensor.getData();
            float[] y = result.getData();
            for (int i = 0; i < d1; i++) {
                for (int j = 0; j < d2; j++) {
                    for (int k = 0; k < d3; k++) {
                        y[(j * d1) + (d1 * k * d2) + i] = x[(j * d3) + (d2 * i * d3) + k];
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }

    /**
     * Builds a [N, timesteps, di] tensor. Each string becomes timesteps ids, and each id selects a
     * row of W that is di floats long. Every id must be a valid row of W, and the returned array
     * must hold at least timesteps entries.
     */
    public static final MTensor lookupEmbeddings(String[] X, int timesteps, MTensor W) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            NullChecks.checkParameter(W, "w");
            int N = X.length;
            int di = W.getShape(1);
            MTensor Y = new MTensor(new int[]{N, timesteps, di});
            float[] y = Y.getData();
            float[] w = W.getData();
            for (int i = 0; i < N; i++) {
                int[] ids = AppContextHolder.DEFAULT.textToBytes(X[i], timesteps);
                for (int t = 0; t < timesteps; t++) {
                    System.arraycopy(w, ids[t] * di, y, (((i * timesteps) + t) * di), di);
                }
            }
            return Y;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }

    /**
     * Row-major product of A [R, M] and B [M, C]. M is taken from B's row count, and A's column
     * count is assumed to match it. For example, a 2x3 A and a 3x4 B give a 2x4 result.
     */
    public static final MTensor matMul(MTensor A, MTensor B) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        try {
            int R = A.getShape(0);
            int C = B.getShape(1);
            int M = B.getShape(0);
            MTensor result = new MTensor(new int[]{R, C});
            float[] a = A.getData();
            float[] b = B.getData();
            float[] y = result.getData();
            for (int i = 0; i < R; i++) {
                for (int j = 0; j < C; j++) {
                    y[(i * C) + j] = 0.0f;
                    for (int k = 0; k < M; k++) {
                        y[(i * C) + j] = y[(i * C) + j] + (a[(i * M) + k] * b[(k * C) + j]);
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
            return null;
        }
    }

    /**
     * Clamps negative values to zero in place. NaN passes unchanged because the comparison with 0
     * is false.
     */
    public static final void applyReLU(MTensor x) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return;
        }
        try {
            NullChecks.checkParameter(x, "x");
            float[] data = x.getData();
            for (int i = 0; i < data.length; i++) {
                if (data[i] < 0) {
                    data[i] = 0.0f;
                }
            }
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
        }
    }

    /**
     * Adds b[k] to every element whose last index is k, which broadcasts a bias along the last
     * axis of a [d1, d2, d3] tensor in place. b needs at least d3 values.
     */
    public static final void addInPlace(MTensor x, MTensor b) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return;
        }
        try {
            NullChecks.checkParameter(x, "x");
            NullChecks.checkParameter(b, "b");
            int d1 = x.getShape(0);
            int d2 = x.getShape(1);
            int d3 = x.getShape(2);
            float[] f = x.getData();
            float[] fb = b.getData();
            for (int i = 0; i < d1; i++) {
                for (int j = 0; j < d2; j++) {
                    for (int k = 0; k < d3; k++) {
                        f[(j * d3) + (i * d2 * d3) + k] = f[(j * d3) + (i * d2 * d3) + k] + fb[k];
                    }
                }
            }
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
        }
    }

    /**
     * Applies softmax to each row of an [N, C] tensor in place. The row maximum is subtracted
     * before exp to keep the exponentials from overflowing. For example, row [1, 2, 3] becomes
     * exp(-2), exp(-1) and exp(0), which sum to about 1.503, giving about 0.090, 0.245 and 0.665.
     */
    public static final void softmaxRows(MTensor x) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return;
        }
        try {
            NullChecks.checkParameter(x, "x");
            int N = x.getShape(0);
            int C = x.getShape(1);
            float[] a = x.getData();
            for (int i = 0; i < N; i++) {
                int depth = (i * C) + C;
                float maxi = Float.MIN_VALUE;
                float tot = 0.0f;
                for (int j = i * C; j < depth; j++) {
                    if (a[j] > maxi) {
                        maxi = a[j];
                    }
                }
                for (int j2 = i * C; j2 < depth; j2++) {
                    a[j2] = (float) Math.exp(a[j2] - maxi);
                    tot += a[j2];
                }
                for (int j3 = i * C; j3 < depth; j3++) {
                    a[j3] = a[j3] / tot;
                }
            }
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
        }
    }

    /**
     * Merges the axes from dim to the last one into a single axis. For example, shape [2, 3, 4]
     * becomes [2, 12] with dim 1, or [24] with dim 0. If dim is the rank or higher, the tensor is
     * left unchanged.
     */
    public static final void flattenFrom(MTensor x, int dim) {
        if (FensaTix.isReported(DeviceUtils.class)) {
            return;
        }
        try {
            NullChecks.checkParameter(x, "x");
            if (dim >= x.getShapeSize()) {
                return;
            }
            int n = x.getShapeSize();
            int d = 1;
            for (int i2 = dim; i2 < n; i2++) {
                d *= x.getShape(i2);
            }
            int[] newshape = new int[dim + 1];
            for (int i3 = 0; i3 < dim; i3++) {
                newshape[i3] = x.getShape(i3);
            }
            newshape[dim] = d;
            // reshape sets the new shape and copies no more than the smaller of the old size and
            // the new product.
            x.reshape(newshape);
        } catch (Throwable th) {
            FensaTix.handleCrash(th, DeviceUtils.class);
        }
    }

    /**
     * Writes refer_action, refer_share_id and extra_info into the config's JSON, replacing any
     * earlier values under those keys. A null config does nothing. Null lists become empty arrays
     * after an error report, and a null extraInfo is stored as a JSON null, so all three keys are
     * always present.
     */
    public static final void fillReferParams(ShareModel source, ShareResponseConfig config) {
        if (config == null) {
            return;
        }
        JsonArray jsonArray = toJsonArray(source.referActions);
        JsonObject gson = config.gson;
        gson.add("refer_action", jsonArray);
        JsonArray jsonArray2 = toJsonArray(source.referShareIds);
        gson = config.gson;
        gson.add("refer_share_id", jsonArray2);
        JsonObject gson2 = config.gson;
        JsonElement source2 = source.extraInfo;
		if (source2 == null) {
			source2 = JsonNull.INSTANCE;
		}
        gson2.add("extra_info", source2);
    }

    static {
        // The defaults are assigned before INSTANCE is created, so the singleton's construction
        // already sees them.
        DeviceUtils span;
        mode = "debug";
        enabled = false;
        prefix = "";
        suffix = "";
        span = new DeviceUtils();
        INSTANCE = span;
    }
}
