/*
 * Gathers a snapshot of device and app state into a log event, driven by battery broadcasts. start
 * registers a receiver for the sticky battery-changed broadcast and stores the callback. The
 * receiver records temperature, level and charging state. If more than an hour has passed since
 * the last run, it hands a DeviceStatCollectTask built on this collector to ActivityStack.execute,
 * then unregisters itself through stop. buildDeviceStatePackage combines those battery fields with
 * display, memory, CPU, disk, audio, settings, identifier and permission data into one
 * ClientStat.DeviceStatEvent. The identifier and storage helpers share static caches in
 * SessionPageInfo and report sizes as whole megabytes.
 */
package com.velbeno.gifshow.log.data;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import com.google.common.collect.Iterables;
import com.google.gson.Gson;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.CpuInfo;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.SessionPageInfo;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.ProcessStats;

import logsdk.LogConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import threads.ActivityStack;

import proto.RequestHostInfo;
import proto.NotificationSettingPackage;
import proto.AuthorizationStatusPackage;

import device.AliveNotifierHolder;

import reflect.ReflectUtils;

import fl.FileUtils2;

public class AppDeviceStatCollector implements DataCollector<ClientStat.DeviceStatEvent> {
    private final Context mContext;
    private final LogConfig mLogConfiguration;
    /**
     * Set on each start call, replacing any callback stored by an earlier call; nothing in this
     * class reads it back.
     */
    public DataCollector.OnCompleted<ClientStat.DeviceStatEvent> mDeviceStatEventOnCompleted;
    /**
     * Static and shared across instances; buildExtraDetectionInfo serialises whatever frames it
     * holds, and null yields an empty stack string.
     */
    public static StackTraceElement[] sTraceElements;
    /**
     * These three battery fields are written only by the receiver, so they read as false and zero
     * until the first broadcast arrives.
     */
    public boolean mIsCharging;
    public int mBatteryTemperature;
    public int mBatteryLevel;
    /**
     * Starting at -1 makes the first broadcast always pass the hourly check, since any current
     * time minus -1 exceeds 3,600,000.
     */
    public long mLastCollectDeviceInfoTime = -1;
    private final BroadcastReceiver mBatteryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AutoLogHelper.logComponentOnReceive(this, context, intent);
            // Missing extras default to 0, so an intent without battery data reports a level and
            // temperature of 0.
            mBatteryTemperature = IntentUtils.getIntExtra(intent, "temperature", 0);
            mBatteryLevel = IntentUtils.getIntExtra(intent, BatteryManager.EXTRA_LEVEL, 0);
            int status = IntentUtils.getIntExtra(intent, BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging as well, so a phone left on the charger at 100
            // percent still reports true.
            mIsCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
            long currentTime = System.currentTimeMillis();
            // collect device info at most once per hour
            if (currentTime - mLastCollectDeviceInfoTime > 1000 * 60 * 60) {
                mLastCollectDeviceInfoTime = System.currentTimeMillis();
                // The task receives this collector, so it runs against the fields just written and
                // the stored callback.
                ActivityStack.execute(new DeviceStatCollectTask(AppDeviceStatCollector.this));
            }
            // Unregistering after the first delivery means each start yields a single reading.
            // Because the battery broadcast is sticky, registering delivers the current state
            // immediately.
            stop();
        }
    };

    public AppDeviceStatCollector(Context context, LogConfig logConfiguration) {
        this.mContext = context;
        this.mLogConfiguration = logConfiguration;
    }

    @Override
    public void start(DataCollector.OnCompleted<ClientStat.DeviceStatEvent> callback) {
        this.mContext.registerReceiver(mBatteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        mDeviceStatEventOnCompleted = callback;
    }

    @Override
    public void stop() {
        // unregisterReceiver throws when the receiver is not registered, for example after it
        // already stopped itself; catching that lets stop be called more than once.
        try {
            this.mContext.unregisterReceiver(mBatteryInfoReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the event field by field from the platform and from the battery values cached by the
     * receiver. Failures inside each guarded block leave only that block's fields at their
     * defaults, while everything set before them is kept.
     */
    public ClientStat.DeviceStatEvent buildDeviceStatePackage() {
        DisplayMetrics dm = this.mContext.getResources().getDisplayMetrics();
        long totalMemory = ProcessStats.getTotalMemory();
        long allocatedMemory = ProcessStats.getUsedMemory(mContext);
        ClientStat.DeviceStatEvent deviceStatEvent = new ClientStat.DeviceStatEvent();
        deviceStatEvent.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceStatEvent.model = Build.MODEL;
        deviceStatEvent.cpuCores = CpuInfo.getCoreCount();
        // Shifting right by 20 divides bytes by 1,048,576, for example 4,294,967,296 bytes becomes
        // 4096 MB.
        deviceStatEvent.memory = (int) (totalMemory >> 20);
        deviceStatEvent.densityDpi = dm.densityDpi;
        deviceStatEvent.screenWidth = dm.widthPixels;
        deviceStatEvent.screenHeight = dm.heightPixels;
        deviceStatEvent.batteryTemperature = mBatteryTemperature;
        try {
            double cpuUsage = ProcessStats.getCpuUsage();
            // Rounds to four decimals half up, so 0.123456 becomes 0.1235.
            deviceStatEvent.cpuUsage = BigDecimal.valueOf(cpuUsage).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Gives a percentage: 1,610,612,736 used of 4,294,967,296 total is 37.5. A total of
            // zero yields 0 instead of dividing by zero.
            deviceStatEvent.memoryUsage = (totalMemory != 0) ? new BigDecimal((float) (allocatedMemory * 100L) / totalMemory).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() : 0;
        } catch (Exception e) {
        }
        deviceStatEvent.battery = mBatteryLevel;
        deviceStatEvent.charging = mIsCharging;
        // Scales whatever getVolume returns by 100.
        deviceStatEvent.volume = ProcessStats.getVolume(mContext) * 100;
        ContentResolver contentResolver = this.mContext.getContentResolver();
        int brightness = 0;
        try {
            // If the setting cannot be read, brightness stays 0 and the event reports 0.
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Maps the 0 to 255 setting onto 0 to 100, for example 128 gives about 50.2.
        deviceStatEvent.brightness = brightness * 100 / 255f;
        AudioManager audioManager = (AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE);
        deviceStatEvent.usingEarphone = audioManager.isWiredHeadsetOn();
        // Both disk values are converted from bytes to megabytes by the same 20-bit shift used for
        // memory.
        deviceStatEvent.diskAll = (int) (ProcessStats.getTotalDiskSpace() >> 20);
        deviceStatEvent.diskFree = (int) (ProcessStats.getFreeDiskSpace() >> 20);
        deviceStatEvent.appDiskUsed = mLogConfiguration.getCalculatedCacheSize();
        // imei, imsi and idfa are always sent empty; per-slot identifiers go into the imeis array
        // instead.
        deviceStatEvent.imei = "";
        deviceStatEvent.imsi = "";
        deviceStatEvent.installerPackageName = getInstallerPackageName(this.mContext);
        deviceStatEvent.imeis = getImeis(this.mContext);
        deviceStatEvent.idfa = "";
        try {
            // The Android id is cached in the static ProcessStats.sAndroidId, so the settings
            // provider is queried only while that cache is empty.
            if (android.text.TextUtils.isEmpty(ProcessStats.sAndroidId)) {
                ProcessStats.sAndroidId =
                        Settings.Secure.getString(this.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceStatEvent.androidId =
                !android.text.TextUtils.isEmpty(ProcessStats.sAndroidId) ? ProcessStats.sAndroidId : "";
        StringBuilder romVersion = new StringBuilder();
        // initRomInfo runs lazily when either ROM value is missing. The name and version are then
        // concatenated with no separator between them.
        if (RomUtils.sRomName == null) {
            RomUtils.initRomInfo();
        }
        romVersion.append(RomUtils.sRomName);
        if (RomUtils.sRomVersion == null) {
            RomUtils.initRomInfo();
        }
        deviceStatEvent.romVersion = romVersion.append(RomUtils.sRomVersion).toString();
        // Everything below is guarded by a Throwable catch, so any failure here leaves the
        // notification, SoC, permission and detection fields unset without affecting the fields
        // already filled.
        try {
            NotificationSettingPackage setting = new NotificationSettingPackage();
            // Below KitKat the setting object is filled but never attached to the event, so the
            // fields set in this branch stay at their defaults.
            if (ProcessStats.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
                // An enabled notification switch is encoded as 3 and a disabled one as 2, the same
                // pair getSwichStatusPackage uses for permissions.
                if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                    setting.notificationSwitcher = 3;
                } else {
                    setting.notificationSwitcher = 2;
                }

                // Per-app permission checks need API 23. Below it switchAuthorizationStatus is
                // left as created, and permissionAuthorizationStatus copies that value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Six fixed entries in a fixed order: camera, contacts, location, microphone,
                    // phone, storage.
                    final AuthorizationStatusPackage[] mPackageAuthStatus = new AuthorizationStatusPackage[6];
                    mPackageAuthStatus[0] = getSwichStatusPackage("camera", hasPermission(Manifest.permission.CAMERA));
                    mPackageAuthStatus[1] = getSwichStatusPackage("contacts", hasPermission(Manifest.permission.READ_CONTACTS));
                    mPackageAuthStatus[2] = getSwichStatusPackage("location", hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
                    mPackageAuthStatus[3] = getSwichStatusPackage("microphone", hasPermission(Manifest.permission.RECORD_AUDIO));
                    mPackageAuthStatus[4] = getSwichStatusPackage("phone", hasPermission(Manifest.permission.READ_PHONE_STATE));
                    mPackageAuthStatus[5] = getSwichStatusPackage("storage", hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    setting.switchAuthorizationStatus = mPackageAuthStatus;
                }
                deviceStatEvent.notificationSetting = setting;
                deviceStatEvent.socName = AliveNotifierHolder.getSocName(mContext);
                deviceStatEvent.permissionAuthorizationStatus = setting.switchAuthorizationStatus;
                // The JSON holding the install path and the recorded stack goes into this field.
                deviceStatEvent.umengId = buildExtraDetectionInfo();
            } else {
                setting.notificationSwitcher = 0;
            }
        } catch (Throwable ignore) {
        }
        return deviceStatEvent;
    }

    /**
     * Wraps one permission check as a named entry, storing 3 when granted and 2 when not.
     */
    private AuthorizationStatusPackage getSwichStatusPackage(String name, boolean status) {
        AuthorizationStatusPackage authorizationStatusPackage = new AuthorizationStatusPackage();
        authorizationStatusPackage.name = name;
        if (status) {
            authorizationStatusPackage.status = 3;
        } else {
            authorizationStatusPackage.status = 2;
        }
        return authorizationStatusPackage;
    }

    /**
     * Calls checkSelfPermission directly, which exists only from API 23; the only caller sits
     * inside the SDK_INT >= M branch.
     */
    @TargetApi(value = Build.VERSION_CODES.M)
    private boolean hasPermission(String permission) {
        return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns an empty string rather than null when the context, the package manager or the
     * reported installer is missing, so the event field is never null from here.
     */
    private static String getInstallerPackageName(Context context) {
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return "";
        }
        String installerPackageName = pm.getInstallerPackageName(context.getPackageName());
        return installerPackageName == null ? "" : installerPackageName;
    }

    // Device ids, MEIDs and IMEIs of every SIM slot; values are cached per slot in SessionPageInfo
    private static String[] getImeis(Context context) {
        ArrayList<String> imeis = new ArrayList<>();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Defaults to one slot when the reflective getPhoneCount call fails or throws.
        int phoneCount = 1;
        try {
            // The local TelephonyManager is used only for the slot count; the identifier lookups
            // below go through SessionPageInfo.sTelephonyManager.
            phoneCount = (Integer) ReflectUtils.invokeMethod(telephonyManager, "getPhoneCount");
        } catch (Throwable ignored) {
        }
        for (int slot = 0; slot < phoneCount; slot++) {
            String deviceId;
            // Each identifier follows the same three-way cache rule. A cached non-null value is
            // reused. In cached-only mode a slot already fetched reuses its value even when null.
            // Otherwise the phone is queried if permission allows and the result is stored as
            // fetched, so without cached-only mode a null result is queried again on the next
            // call.
            if (SessionPageInfo.sDeviceIdCache.containsKey(slot)
                    && SessionPageInfo.sDeviceIdCache.get(slot).value != null) {
                deviceId = SessionPageInfo.sDeviceIdCache.get(slot).value;
            } else if (SessionPageInfo.useCachedOnly() && SessionPageInfo.sDeviceIdCache.containsKey(slot)
                    && SessionPageInfo.sDeviceIdCache.get(slot).fetched) {
                deviceId = SessionPageInfo.sDeviceIdCache.get(slot).value;
            } else {
                deviceId = null;
                if (SessionPageInfo.hasPhonePermission(AppContextHolder.appContext)) {
                    try {
                        deviceId = (String) ReflectUtils.invokeMethod(SessionPageInfo.sTelephonyManager,
                                "getDeviceId", slot);
                    } catch (Throwable ignored) {
                    }
                }
                SessionPageInfo.sDeviceIdCache.put(slot, new SessionPageInfo.CachedValue(deviceId, Boolean.TRUE));
            }
            // Empty device ids are dropped. The MEID and IMEI checks below skip any value already
            // in the list, so a device id equal to the slot's IMEI appears only once.
            if (!android.text.TextUtils.isEmpty(deviceId)) {
                imeis.add(deviceId);
            }

            String meid;
            if (SessionPageInfo.sMeidCache.containsKey(slot) && SessionPageInfo.sMeidCache.get(slot).value != null) {
                meid = SessionPageInfo.sMeidCache.get(slot).value;
            } else if (SessionPageInfo.useCachedOnly() && SessionPageInfo.sMeidCache.containsKey(slot)
                    && SessionPageInfo.sMeidCache.get(slot).fetched) {
                meid = SessionPageInfo.sMeidCache.get(slot).value;
            } else {
                meid = null;
                // getMeid exists only from API 26, so older devices always cache null here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && SessionPageInfo.hasPhonePermission(AppContextHolder.appContext)) {
                    try {
                        meid = SessionPageInfo.sTelephonyManager.getMeid(slot);
                    } catch (Exception ignored) {
                    }
                }
                SessionPageInfo.sMeidCache.put(slot, new SessionPageInfo.CachedValue(meid, Boolean.TRUE));
            }
            if (!android.text.TextUtils.isEmpty(meid) && !imeis.contains(meid)) {
                imeis.add(meid);
            }

            String imei = null;
            if (SessionPageInfo.sImeiCache.containsKey(slot) && SessionPageInfo.sImeiCache.get(slot).value != null) {
                imei = SessionPageInfo.sImeiCache.get(slot).value;
            } else if (SessionPageInfo.useCachedOnly() && SessionPageInfo.sImeiCache.containsKey(slot)
                    && SessionPageInfo.sImeiCache.get(slot).fetched) {
                imei = SessionPageInfo.sImeiCache.get(slot).value;
            } else {
                if (SessionPageInfo.hasPhonePermission(AppContextHolder.appContext)) {
                    try {
                        imei = (String) ReflectUtils.invokeMethod(SessionPageInfo.sTelephonyManager, "getImei", slot);
                    } catch (Throwable ignored) {
                    }
                }
                SessionPageInfo.sImeiCache.put(slot, new SessionPageInfo.CachedValue(imei, Boolean.TRUE));
            }
            if (!android.text.TextUtils.isEmpty(imei) && !imeis.contains(imei)) {
                imeis.add(imei);
            }
        }
        // Order is device id, MEID, IMEI for slot 0, then the same for slot 1 and onward. It
        // returns an empty array when nothing was found.
        return Iterables.toArray(imeis, String.class);
    }

    /**
     * Builds a two-key map, installerPath and stack, and serialises it with Gson; HashMap gives no
     * fixed key order in the JSON.
     */
    private String buildExtraDetectionInfo() {
        HashMap<String, String> umengIdMap = new HashMap<>();
        umengIdMap.put("installerPath", mContext.getApplicationInfo().sourceDir);
        StringBuilder stackStr = new StringBuilder();

        StackTraceElement[] stacks = sTraceElements;
        if (stacks != null) {
            for (int i = 0; i < stacks.length; ++i) {
                StackTraceElement element = stacks[i];
                // Frames are concatenated with no separator, each as Class.method(line).
                stackStr.append(element.getClassName() + "." + element.getMethodName() + "("
                        + element.getLineNumber() + ")");
            }
        }
        umengIdMap.put("stack", stackStr.toString());

        return new Gson().toJson(umengIdMap);
    }

    // Values gathered before a failure are kept; the rest stay zero or empty
    private RequestHostInfo getStorageOCuppy() {
        long dataStorageOccupy = 0;
        long systemCacheStorageOccupy = 0;
        long dataDedicatedDirOccupy = 0;
        String descDataDedicatedDirOccupy = null;
        long sdcardStorageOccupy = 0;
        String descSdcardStorageOccupy = null;
        long externalDataStorageOccupy = 0;
        long externalDataDedicatedDirOccupy = 0;
        String descExternalDataDedicatedDirOccupy = null;
        try {
            // The configured log file stands in as the sdcard root, and the parent of the files
            // directory is the app's private data directory.
            File sdcard = mLogConfiguration.getLogFile();
            File dataFolder = mLogConfiguration.getLogDirectory();
            File data = mContext.getFilesDir().getParentFile();
            systemCacheStorageOccupy = FileUtils2.calculateSize(mContext.getCacheDir());
            // Mount types 1, 2 and 3 select the label StorageInfo.toString prints for each
            // measured root.
            StorageInfo dataStorageInfo = getDirectoryStorageInfo(data, 1);
            dataStorageOccupy = dataStorageInfo.totalSize;
            StorageInfo dataDedicatedDirStorageInfo = getDirectoryStorageInfo(dataFolder, 1);
            dataDedicatedDirOccupy = dataDedicatedDirStorageInfo.totalSize;
            // The description lists the whole data directory first, then the log directory.
            descDataDedicatedDirOccupy =
                    buildStorageInfoDescription(dataStorageInfo, dataDedicatedDirStorageInfo);
            File[] files = null;
            // listFiles returns null for a plain file or an unreadable path, so the sdcard part is
            // measured only when the log path is a directory with entries.
            if (sdcard != null) {
                try {
                    files = sdcard.listFiles();
                } catch (Exception ignored) {
                }
            }

            if (files != null && files.length > 0) {
                StorageInfo sdcardStorageInfo = getDirectoryStorageInfo(sdcard, 2);
                sdcardStorageOccupy = sdcardStorageInfo.totalSize;
                descSdcardStorageOccupy = sdcardStorageInfo.toString();
            }

            {
                // When there is no external cache directory, externalDir is null and the listFiles
                // call throws inside the try, leaving files null and the external sizes at zero.
                File externalCacheDir = mContext.getExternalCacheDir();
                File externalDir = externalCacheDir != null ? externalCacheDir.getParentFile() : null;
                files = null;
                try {
                    files = externalDir.listFiles();
                } catch (Exception ignored) {
                }

                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; ++i) {
                        File file = files[i];
                        // Loose files and sibling directories add only to the external total. The
                        // cache directory itself also gets a detailed mount-type-3 breakdown whose
                        // size is added once.
                        if (file.isFile()) {
                            externalDataStorageOccupy += file.length();
                        } else {
                            if (!file.equals(externalCacheDir)) {
                                externalDataStorageOccupy += FileUtils2.calculateSize(file);
                                continue;
                            }
                            StorageInfo externalDataDedicatedDirStorageInfo = getDirectoryStorageInfo(file, 3);
                            externalDataDedicatedDirOccupy = externalDataDedicatedDirStorageInfo.totalSize;
                            externalDataStorageOccupy += externalDataDedicatedDirOccupy;
                            descExternalDataDedicatedDirOccupy = externalDataDedicatedDirStorageInfo.toString();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }


        RequestHostInfo requestHostInfo = new RequestHostInfo();
        // The total sums the data, sdcard and external parts. The system cache and
        // dedicated-directory sizes are reported separately and not added again.
        requestHostInfo.totalStorageOccupy =
                transformBytesInfoMB(dataStorageOccupy + sdcardStorageOccupy + externalDataStorageOccupy);
        requestHostInfo.dataStorageOccupy =
                transformBytesInfoMB(dataStorageOccupy);
        requestHostInfo.systemCacheStorageOccupy =
                transformBytesInfoMB(systemCacheStorageOccupy);
        requestHostInfo.dataDedicatedDirOccupy =
                transformBytesInfoMB(dataDedicatedDirOccupy);
        requestHostInfo.descDataDedicatedDirOccupy = descDataDedicatedDirOccupy;
        // The description fields are always non-null strings: missing descriptions become empty.
        if (TextUtils.isEmpty(requestHostInfo.descDataDedicatedDirOccupy)) {
            requestHostInfo.descDataDedicatedDirOccupy = "";
        }
        requestHostInfo.sdcardStorageOccupy =
                transformBytesInfoMB(sdcardStorageOccupy);
        requestHostInfo.descSdcardStorageOccupy = descSdcardStorageOccupy;
        if (TextUtils.isEmpty(requestHostInfo.descSdcardStorageOccupy)) {
            requestHostInfo.descSdcardStorageOccupy = "";
        }
        requestHostInfo.externalDataStorageOccupy =
                transformBytesInfoMB(externalDataStorageOccupy);
        requestHostInfo.externalDataDedicatedDirOccupy =
                transformBytesInfoMB(externalDataDedicatedDirOccupy);
        requestHostInfo.descExternalDataDedicatedDirOccupy = descExternalDataDedicatedDirOccupy;
        if (TextUtils.isEmpty(requestHostInfo.descExternalDataDedicatedDirOccupy)) {
            requestHostInfo.descExternalDataDedicatedDirOccupy = "";
        }
        return requestHostInfo;
    }


    /**
     * Returns null for no input; otherwise it wraps each entry in braces inside square brackets,
     * for example "[{a} ,{b}]".
     */
    private static String buildStorageInfoDescription(StorageInfo... storageInfos) {
        if (storageInfos == null || storageInfos.length <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < storageInfos.length; ++i) {
            if (i != 0) {
                builder.append(" ,");
            }
            builder.append("{");
            builder.append(storageInfos[i].toString());
            builder.append("}");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Measures one level deep. Direct files add to both totalSize and subFilesSize, and each
     * direct subdirectory is sized recursively by FileUtils2 and recorded by name. A null root
     * keeps path null and all sizes zero, and an unlistable root yields zero sizes with the path
     * set.
     */
    private static StorageInfo getDirectoryStorageInfo(File root, int mountStyle) {
        StorageInfo storageInfo = new StorageInfo();
        storageInfo.mountType = mountStyle;
        if (root == null) {
            return storageInfo;
        }
        storageInfo.path = root.getAbsolutePath();
        File[] files = root.listFiles();

        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; ++i) {
                File file = files[i];
                if (file == null) {
                    continue;
                }
                if (file.isFile()) {
                    long fileSize = file.length();
                    storageInfo.totalSize += fileSize;
                    storageInfo.subFilesSize += fileSize;
                } else {
                    if (storageInfo.subDirSizes == null) {
                        storageInfo.subDirSizes = new HashMap<>();
                    }
                    long dirSize = FileUtils2.calculateSize(file);
                    storageInfo.totalSize += dirSize;
                    storageInfo.subDirSizes.put(file.getName(), dirSize);
                }
            }
        }
        return storageInfo;
    }

    public static int transformBytesInfoMB(long bytes) {
        // The float divide, multiply by 100, cast and integer divide by 100 produce whole
        // megabytes rounded down: 5,767,168 bytes gives 5.5, then 550, then 5, and anything under
        // 1,048,576 bytes gives 0.
        return ((int) ((bytes / (float) (1024 * 1024)) * 100)) / 100;
    }

    public static class StorageInfo {
        /**
         * The default of -1 matches no case in toString, so an unset type prints as Unknown.
         */
        public int mountType = -1;
        public String path;
        public long totalSize;
        public long subFilesSize;
        public Map<String, Long> subDirSizes;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Mounts: ");
            switch (mountType) {
                case 1:
                    builder.append("/data/data");
                    break;
                case 2:
                    builder.append("/sdcard");
                    break;
                case 3:
                    builder.append("/Android/data");
                    break;
                default:
                    builder.append("Unknown");
            }
            builder.append(" ,Name: ");
            builder.append(path);
            builder.append(" ,TotalSize: ");
            builder.append(transformBytesInfoMB(totalSize));
            builder.append(" ,SubFilesSize: ");
            builder.append(transformBytesInfoMB(subFilesSize));
            if (subDirSizes != null) {
                builder.append(" ,{");
                for (String dirName : subDirSizes.keySet()) {
                    builder.append(" ").append(dirName).append(": ");
                    builder.append(transformBytesInfoMB(subDirSizes.get(dirName)));
                }
                builder.append("}");
            }
            return builder.toString();
        }
    }
}
