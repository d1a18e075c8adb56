/*
 * Gathers unrelated device, network, config and math helpers into one class that also serves as a
 * Gson list constructor, a config value supplier, a switch listener, an Adjust attribution
 * listener and an OkHttp cookie jar. Static helpers detect emulators and display notches, format
 * and parse numbers, filter sampled load events, and build rotation matrices. The only state the
 * class keeps itself is notchCache, which hasNotch fills on its first call and reuses afterwards.
 * filterSampledEvents also records each sampling decision on the shared EventSampleConfig objects,
 * so one decision holds for every later event with the same key.
 */
package app.device2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.facebook.internal.Utility;
import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.RomUtils;

import app.fensatix.FensaTix;
import app.devinfo.Identity;
import event.EventBus;
import app.logging2.AppLogger;
import app.logging2.ModuleLogger;
import app.motion.Vec3;
import app.splitinstall.Matrix3x3;
import session.LoadEventStat;
import yoda.cache.YodaCache;

import callback.CallbackHost;
import app.switches2.ConfigHolder;
import kotlin.random.Random;
import reflect.RequestUtils;
import sampling.EventSampleConfig;
import sampling.SampleConfigStore;
import sampling.SampledEventsTask;
import supply.ValueRegistries;
import supply.ValueRegistry;
import supply.ValueSupplier;
import app.text.KotlinStrings;
import app.util.concurrent.NamedThreadFactory;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class DeviceUtils implements com.google.gson.internal.ObjectConstructor, IKwaiSwitchValueChangeListener, OnAttributionChangedListener, ValueSupplier, CookieJar, CallbackHost.Callback {
    /**
     * Null until hasNotch first runs; after that it holds the detected answer, including false,
     * and every later call returns it without probing the device again.
     */
    public static Boolean notchCache;

    public static final int[] attrsGroupB;

    /** The game's close-and-more capsule theme: index 0 is 1 for the light look. */
    public static final int[] closeAndMoreAttrs = R.styleable.CloseAndMoreView;

    public static final int[] attrsGroupC;

    /**
     * Model names that the generic branch of hasNotch compares with Build.MODEL, ignoring case,
     * when the ROM matches none of the vendor checks.
     */
    public static final String[] notchModels;

    public static final int[] attrsGroupF;

    /**
     * emptyInstance, instanceP and instanceQ are three separate shared objects, each built with
     * the no-argument constructor.
     */
    public static final DeviceUtils emptyInstance;

    public static final int[] attrsGroupH;

    public static final int[] attrsGroupI;

    public static final int[] attrsGroupJ;

    public static final int[] attrsGroupK;

    public static final int[] attrsGroupL;

    public static final int[] attrsGroupN;

    public static final int[] attrsGroupO;

    public static final DeviceUtils instanceP;

    public static final DeviceUtils instanceQ;

    public static final int defaultFlag;


    static {
        defaultFlag = 0;

        attrsGroupB = new int[]{
            R.attr.k5, R.attr.k9, R.attr.k_, R.attr.ke
        };

        attrsGroupC = new int[]{
            R.attr.k8, R.attr.kc
        };

        notchModels = new String[]{
            "ONEPLUS A6000", "ONEPLUS A6003", "IN2010"
        };

        attrsGroupF = new int[]{
            R.attr.yg, R.attr.a03, R.attr.a07, R.attr.a08, R.attr.a09,
            R.attr.a0_, R.attr.a0a, R.attr.a0b, R.attr.a0c, R.attr.a0g
        };

        emptyInstance = new DeviceUtils();

        attrsGroupH = new int[]{
            R.attr.r8, R.attr.r9, R.attr.r_, R.attr.ra, R.attr.rb,
            R.attr.rc, R.attr.rd, R.attr.re, R.attr.rf, R.attr.rg,
            R.attr.rh, R.attr.ri, R.attr.rj, R.attr.rk, R.attr.rl,
            R.attr.rm
        };

        attrsGroupI = new int[]{
            R.attr.alf
        };

        attrsGroupJ = new int[]{
            R.attr.lp
        };

        attrsGroupK = new int[]{
            R.attr.amf
        };

        attrsGroupL = new int[]{
            android.R.attr.orientation
        };

        attrsGroupN = new int[]{
            android.R.attr.foreground, 2130968738, R.attr.lf, R.attr.lg, R.attr.lh,
            R.attr.li, R.attr.lj, R.attr.r1, R.attr.act, R.attr.acu, R.attr.acv, R.attr.acw,
            R.attr.acx, R.attr.alw, R.attr.alx, R.attr.aly, R.attr.alz
        };

        attrsGroupO = new int[]{
            R.attr.alv
        };

        instanceP = new DeviceUtils();
        instanceQ = new DeviceUtils();
    }

    public DeviceUtils() {}

    /**
     * Gson calls this each time it needs a collection, so every call returns a new empty ArrayList
     * rather than a shared one.
     */
    @Override
    public Object construct() {
        return new ArrayList();
    }

    /**
     * Any single positive check returns true at once. Once the fingerprint, model and manufacturer
     * checks all fail, the result depends on brand and device both starting with "generic", and
     * otherwise on whether Build.PRODUCT equals "google_sdk".
     */
    public static final boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        if (!KotlinStrings.startsWith(fingerprint, "generic", false, 2)) {
            if (!KotlinStrings.startsWith(fingerprint, "unknown", false, 2)) {
                String model = Build.MODEL;
                if (!KotlinStrings.contains(model, "google_sdk", false, 2)) {
                    if (!KotlinStrings.contains(model, "Emulator", false, 2)) {
                        if (!KotlinStrings.contains(model, "Android SDK built for x86", false, 2)) {
                            String manufacturer = Build.MANUFACTURER;
                            if (!KotlinStrings.contains(manufacturer, "Genymotion", false, 2)) {
                                String brand = Build.BRAND;
                                if (KotlinStrings.startsWith(brand, "generic", false, 2)) {
                                    String device = Build.DEVICE;
                                    if (KotlinStrings.startsWith(device, "generic", false, 2)) {
                                        return true;
                                    }
                                }
                                // Objects.equals keeps this check from throwing if Build.PRODUCT
                                // is null.
                                return Objects.equals("google_sdk", Build.PRODUCT);
                            }
                        }
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * With zero core threads and an unbounded queue, the pool never grows past one worker, so
     * tasks run one at a time in submission order. The idle worker ends after 30 seconds and a new
     * one starts when the next task arrives.
     */
    public static ExecutorService newExecutor() {
        return new ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue(),
            new NamedThreadFactory("firebase-iid-executor")
        );
    }

    @Override
    public Object get() {
        ValueRegistry registry = ValueRegistries.DEFAULT;
        // Each call reads the current config value again from ConfigHolder, so callers see the
        // latest value rather than a copy taken earlier.
        return ConfigHolder.INSTANCE.getConfig().getValue();
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, and %02x on a Byte treats negative
     * values as unsigned. For example {0x0A, -1} gives "0aff". An empty array gives "", and a null
     * array throws.
     */
    public static final String toHexString(byte[] bytes) {
        StringBuffer sb;
        sb = new StringBuffer();
        int length = bytes.length;
        int i = 0;
        while (i < length) {
            byte b = bytes[i];
            int next = i + 1;
            String str = "%02x";
            Object[] args = new Object[1];
            args[0] = Byte.valueOf(b);
            Object[] argsRef = args;
            int argsLength = argsRef.length;
            Object[] argsCopy = Arrays.copyOf(argsRef, argsLength);
            String hex = String.format(str, argsCopy);
            sb.append(hex);
            i = next;
        }
        String string = sb.toString();
        return string;
    }


    /**
     * Returns null when FensaTix has already reported this class, when there is no activity or
     * window, or when an Exception is thrown. Any other Throwable is passed to FensaTix before
     * returning null.
     */
    public static final View getActivityRootView(Activity activity) {
        View decorView;
        if (FensaTix.isReported(DeviceUtils.class)) {
            return null;
        }
        if (activity == null) {
            return null;
        }
        try {
            Window window = activity.getWindow();
            if (window == null) {
                return null;
            }
            decorView = window.getDecorView();
            // getRootView climbs from the decor view to the top of its view hierarchy.
            return decorView.getRootView();
        } catch (Exception ignored) {

        } catch (Throwable t) {
            FensaTix.handleCrash(t, DeviceUtils.class);
            return null;
        }
        return null;
    }

    /**
     * Returns the first number found in the text, parsed with the app's current locale. For
     * example "Price 3.5 kg" under a US locale matches "3.5" and returns 3.5. When nothing
     * matches, or NumberFormat cannot parse the match, the result is 0.0. A null string throws,
     * because only ParseException is caught.
     */
    public static final double parseFirstNumber(String str) {
        Locale locale;
        try {
            // The pattern takes any run of signs, then digits, then optional groups of digits
            // separated by dots or commas, so "1,234.50" matches as one token. A sign run such as
            // "-+" fails in NumberFormat and falls through to 0.0.
            Pattern pattern = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE);

            Matcher matcher = pattern.matcher(str);
            boolean find = matcher.find();

            if (find) {
                String group = matcher.group(0);
                String matched = group;
                locale = Utility.getCurrentLocale();
                // Utility.getCurrentLocale may return null, so the JVM default locale is used
                // instead.
                if(locale == null) {
                    locale = Locale.getDefault();
                }
                NumberFormat formatter = NumberFormat.getNumberInstance(locale);


                // parse may return a Long or a Double; doubleValue converts either form.
                return formatter.parse(matched).doubleValue();
            } else {
                return 0.0;
            }
        } catch (ParseException e) {
            return 0.0;
        }
    }

    @Override
    public List loadForRequest(HttpUrl httpUrl) {
        ArrayList<Cookie> cookies = new ArrayList<>();
        Cookie cookie = null;
        String s =  Identity.instance.getDeviceId();
        if(TextUtils.isEmpty(s)) {
            s = "unknow";
        }

        Cookie.Builder builder = new Cookie.Builder().domain(httpUrl.host()).name("did").value(s);
        cookie = builder.build();

        cookies.add(cookie);
        return cookies;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Both messages are only debug logs under one tag, and the attribution's own toString
        // supplies the details.
        ModuleLogger file = AppLogger.INSTANCE;

        file.debug("AdjustAttributionManager","Attribution callback called!");

        file.debug("AdjustAttributionManager","Attribution: " + adjustAttribution);
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List list) {

    }
    /**
     * The vendor checks run in a fixed order: Oppo, Vivo, Huawei, MIUI, then a model-name list for
     * any ROM other than Smartisan, then Smartisan. Only the first matching branch runs. Each
     * branch catches its own exceptions, treats a missing or failed answer as false, and stores
     * the result in notchCache before returning.
     */
    public static boolean hasNotch(Context context) {
        if (notchCache != null) {
            return notchCache.booleanValue();
        }

        // Oppo reports a notch as a system feature, so PackageManager answers directly without
        // reflection.
        if (RomUtils.isOppo()) {
            boolean hasNotch = false;

            try {
                PackageManager pm = context.getPackageManager();
                String feature = "com.oppo.feature.screen.heteromorphism";
                hasNotch = pm.hasSystemFeature(feature);
            } catch (Exception ignored) {

            }
            notchCache = hasNotch;
            return hasNotch;
        } else if (RomUtils.isVivo()) {
            boolean result, result2;
            Boolean hasNotchVivoOld = null;
            try {
                String className = "android.util.FtFeature";
                String methodName = "isFeatureSupport";
                int flag = 32;
                // The first Vivo probe calls FtFeature.isFeatureSupport with the integer 32
                // through reflection. A null or failed result counts as false.
                hasNotchVivoOld = (Boolean)RequestUtils.invokeStatic(className, methodName, flag);

            } catch (Exception ignored) {

            }
            result = false;
            if (hasNotchVivoOld != null) {
                result = hasNotchVivoOld;
            }

            // Only when the first probe is false does the code ask about the
            // "vivo.hardware.holescreen" feature, and that second answer becomes the final result.
            if (!result) {
                try {
                    String className = "android.util.FtFeature";
                    String methodName = "isFeatureSupport";
                    String feature = "vivo.hardware.holescreen";
                    hasNotchVivoOld = (Boolean)RequestUtils.invokeStatic(className, methodName, feature);

                } catch (Exception ignored) {

                }
                Boolean hasBackup= hasNotchVivoOld;
                result2 = false;
                if(hasBackup != null) {
                    result2 = hasBackup;
                }
                notchCache = result2;
                return result2;
            }
            notchCache = result;
            return result;
        } else if (RomUtils.isHuawei()) {
            Boolean hasNotch;
            try {
                String className = "com.huawei.android.util.HwNotchSizeUtil";
                String methodName = "hasNotchInScreen";
                hasNotch = (Boolean)RequestUtils.invokeStatic(className, methodName);

            } catch (Exception ignored) {
                hasNotch = false;

            }
            // A null reflective result is treated as no notch, just like a thrown exception.
            if (hasNotch == null) {
                hasNotch = false;
            }

            boolean result = hasNotch;
            notchCache = result;
            return result;
        } else {
            boolean result = false;
            if (RomUtils.isMiui()) {
                Integer hasNotch = null;

                try {
                    String className = "android.os.SystemProperties";
                    String methodName = "getInt";

                    String notchKey = "ro.miui.notch";
                    // This local shadows the static defaultFlag field; both are 0.
                    // SystemProperties.getInt returns it when ro.miui.notch is unset.
                    int defaultFlag = 0;
                    Object[] args = {notchKey, defaultFlag};
                    hasNotch = (Integer)RequestUtils.invokeStatic(className, methodName, args);
                } catch (Exception ignored) {

                }
                if(hasNotch != null) {
                    // Only the exact value 1 counts as a notch, so 0, other values or a failed
                    // lookup all give false.
                    if(hasNotch.intValue() == 1) {
                        result = true;
                    }
                }

                notchCache = result;
                return result;
            } else if (!RomUtils.isRom("SMARTISAN")) {
                // The loop stops at the first model that matches, ignoring case. For example
                // Build.MODEL "oneplus a6003" gives true.
                for (String str : notchModels) {
                    if (str.equalsIgnoreCase(Build.MODEL)) {
                        result = true;
                        break;
                    }
                }
                notchCache = result;
                return result;
            }
            Boolean hasNotch;
            boolean result2;
            try {
                String className = "smartisanos.api.DisplayUtilsSmt";
                String methodName = "isFeatureSupport";

                int flag = 1;

                // Smartisan is probed with isFeatureSupport(1); a null, false or failed result
                // gives false.
                hasNotch = (Boolean)RequestUtils.invokeStatic(className, methodName, flag);

            } catch (Exception ignored) {
                hasNotch = false;

            }
            result = false;
            if(hasNotch != null)
            {
                if(hasNotch.booleanValue())
                {
                    result = true;
                }
                result2 = result;
            }
            else {
                result2 = result;
            }


            notchCache = result2;
            return result2;
        }
    }

    /**
     * Keeps or drops each event, stamps kept events that lack a time, then posts them together as
     * one SampledEventsTask. An empty input list returns at once, and nothing is posted when every
     * event is dropped.
     */
    public static final void filterSampledEvents(List<? extends LoadEventStat> list) {
        if (list.isEmpty()) {
            return;
        }
        boolean keep;
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            LoadEventStat loadEventStat = (LoadEventStat) next;
            SampleConfigStore store;
            store = SampleConfigStore.INSTANCE;
            String key = loadEventStat.getKey();
            // Events whose key is null or empty are always dropped; the branch below inverts keep
            // so that only keyed events reach the config lookup.
            if (key != null && key.length() != 0) {
                keep = false;
            } else {
                keep = true;
            }
            if (keep) {
                keep = false;
            } else {
                Iterable<EventSampleConfig> configs = SampleConfigStore.configs;
                // With no configs loaded, or no config whose eventKey equals this key, the event
                // is kept.
                if (configs == null) {
                    keep = true;
                } else {
                    Iterator<EventSampleConfig> it = configs.iterator();
                    Object found = null;
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        EventSampleConfig config = (EventSampleConfig) candidate;
                        if (Objects.equals(config.eventKey, key)) {
                            found = candidate;
                            break;
                        }
                    }
                    EventSampleConfig matchedConfig = (EventSampleConfig) found;
                    if (matchedConfig != null) {
                        // The decision is made once per config and stored in it, so all later
                        // events with the same key share the outcome. sampleRatio is compared with
                        // a random float in [0, 1). A ratio of 0.3 with a draw of 0.25 keeps the
                        // event; with a draw of 0.7 it drops it and every later one. A ratio of
                        // 1.0 always keeps, 0 always drops, and a null ratio drops.
                        if (matchedConfig.sampled == null) {
                            Float sampleRatio = matchedConfig.sampleRatio;
                            boolean sampled;
                            if (sampleRatio != null) {
                                sampleRatio.floatValue();
                                if (sampleRatio > Random.Default.nextFloat()) {
                                    sampled = true;
                                } else {
                                    sampled = false;
                                }
                            } else {
                                sampled = false;
                            }
                            matchedConfig.sampled = sampled;
                        }
                        Boolean b = matchedConfig.sampled;
                        if (b != null) {
                            keep = b;
                        } else {
                            keep = true;
                        }
                    } else {
                        keep = true;
                    }
                }
            }
            if (keep) {
                arrayList.add(next);
            }
        }
        List keptEvents = arrayList.isEmpty() ? null : arrayList;
        if (keptEvents != null) {
            // Events without a timestamp are first collected and then stamped in a second loop, so
            // each gets the current time in milliseconds as of posting. Events that already carry
            // a timestamp keep it.
            ArrayList missingTimestamp = new ArrayList();
            Iterator<?> iterator = keptEvents.iterator();
            Object event;
            while (iterator.hasNext()) {
                event = iterator.next();
                if (((LoadEventStat) event).getEventClientTimeStamp() == null) {
                    keep = true;
                } else {
                    keep = false;
                }
                if (keep) {
                    missingTimestamp.add(event);
                }
            }
            Iterator<?> iterator2 = missingTimestamp.iterator();
            while (iterator2.hasNext()) {
                Object pending;
                pending = iterator2.next();
                LoadEventStat stat = (LoadEventStat) pending;
                stat.setEventClientTimeStamp(Long.valueOf(System.currentTimeMillis()));
            }
            EventBus eventBus = EventBus.instance;
            EventBus.post(new SampledEventsTask(keptEvents));
        }
    }

    /**
     * The ConstructorConstructor argument is ignored; the object behaves the same as one built
     * with the no-argument constructor.
     */
    public DeviceUtils(com.google.gson.internal.ConstructorConstructor marker) {}

    @Override
    public void onChanged(String str, Object list) {
        List<YodaCache.CacheConfig> configs = (List<YodaCache.CacheConfig>) list;

        if (configs != null) {
            YodaCache.setXCacheConfigs(configs);
        }
        YodaCache.urlCacheStatus.clear();
        YodaCache.allCodeCacheIds.clear();
    }

    /**
     * Fills the matrix from a rotation vector whose length is the angle in radians and whose
     * direction is the axis, using R = I + A[v]x + B[v]x² with A = sin θ / θ and B = (1 − cos θ) /
     * θ². Only the nine entries set below are written. For example (0, 0, π/2) gives A ≈ 0.6366
     * and B ≈ 0.4053, so entry (0,1) is −1, (1,0) is 1 and (2,2) is 1, a quarter turn about z.
     */
    public static void applyAxisAngleRotation(Vec3 vec3, Matrix3x3 matrix3x3) {
        double cosFactor;
        double sinFactor;
        double angleSquared = Vec3.dot(vec3, vec3);
        double angle = Math.sqrt(angleSquared);
        // Below θ² of 1e-8 (θ < 1e-4), and again below 1e-6, series terms built from constants
        // near 1/6 and 1/24 replace sin and cos. This avoids dividing by a tiny angle and losing
        // precision in 1 − cos θ.
        if (angleSquared < 1.0E-8d) {
            sinFactor = 1.0d - (angleSquared * 0.1666666716337204d);
            cosFactor = 0.5d;
        } else if (angleSquared < 1.0E-6d) {
            cosFactor = 0.5d - (0.0416666679084301d * angleSquared);
            double term = angleSquared * 0.1666666716337204d;
            sinFactor = 1.0d - ((1.0d - term) * term);
        } else {
            double inverseAngle = 1.0d / angle;
            sinFactor = Math.sin(angle) * inverseAngle;
            cosFactor = inverseAngle * inverseAngle * (1.0d - Math.cos(angle));
        }
        double x = vec3.x;
        double xx = x * x;
        double y = vec3.y;
        double yy = y * y;
        double z = vec3.z;
        double zz = z * z;
        matrix3x3.set(0, 0, 1.0d - ((yy + zz) * cosFactor));
        matrix3x3.set(1, 1, 1.0d - ((zz + xx) * cosFactor));
        matrix3x3.set(2, 2, 1.0d - ((xx + yy) * cosFactor));
        // Each off-diagonal pair shares a symmetric B term and adds or subtracts the axis
        // component times A. That difference is what makes the matrix a rotation rather than a
        // symmetric transform.
        double zSin = vec3.z * sinFactor;
        double xyTerm = vec3.x * vec3.y * cosFactor;
        matrix3x3.set(0, 1, xyTerm - zSin);
        matrix3x3.set(1, 0, xyTerm + zSin);
        double ySin = vec3.y * sinFactor;
        double xzTerm = vec3.x * vec3.z * cosFactor;
        matrix3x3.set(0, 2, xzTerm + ySin);
        matrix3x3.set(2, 0, xzTerm - ySin);
        double xSin = vec3.x * sinFactor;
        double yzTerm = vec3.y * vec3.z * cosFactor;
        matrix3x3.set(1, 2, yzTerm - xSin);
        matrix3x3.set(2, 1, yzTerm + xSin);
    }


    /**
     * The US locale fixes the decimal point and digits whatever the device locale is. For example
     * format("%.2f", 1.5) always gives "1.50".
     */
    public static String format(String str, Object... objArr) {
        return String.format(Locale.US, str, objArr);
    }
}
