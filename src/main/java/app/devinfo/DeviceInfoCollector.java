/*
 * A prioritized background task that fills a map shared with its caller with device attributes
 * under short keys ("k2" to "k119"). Most values pass through CommonUtils.encode, but a few fixed
 * strings are stored raw. Each probe that can fail on its own falls back to 0 or a fixed string.
 * Any other exception ends the filling early, and the remaining keys are left unset. Before
 * finishing, the task blocks on OaidHelper latches for the GAID and, when needed, the OAID. It
 * always counts down the shared latch once per execute, so the caller can wait for the map to be
 * filled.
 */
package app.devinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import app.devinfo2.CommonUtils;
import app.devinfo2.DeviceInfo2;
import app.devinfo2.DeviceUtils;
import app.devinfo2.EngineInfo;
import app.devinfo2.StringUtil;
import app.threads.PriorityTask;

import com.kuaishou.dfp.envdetect.Proxy.EngineProxy;
import com.kuaishou.romid.inlet.OaidHelper;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class DeviceInfoCollector extends PriorityTask {
    /**
     * Used only in null checks inside execute.
     */
    public final EngineInfo config;
    /**
     * Counted down exactly once at the end of execute, whether or not collection succeeded.
     */
    public final CountDownLatch doneLatch;
    /**
     * Shared with the creator of the task. Keys written here overwrite earlier values, except for
     * "k39".
     */
    public final ConcurrentHashMap fields;
    public final DeviceInfo2 deviceInfo;

    public DeviceInfoCollector(DeviceInfo2 deviceInfo, ConcurrentHashMap concurrentHashMap, EngineInfo se, CountDownLatch countDownLatch) {
        this.deviceInfo = deviceInfo;
        this.fields = concurrentHashMap;
        this.config = se;
        this.doneLatch = countDownLatch;
    }

    @Override // app.threads.PriorityTask
    public void execute() {
        System.currentTimeMillis();
        try {
            Context context = this.deviceInfo.context;
            int brightness = 0;
            try {
                // Settings.System.getInt without a default throws when the setting is missing, so
                // brightness stays 0 in that case.
                brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
            } catch (Throwable th) {
            }
            this.fields.put("k38", CommonUtils.encode(String.valueOf(brightness)));
            // The only putIfAbsent in this method, so a battery value already placed in the map is
            // kept.
            this.fields.putIfAbsent("k39", CommonUtils.encode(String.valueOf(DeviceInfo2.getBatteryLevel())));
            this.fields.put("k3", CommonUtils.encode(this.deviceInfo.getDeviceName()));
            long availMem;
            try {
                Context memContext = this.deviceInfo.context;
                if (memContext != null) {
                    // "activity" is the ACTIVITY_SERVICE name. availMem is in bytes.
                    ActivityManager activityManager = (ActivityManager) memContext.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    availMem = memoryInfo.availMem;
                } else {
                    availMem = 0L;
                }
            } catch (Throwable th) {
                availMem = 0L;
            }
            this.fields.put("k4", CommonUtils.encode(String.valueOf(availMem)));
            this.fields.put("k5", CommonUtils.encode(String.valueOf(DeviceInfo2.getCpuFreq())));
            this.fields.put("k6", CommonUtils.encode(DeviceInfo2.getOsVersion()));
            String appSource = RequestHostInfo.DeviceIdProvider.getAppSource();
            // A null or empty source is stored as "KWE_OTHER", so "k7" is never empty.
            if (TextUtils.isEmpty(appSource)) {
                appSource = "KWE_OTHER";
            }
            this.fields.put("k7", CommonUtils.encode(appSource));
            this.fields.put("k10", CommonUtils.encode(DeviceInfo2.getKernelVersion()));
            this.fields.put("k11", CommonUtils.encode(this.deviceInfo.getSerialNo()));
            this.fields.put("k12", CommonUtils.encode("KWE_NPN"));
            this.fields.put("k13", CommonUtils.encode("KWE_NPN"));
            this.fields.put("k14", CommonUtils.encode("AND"));
            // Free space on the secondary storage (only read up to API 23)
            long secondaryAvail;
            try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    String secondaryPath = System.getenv("SECONDARY_STORAGE");
                    if (secondaryPath != null) {
                        File file = new File(secondaryPath);
                        StatFs fs = new StatFs(file.getPath());
                        // The cast makes the multiplication run in long. For example, 4096-byte
                        // blocks × 1,000,000 available blocks = 4,096,000,000, which would
                        // overflow int.
                        secondaryAvail = (long) fs.getBlockSize() * fs.getAvailableBlocks();
                    } else {
                        secondaryAvail = 0L;
                    }
                } else {
                    secondaryAvail = 0L;
                }
            } catch (Throwable th) {
                secondaryAvail = 0L;
            }
            this.fields.put("k15", CommonUtils.encode(String.valueOf(secondaryAvail)));
            this.fields.put("k17", CommonUtils.encode(DeviceUtils.getLocalIpv4()));
            this.fields.put("k18", CommonUtils.encode("KWE_NPN"));
            long dataAvail = 0L;
            try {
                File dataDirectory = Environment.getDataDirectory();
                StatFs fs = new StatFs(dataDirectory.getPath());
                long blockSize = fs.getBlockSize();
                // blockSize is a long, so the product is computed in long. A failure leaves
                // dataAvail at 0.
                dataAvail = fs.getAvailableBlocks() * blockSize;
            } catch (Throwable th) {
            }
            this.fields.put("k20", CommonUtils.encode(String.valueOf(dataAvail)));
            this.fields.put("k22", CommonUtils.encode(CommonUtils.getAppState(this.deviceInfo.context)));
            this.fields.put("k62", CommonUtils.encode(this.deviceInfo.getRamSize()));
            this.fields.put("k57", CommonUtils.encode(DeviceInfo2.getDataDirSize(this.deviceInfo.context, this.deviceInfo.external)));
            this.fields.put("k41", CommonUtils.encode(this.deviceInfo.getWifiMac()));
            // "k81" and "k24" are stored without encode, unlike most keys. Readers of the map must
            // allow for both forms.
            this.fields.put("k81", "KWE_NPN");
            this.fields.put("k24", "KWE_N");
            this.fields.put("k25", CommonUtils.encode(this.deviceInfo.getBootTime()));
            this.fields.put("k26", CommonUtils.encode(GameReadyChecker.getCpuInfo()));
            this.fields.put("k46", CommonUtils.encode(String.valueOf(DeviceInfo2.getHwInfo())));
            this.fields.put("k48", CommonUtils.encode(GameReadyChecker.readProcFile("/proc/ioports")));
            this.fields.put("k29", CommonUtils.encode(DeviceInfo2.getBootId()));
            this.fields.put("k2", CommonUtils.encode(GameReadyChecker.getAndroidId(this.deviceInfo.context)));
            String imei = DeviceInfo2.getImei(this.deviceInfo.context, true);
            this.fields.put("k79", CommonUtils.encode(imei));
            // "k21" holds a digest of the same IMEI value whose encoded form is stored in "k79".
            this.fields.put("k21", CommonUtils.encode(StringUtil.digest(imei)));
            String macUrl = DeviceInfo2.getMacAddress(this.deviceInfo.context, true);
            this.fields.put("k103", CommonUtils.encode("KWE_N"));
            this.fields.put("k104", CommonUtils.encode("KWE_N"));
            this.fields.put("k31", CommonUtils.encode(macUrl));
            this.fields.put("k32", CommonUtils.encode(this.deviceInfo.getLanguage()));
            this.fields.put("k33", CommonUtils.encode("KWE_NPN"));
            this.fields.put("k34", CommonUtils.encode(DeviceInfo2.getWifiSsid(this.deviceInfo.context)));
            this.fields.put("k43", "KWE_NPN");
            this.fields.put("k35", CommonUtils.encode(DeviceInfo2.getDisplayInfo()));
            this.fields.put("k36", CommonUtils.encode("7.1.1abroad.564.301b495d"));
            this.fields.put("k84", CommonUtils.encode(DeviceInfo2.getTimeZone()));
            this.fields.put("k45", CommonUtils.encode(GameReadyChecker.readProcFile("/sys/devices/system/cpu/cpu0/cpufreq")));
            this.fields.put("k49", CommonUtils.encode(String.valueOf(this.deviceInfo.getCpuCount())));
            this.fields.put("k50", CommonUtils.encode(GameReadyChecker.readProcFile("/proc/uid_stat")));
            // Only a digest of the /proc/misc content is stored, not the content itself.
            this.fields.put("k51", CommonUtils.encode(StringUtil.digest(GameReadyChecker.readProcFile("/proc/misc"))));
            this.fields.put("k75", CommonUtils.encode(DeviceInfo2.getFingerprintInfo(this.deviceInfo.context, this.deviceInfo.external)));
            this.fields.put("k80", "KWE_NPN");
            this.fields.put("k53", "KWE_N");
            this.fields.put("k54", CommonUtils.encode("KWE_NPN"));
            this.fields.put("k88", CommonUtils.encode(GameReadyChecker.getBtAddress(this.deviceInfo.context)));
            this.fields.put("k96", CommonUtils.encode(DeviceInfo2.getPhoneModelInfo(this.deviceInfo)));
            this.fields.put("k98", CommonUtils.encode(""));
            this.fields.put("k99", CommonUtils.encode(""));
            // The path is decoded from Base64 at runtime before being read through readSysFile.
            String sysValue = GameReadyChecker.readSysFile(new String(Base64.decode("L3N5cy9kZXZpY2VzL3NvYzAvc2VyaWFsX251bWJlcg==", 0)));
            this.fields.put("k101", CommonUtils.encode(sysValue));
            this.fields.put("k107", CommonUtils.encode(RequestHostInfo.DeviceIdProvider.getHostInfo()));
            String rosUpdateInfo = CommonUtils.getBootTimeInfo();
            this.fields.put("k108", CommonUtils.encode(rosUpdateInfo));
            CommonUtils.warmUp();
            this.fields.put("k111", CommonUtils.encode("KWE_NPN"));
            this.fields.put("k114", "KWE_NPN");
            // From API level R (30) on, sted is called with false and no storage-permission check
            // is made. Below that level, the result of hasPermissions for the two external-storage
            // permissions is passed instead.
            if (ProtoModel.getInstance(this.deviceInfo.context).sdkInt >= Build.VERSION_CODES.R) {
                this.fields.put("k112", CommonUtils.encode(EngineProxy.getInstance(this.deviceInfo.context).sted(null, false, "0")));
            } else {
                boolean granted = CommonUtils.hasPermissions(this.deviceInfo.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                this.fields.put("k112", CommonUtils.encode(EngineProxy.getInstance(this.deviceInfo.context).sted(null, granted, "0")));
            }
            // Blocks this worker until the GAID latch is released, so "k119" is read only after
            // that wait.
            OaidHelper.getSingletonInstance().waitGaidCountDownLatch();
            this.fields.put("k119", CommonUtils.encode(OaidHelper.GAID));
            this.fields.put("k115", "KWE_NPN");
            this.fields.put("k116", "KWE_NPN");
            this.fields.put("k117", "KWE_NPN");
            this.fields.put("k118", "KWE_NPN");
            String mf = EngineProxy.getInstance(this.deviceInfo.context).getManus(OaidHelper.ROME_INDEX);
            this.fields.put("k113", CommonUtils.encode(mf));
            // Waits for the OAID latch only when the current OAID is empty or begins with "KWE",
            // the prefix the fixed fallback strings use. Otherwise the value is read at once.
            if (TextUtils.isEmpty(OaidHelper.OAID) || OaidHelper.OAID.startsWith("KWE")) {
                OaidHelper.getSingletonInstance().waitOaidCountDownLatch();
            }
            String unique_device_id = OaidHelper.getSingletonInstance().getOaidInner();
            this.fields.put("k97", CommonUtils.encode(unique_device_id));
            if (this.config != null) {
                System.currentTimeMillis();
            }
        } catch (Throwable th) {
        }
        // Outside the try, so a thrown probe still releases anyone waiting on the latch.
        this.doneLatch.countDown();
        System.currentTimeMillis();
    }
}
