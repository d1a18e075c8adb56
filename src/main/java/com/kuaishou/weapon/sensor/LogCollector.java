/*
 * Collects client events into a local record store and hands them to an uploader, all inside a
 * background task queued by logEvent. On the first event after the config switch plc001_log_s
 * reads 1, the task builds the RecordManager, seeds the saved-event count from rows already
 * stored, reads thresholds and per-code gates, and matches the device id or cookie userId against
 * a monitor list, persisting the result. Each later call passes the code gates, builds one JSON
 * record for its code and saves it; press events (code 40) are instead folded into periodic
 * click-regularity summaries. When the count, the code, a match or a summary calls for it,
 * uploadLogs sends a report and the local table and counters are emptied.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.kuaishou.weapon.i.WeaponHI;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose fields hold state between logEvent calls; most of them are filled
 * lazily by the first task that finds the log switch on, not by the constructor.
 */
public class LogCollector {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread seeing a
     * non-null value also sees a fully constructed object.
     */
    private static volatile LogCollector instance;

    /**
     * Counts records saved since the last upload. It is seeded with the number of stored rows when
     * the store is created, so rows left from an earlier run count toward logThreshold. Press
     * events (40) add nothing net to it.
     */
    public int eventCount;
    /**
     * Created lazily inside the task and null until the first call that sees the log switch on;
     * its being non-null is what marks the one-time setup as done.
     */
    public RecordManager store;
    /**
     * Context of whichever caller created the instance first; later getInstance calls do not
     * replace it.
     */
    public Context context;

    /**
     * Text searched by substring for the last dot-segment of keys of codes 10001 and 10002;
     * emptied when no monitor match was found, which blocks those two codes.
     */
    private String whiteList;
    /**
     * Upload starts once eventCount exceeds this value (config plc001_log_c, default 10). A value
     * of zero or less turns every upload off, including those forced by code, match or summary.
     */
    private int logThreshold;

    /**
     * Per-code switches from config, each 0 unless set. A zero value drops its codes before
     * anything is recorded: gate115 covers 115 and 104, gate6 code 6, gate40 code 40, gate110 code
     * 110 and gate109 code 109.
     */
    private int gate115;
    private int gate6;
    private int gate40;
    private int gate110;
    private int gate109;

    /**
     * Start time in ms of each open 10001 key, read and removed by the matching 10002 to compute
     * the elapsed time; cleared on every upload.
     */
    public Map<String, Long> pendingTimes;
    /**
     * Becomes 1 when the device id or cookie userId is found in a monitor list. It is set only
     * during setup and never reset to 0 here; while it is 1, every event that reaches the upload
     * check triggers an upload.
     */
    public int matchFlag;
    /**
     * type of the last v2 monitor entry that matched, passed to LogReporter; stays 0 without a v2
     * match.
     */
    private int uploadMode;


    /**
     * JSON text of each pressPoint array seen on a type 1 press event since the last summary, so
     * identical positions compare equal as strings.
     */
    private ArrayList<String> pressPoints;

    /**
     * Whole seconds between a type 2 event and the next type 1 event, as strings, since the last
     * summary.
     */
    private ArrayList<String> durations;

    /**
     * The position summary runs once pressPoints holds more than this many entries (plc001_log_p,
     * default 20).
     */
    private int clickMinCount;

    /**
     * Share of the most repeated press position above which clk is 1 (plc001_log_p_s, default
     * 0.9); the comparison is strict.
     */
    private double clickThreshold;

    /**
     * Share of isPerfect releases above which per is 1 (plc001_log_pf, default 0.9).
     */
    private double perThreshold;

    /**
     * The perfect-ratio summary runs once clickCount exceeds this (plc001_log_fn, default 20).
     */
    private int perMinCount;

    /**
     * Share of the most repeated gap above which dur is 1 (plc001_log_tn, default 0.9).
     */
    private double durationThreshold;

    /**
     * Type 2 events since the last perfect-ratio summary or type 3 reset.
     */
    private int clickCount;

    /**
     * Type 2 events with isPerfect 1, counted within the same window as clickCount.
     */
    private int perfectCount;

    /**
     * Time in ms of the latest type 1 event; zeroed with the lists.
     */
    private long pressStartTime;

    /**
     * Time in ms of the latest type 2 event; 0 means none since the last reset, so the first type
     * 1 after a reset stores no gap.
     */
    private long pressEndTime;

    /**
     * 当前 PageTag 缓存
     */
    public String pageTag;

    /**
     * Only the context is stored here; all config-dependent state waits for the first enabled
     * logEvent.
     */
    private LogCollector(Context context) {
        this.context = context;
    }

    /**
     * The unsynchronized null check keeps the common path lock-free, and the second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static LogCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (LogCollector.class) {
                if (instance == null) {
                    instance = new LogCollector(context);
                }
            }
        }
        return instance;
    }

    /**
     * Queues the work and returns at once, so the caller never waits for config, disk or network.
     * eventCode decides how key, pointValue and key1 are read; key1 may be JSON or, for some
     * codes, a '|'-separated string.
     */
    public final void logEvent(int eventCode, String key, long pointValue, String key1) {
        try {
            TaskExecutor2.init();
            // Everything below runs when the executor runs this task; errors inside are caught and
            // passed to ErrorLogger, never rethrown to the caller.
            TaskExecutor2.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Time of the last upload, written by uploadLogs.
                        long expirationTime1 = ConfigStore.getInstance(context).getLong("ll_a1_1_upl_time");
                        // Codes of zero or below are handled only while the stored upload time is
                        // zero or less; positive codes always go on. Such a call saves nothing,
                        // since saving needs a positive code, but it can still reach the upload
                        // check below.
                        if (eventCode > 0 ||  expirationTime1 <=0) {
                            ConfigStore configStore = ConfigStore.getInstance(context);
                            // Master switch: any value other than 1 makes the whole task do
                            // nothing, including the setup.
                            int logSwitch = configStore.getIntWithDefault("plc001_log_s", 0);
                            try {
                                if (logSwitch == 1) {
                                    // Created before the store, so the clear() after an upload
                                    // always finds a map.
                                    if (pendingTimes == null) {
                                        pendingTimes = new HashMap<>();
                                    }

                                    // One-time setup that runs only on the first enabled event,
                                    // since store stays non-null afterwards; later changes to
                                    // these config keys are not picked up while this instance
                                    // lives.
                                    if (store == null) {

                                        store = new RecordManager(context);

                                        // Rows already in the store count toward the threshold:
                                        // for example 7 stored rows and a threshold of 10 mean the
                                        // fourth new counted event (eventCount 11) triggers an
                                        // upload.
                                        List<LogEntry> recordList = store.cache.queryRecords();
                                        eventCount = recordList.size();

                                        String aWhite = configStore.getString("plc001_log_a");
                                        whiteList = aWhite;

                                        logThreshold = configStore.getIntWithDefault("plc001_log_c", 10);

                                        int clickMinCountFromStore = configStore.getIntWithDefault("plc001_log_p", 20);
                                        clickMinCount = clickMinCountFromStore;

                                        // Thresholds are stored as text and parsed to doubles
                                        // here.
                                        String clickThresholdFromStore = configStore.getStringSafe("plc001_log_p_s", "0.9");
                                        clickThreshold = Double.parseDouble(clickThresholdFromStore);

                                        String perThresholdFromStore = configStore.getStringSafe("plc001_log_pf", "0.9");
                                        perThreshold = Double.parseDouble(perThresholdFromStore);

                                        int perMinCountFromStore = configStore.getIntWithDefault("plc001_log_fn", 20);
                                        perMinCount = perMinCountFromStore;

                                        String durationThresholdFromStore = configStore.getStringSafe("plc001_log_tn", "0.9");
                                        durationThreshold = Double.parseDouble(durationThresholdFromStore);

                                        try {
                                            // Expected shape is an object with did and uid, each
                                            // holding en and list, plus a v2 array of objects with
                                            // did, uid and type. Parsing runs in that order inside
                                            // one try, so a missing or malformed key stops there
                                            // and keeps whatever matchFlag and uploadMode were
                                            // already set.
                                            String monitorConfig = configStore.getString("plc001_mon_d");
                                            if (TextUtils.isEmpty(monitorConfig)) {
                                                matchFlag = 0;
                                            } else {
                                                JSONObject monObj = new JSONObject(monitorConfig);
                                                JSONObject didObj = monObj.getJSONObject("did");
                                                // Only an en of exactly 1 enables a list; the first
                                                // equal entry sets the flag and ends that scan.
                                                if (didObj.getInt("en") == 1) {
                                                    JSONArray idArr = didObj.getJSONArray("list");
                                                    for (int i = 0; i < idArr.length(); i++) {
                                                        String id = idArr.getString(i);
                                                        // Empty ids on either side never match.
                                                        if (!TextUtils.isEmpty(DeviceInfo2.getDeviceId()) && !TextUtils.isEmpty(id)) {

                                                            if (id.equals(DeviceInfo2.getDeviceId())) {
                                                                matchFlag = 1;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                JSONObject uidObj = monObj.getJSONObject("uid");
                                                // Checked only when the cookie contains userId=; the
                                                // candidate id is the text after it.
                                                if (uidObj.getInt("en") == 1 && DeviceInfo2.getCookie() != null && DeviceInfo2.getCookie().contains("userId=")) {
                                                    String k = DeviceInfo2.getCookie();
                                                    // value of "userId=" up to the next ';' or the end
                                                    int indexOf = k.substring(k.indexOf("userId=")).indexOf(";");
                                                    // Worked example: for cookie a=1;userId=42;b=2,
                                                    // userId= starts at 4 and the tail has its ';' at 9,
                                                    // so the start is 4+7=11 and the end 9+4=13, giving
                                                    // 42; with no later ';' the end is the cookie
                                                    // length.
                                                    int indexOf1 = k.indexOf("userId=") + 7;
                                                    int indexOf2 = indexOf == -1 ? k.length() : indexOf + k.substring(0, k.indexOf("userId=")).length();
                                                    String userId = k.substring(indexOf1, indexOf2);
                                                    JSONArray idArr = uidObj.getJSONArray("list");
                                                    for (int i = 0; i < idArr.length(); i++) {
                                                        String id = idArr.getString(i);
                                                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(id)) {
                                                            if (id.equals(userId)) {
                                                                matchFlag = 1;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Each v2 entry is checked like the top-level lists
                                                // but also records its type. break leaves only the
                                                // inner list, so a later matching entry overwrites
                                                // uploadMode and the last match wins.
                                                JSONArray v2Arr = monObj.getJSONArray("v2");
                                                for (int i = 0; i < v2Arr.length(); i++) {
                                                    JSONObject v2Obj = v2Arr.getJSONObject(i);
                                                    JSONObject didObj2 = v2Obj.getJSONObject("did");
                                                    if (didObj2.getInt("en") == 1) {
                                                        JSONArray idArr2 = didObj2.getJSONArray("list");
                                                        for (int j = 0; j < idArr2.length(); j++) {
                                                            String id = idArr2.getString(j);
                                                            if (!TextUtils.isEmpty(DeviceInfo2.getDeviceId()) && !TextUtils.isEmpty(id)) {
                                                                if (id.equals(DeviceInfo2.getDeviceId())) {
                                                                    matchFlag = 1;
                                                                    uploadMode = v2Obj.getInt("type");
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The uid check of the same entry runs even if its
                                                    // did list already matched, giving the same type.
                                                    JSONObject uidObj2 = v2Obj.getJSONObject("uid");
                                                    if (uidObj2.getInt("en") == 1 && DeviceInfo2.getCookie() != null && DeviceInfo2.getCookie().contains("userId=")) {
                                                        String k = DeviceInfo2.getCookie();
                                                        int indexOf = k.substring(k.indexOf("userId=")).indexOf(";");
                                                        int indexOf1 = k.indexOf("userId=") + 7;
                                                        int indexOf2 = indexOf == -1 ? k.length() : indexOf + k.substring(0, k.indexOf("userId=")).length();
                                                        String userId = k.substring(indexOf1, indexOf2);
                                                        JSONArray idArr2 = uidObj2.getJSONArray("list");
                                                        for (int j = 0; j < idArr2.length(); j++) {
                                                            String id = idArr2.getString(j);
                                                            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(id)) {
                                                                if (id.equals(userId)) {
                                                                    matchFlag = 1;
                                                                    uploadMode = v2Obj.getInt("type");
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Throwable th) {
                                        }
                                        try {
                                            // Without a match the whitelist is emptied, so codes
                                            // 10001 and 10002 are dropped on this device.
                                            if (matchFlag == 0) {
                                                whiteList = "";
                                            }
                                            // Persists the match result under a1_n_i_v in
                                            // PreferenceCache.
                                            PreferenceCache.getInstance(context).putInt("a1_n_i_v", matchFlag);
                                            // If this block throws, store is already set, so setup
                                            // is not retried and every gate keeps its default of
                                            // 0.
                                            gate115 = configStore.getIntWithDefault("plc001_l_bcl_b", 0);
                                            gate6 = configStore.getIntWithDefault("plc001_l_bcl_c", 0);
                                            gate40 = configStore.getIntWithDefault("plc001_l_bcl_g", 0);
                                            gate110 = configStore.getIntWithDefault("plc001_l_bcl_l", 0);
                                            gate109 = configStore.getIntWithDefault("plc001_l_bcl_j", 0);
                                        } catch (Throwable th) {
                                            ErrorLogger.onError();
                                            return;
                                        }
                                    }
                                    try {
                                        // Each nested test lets the event through unless its gate
                                        // is 0 and the code is one it covers; a blocked code
                                        // returns with nothing recorded, counted or uploaded. For
                                        // example, with gate115 at 0, code 104 stops here although
                                        // it is also a snapshot code.
                                        if (gate110 != 0 || eventCode != 110) {
                                            if (gate109 != 0 || eventCode != 109) {
                                                if (gate115 != 0 || (eventCode != 115 && eventCode != 104)) {
                                                    if (gate6 != 0 || eventCode != 6) {
                                                        if (gate40 == 0 && eventCode == 40) {
                                                            return;
                                                        }
                                                        // Codes 4 and 9 with key "0" skip the whole rest of
                                                        // the task, saving and the upload check alike.
                                                        if (!(eventCode == 4 || eventCode == 9) || !key.equals("0")) {
                                                            // 10001 and 10002 need a non-empty whitelist and a
                                                            // key with a dot after its first character, and the
                                                            // text after the last dot must occur in the
                                                            // whitelist. For example key a.b.Main gives Main,
                                                            // which passes with whiteList Main,Other; the test
                                                            // is a plain substring search.
                                                            if (eventCode == 10001 || eventCode == 10002) {
                                                                if (TextUtils.isEmpty(whiteList)) {
                                                                    return;
                                                                }
                                                                String key5 = "";
                                                                if (key.indexOf(".") > 0) {
                                                                    key5 = key.substring(key.lastIndexOf(".") + 1);
                                                                }
                                                                if (TextUtils.isEmpty(key5)) {
                                                                    return;
                                                                } else if (!whiteList.contains(key5)) {
                                                                    return;
                                                                }
                                                            }
                                                            // 109 and 110 are dropped when the reflected
                                                            // WeaponHI field i reads as empty text and, on a
                                                            // matched device, when key is empty; if the
                                                            // reflection itself fails the event goes on.
                                                            if (eventCode == 109 || eventCode == 110) {
                                                                try {
                                                                    if (TextUtils.isEmpty(WeaponHI.class.getField("i").get(null).toString())) {
                                                                        return;
                                                                    }
                                                                } catch (Throwable th) {
                                                                }
                                                                if (matchFlag == 1 && TextUtils.isEmpty(key)) {
                                                                    return;
                                                                }
                                                            }
                                                            // Set by the press block for code 40 and read later
                                                            // both for saving the summary and for the upload
                                                            // decision.
                                                            boolean isClick = false;
                                                            boolean isDuration = false;
                                                            boolean perDuration = false;
                                                            JSONObject clickInfo = new JSONObject();
                                                            // type 1 stamps pressStartTime and stores a gap and
                                                            // the pressPoint text, type 2 stamps pressEndTime
                                                            // and counts the release, type 3 forces an
                                                            // evaluation and reset; other types, or JSON without
                                                            // params, change nothing.
                                                            if (eventCode == 40) {
                                                                try {
                                                                    if (pressPoints == null) {
                                                                        pressPoints = new ArrayList<>();
                                                                    }
                                                                    if (durations == null) {
                                                                        durations = new ArrayList<>();
                                                                    }
                                                                    JSONObject pressParamObj = !TextUtils.isEmpty(key1) ? parseJson(key1) : null;
                                                                    boolean isClearFlag = false;
                                                                    if (pressParamObj != null) {
                                                                        int type = pressParamObj.optInt("type", 0);
                                                                        JSONObject params = pressParamObj.optJSONObject("params");
                                                                        if (params != null) {
                                                                            if (type == 1) {
                                                                                pressStartTime = System.currentTimeMillis();
                                                                                // Gap from the previous type 2 to this type 1,
                                                                                // truncated to whole seconds: 10,000 ms then 12,700
                                                                                // ms gives 2700 ms, stored as "2".
                                                                                if (pressEndTime != 0 && pressStartTime > pressEndTime) {
                                                                                    String durationStr = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(pressStartTime - pressEndTime));
                                                                                    if (durations != null) {
                                                                                        durations.add(durationStr);
                                                                                    }
                                                                                }
                                                                                // A missing pressPoint adds nothing, so pressPoints
                                                                                // and durations can differ in length.
                                                                                JSONArray pressArray = params.optJSONArray("pressPoint");
                                                                                if (pressArray != null) {
                                                                                    String pressStr = pressArray.toString();
                                                                                    if (pressPoints != null) {
                                                                                        pressPoints.add(pressStr);
                                                                                    }
                                                                                }
                                                                            } else if (type == 2) {
                                                                                pressEndTime = System.currentTimeMillis();
                                                                                // clickCount and perfectCount are not cleared with
                                                                                // the lists; they have their own threshold further
                                                                                // down.
                                                                                clickCount++;
                                                                                int isPerfectTmp = params.optInt("isPerfect", 0);
                                                                                if (isPerfectTmp == 1) {
                                                                                    perfectCount++;
                                                                                }

                                                                            } else if (type == 3) {
                                                                                isClearFlag = true;
                                                                            }
                                                                        }
                                                                    }
                                                                    // Evaluates once more than clickMinCount positions
                                                                    // are held, the 21st with the default 20, or on any
                                                                    // type 3 event.
                                                                    if ((pressPoints != null && pressPoints.size() > clickMinCount) || isClearFlag) {
                                                                        Map<String, Integer> pointCount = countOccurrences(pressPoints);
                                                                        Map<String, Integer> durationsCount = countOccurrences(durations);
                                                                        double pointRatio = 0;
                                                                        if (pointCount != null && !pointCount.isEmpty()) {
                                                                            // maxValue returns the highest occurrence count, not
                                                                            // a key.
                                                                            Object maxKey = maxValue(pointCount);
                                                                            if (maxKey != null) {
                                                                                // Fewer than two stored positions produce no click
                                                                                // fields.
                                                                                if (pressPoints.size() > 1) {
                                                                                    // A highest count of 1 means no position repeated
                                                                                    // and leaves the ratio at 0. For example, 19 equal
                                                                                    // positions out of 21 give 19/21 rounded HALF_UP to
                                                                                    // 0.90, which is not above 0.9, so clk is 0 while
                                                                                    // clkp is 0.9.
                                                                                    if ((int) maxKey > 1) {
                                                                                        pointRatio = ratio((int) maxKey, pressPoints.size());
                                                                                    }
                                                                                    clickInfo.put("clk", pointRatio > clickThreshold ? 1 : 0);
                                                                                    clickInfo.put("clkp", pointRatio);
                                                                                    clickInfo.put("clc", pressPoints.size());
                                                                                    isClick = true;
                                                                                }
                                                                            }
                                                                        }
                                                                        if (durationsCount != null && !durationsCount.isEmpty()) {
                                                                            Object maxKey2 = maxValue(durationsCount);
                                                                            if (maxKey2 != null) {
                                                                                // Same test for gaps: 19 one-second gaps out of 20
                                                                                // give 0.95, above the default 0.9, so dur is 1.
                                                                                if (durations.size() > 1) {
                                                                                    double durationRatio = 0;
                                                                                    if ((int) maxKey2 > 1) {
                                                                                        durationRatio = ratio((int) maxKey2, durations.size());
                                                                                    }
                                                                                    clickInfo.put("dur", durationRatio > durationThreshold ? 1 : 0);
                                                                                    clickInfo.put("durp", durationRatio);
                                                                                    clickInfo.put("durc", durations.size());
                                                                                    isDuration = true;
                                                                                }
                                                                            }
                                                                        }
                                                                        // Lists and press times reset after any summary or a
                                                                        // type 3 event, starting the next window empty.
                                                                        if (isClearFlag || isClick || isDuration) {
                                                                            if (pressPoints != null) {
                                                                                pressPoints.clear();
                                                                            }
                                                                            if (durations != null) {
                                                                                durations.clear();
                                                                            }
                                                                            pressStartTime = 0;
                                                                            pressEndTime = 0;
                                                                        }
                                                                    }
                                                                    // ratio of perfect presses among all presses
                                                                    if (clickCount > perMinCount || isClearFlag) {
                                                                        // clickCount 0, possible on type 3, yields no per
                                                                        // fields but the counters still reset. Example: 20
                                                                        // perfect out of 21 releases gives 0.95 > 0.9, so
                                                                        // per is 1.
                                                                        if (clickCount > 0) {
                                                                            double perRatio = ratio(perfectCount, clickCount);
                                                                            clickInfo.put("per", perRatio > perThreshold ? 1 : 0);
                                                                            clickInfo.put("perp", perRatio);
                                                                            clickInfo.put("perc", clickCount);
                                                                            perDuration = true;
                                                                        }
                                                                        if (isClearFlag || perDuration) {
                                                                            try {
                                                                                clickCount = 0;
                                                                                perfectCount = 0;
                                                                            } catch (Exception ignored) {
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                            // Only positive codes are saved; eventCount is
                                                            // raised before the branch, and the code 40 branch
                                                            // takes it back.
                                                            if (eventCode > 0) {
                                                                try {
                                                                    eventCount = eventCount + 1;
                                                                    // Stores the start time under key so a later 10002
                                                                    // with the same key can add the elapsed ms as i.
                                                                    if (eventCode == 10001) {
                                                                        if (pendingTimes != null) {
                                                                            pendingTimes.put(key, System.currentTimeMillis());
                                                                        }
                                                                        LogEntry record1 = new LogEntry();
                                                                        record1.time = System.currentTimeMillis();
                                                                        JSONObject extraJson = new JSONObject();
                                                                        extraJson.put("p", key);
                                                                        record1.content = extraJson.toString();
                                                                        record1.type = String.valueOf(eventCode);
                                                                        store.save(record1);
                                                                    } else if (eventCode == 10002) {
                                                                        LogEntry record12 = new LogEntry();
                                                                        JSONObject extraJson = new JSONObject();
                                                                        extraJson.put("p", key);
                                                                        // An unmatched 10002 is still saved, just without i;
                                                                        // the entry is removed so a repeated 10002 for the
                                                                        // same key gets no duration.
                                                                        if (pendingTimes != null && pendingTimes.containsKey(key)) {
                                                                            long startTime = pendingTimes.get(key);
                                                                            pendingTimes.remove(key);
                                                                            long delta = System.currentTimeMillis() - startTime;
                                                                            extraJson.put("i", delta);
                                                                        }
                                                                        record12.time = System.currentTimeMillis();
                                                                        record12.content = extraJson.toString();
                                                                        record12.type = String.valueOf(eventCode);
                                                                        store.save(record12);
                                                                    } else if (eventCode == 103 || eventCode == 104 || eventCode == 27) {
                                                                        LogEntry snapshotRecord = new LogEntry();
                                                                        boolean snapshotSwitchOn = true;
                                                                        try {
                                                                            if (eventCode == 104) {
                                                                                // Blocks the executor thread for 500 ms before the
                                                                                // value is read.
                                                                                Thread.sleep(500);
                                                                            }
                                                                            if (eventCode == 27) {
                                                                                // For 27 a false preference means nothing is saved,
                                                                                // though eventCount was already raised.
                                                                                snapshotSwitchOn = PreferenceCache.getInstance(context).getBoolean("a1_p_s_p_s");
                                                                            }
                                                                            if (snapshotSwitchOn) {
                                                                                JSONObject snapshotObj = new JSONObject();
                                                                                String pageTagValue = null;
                                                                                try {
                                                                                    // The reflected field value is tried first; when it
                                                                                    // is empty or unreadable the static method ip is
                                                                                    // invoked with the context, and an exception from
                                                                                    // that ends the block with no content.
                                                                                    pageTagValue = WeaponHI.class.getField("pt").get(null).toString();
                                                                                } catch (Throwable ignored) {
                                                                                }
                                                                                if (TextUtils.isEmpty(pageTagValue)) {
                                                                                    Object result = WeaponHI.class.getDeclaredMethod("ip", Context.class).invoke(WeaponHI.class, context);
                                                                                    if (result != null) {
                                                                                        pageTagValue = result.toString();
                                                                                    } else {
                                                                                        pageTagValue = "";
                                                                                    }
                                                                                }
                                                                                if (!TextUtils.isEmpty(pageTagValue)) {
                                                                                    snapshotObj.put("pt", pageTagValue);


                                                                                    // Kept so the upload check below treats this
                                                                                    // snapshot as needing an upload; it is cleared
                                                                                    // there.
                                                                                    pageTag = pageTagValue;
                                                                                    try {
                                                                                        // pl is added only when positive; a missing field or
                                                                                        // non-Long value is ignored.
                                                                                        long pl = (Long) WeaponHI.class.getField("pl").get(null);
                                                                                        if (pl > 0) {
                                                                                            snapshotObj.put("pl", pl);
                                                                                        }
                                                                                    } catch (Throwable ignored) {
                                                                                    }
                                                                                }
                                                                                if (snapshotObj.length() > 0) {
                                                                                    snapshotRecord.content = snapshotObj.toString();
                                                                                }
                                                                            }
                                                                        } catch (Throwable ignored) {
                                                                        }
                                                                        // Saved even without content whenever the switch is
                                                                        // on, so every 103 and 104 that passes the gates
                                                                        // leaves a row with time and type.
                                                                        if (snapshotSwitchOn) {
                                                                            snapshotRecord.time = System.currentTimeMillis();
                                                                            snapshotRecord.type = String.valueOf(eventCode);
                                                                            store.save(snapshotRecord);
                                                                        }
                                                                    } else if (eventCode == 40) {
                                                                        // Press events never count toward logThreshold; only
                                                                        // a summary row is saved, and a summary triggers an
                                                                        // upload on its own.
                                                                        eventCount--;
                                                                        LogEntry record = new LogEntry();
                                                                        if (perDuration || isClick || isDuration) {
                                                                            record.time = System.currentTimeMillis();
                                                                            record.type = String.valueOf(eventCode);
                                                                            record.content = clickInfo.toString();
                                                                            store.save(record);
                                                                        }
                                                                    } else {
                                                                        LogEntry record = new LogEntry();
                                                                        JSONObject extraJson1 = null;
                                                                        // key1 that parses as JSON becomes the base object,
                                                                        // so its fields are kept and the '|' split below is
                                                                        // skipped.
                                                                        if (!TextUtils.isEmpty(key1)) {
                                                                            extraJson1 = parseJson(key1);
                                                                        }
                                                                        JSONObject tmpJsonObject = extraJson1;
                                                                        JSONObject extraJson = extraJson1 != null ? extraJson1 : new JSONObject();
                                                                        if (eventCode == 5) {
                                                                            extraJson.put("lv", key);
                                                                        }
                                                                        // Adds key as p, the reflected value as v when
                                                                        // longer than 16 characters and as lv otherwise, ty
                                                                        // as "1" or "0" from a boolean field, and vt as now
                                                                        // minus a stored long, as text; a reflection failure
                                                                        // skips the remaining fields.
                                                                        if (eventCode == 109 || eventCode == 110) {
                                                                            try {
                                                                                long now = System.currentTimeMillis();
                                                                                extraJson.put("p", key);
                                                                                try {
                                                                                    String id = WeaponHI.class.getField("i").get(null).toString();
                                                                                    if (!TextUtils.isEmpty(id)) {
                                                                                        if (id.length() > 16) {
                                                                                            extraJson.put("v", id);
                                                                                        } else {
                                                                                            extraJson.put("lv", id);
                                                                                        }
                                                                                    }
                                                                                    extraJson.put("ty", WeaponHI.class.getField("ia").getBoolean(null) ? "1" : "0");
                                                                                    try {
                                                                                        long startTime = WeaponHI.class.getField("st").getLong(null);
                                                                                        extraJson.put("vt", now - startTime + "");
                                                                                    } catch (Throwable ignored) {
                                                                                    }
                                                                                } catch (Throwable ignored) {
                                                                                }
                                                                            } catch (Throwable ignored) {
                                                                            }
                                                                        }
                                                                        if (eventCode == 28) {
                                                                            extraJson.put("u", key);
                                                                        }
                                                                        // pointValue is written only when positive, so 0 and
                                                                        // negatives leave no i.
                                                                        if (pointValue > 0) {
                                                                            extraJson.put("i", pointValue);
                                                                        }
                                                                        // These codes put key under c; a non-JSON key1 is
                                                                        // split on '|' into l, n1 and n2, so a|b|c fills all
                                                                        // three, a alone fills only l, and parts beyond the
                                                                        // third are ignored.
                                                                        if (eventCode == 18 || eventCode == 19 || eventCode == 6 || eventCode == 3 || eventCode == 2 || eventCode == 10 || eventCode == 12 || eventCode == 13) {
                                                                            extraJson.put("c", key);
                                                                            if (!TextUtils.isEmpty(key1)) {
                                                                                if (tmpJsonObject == null) {
                                                                                    try {
                                                                                        String[] split = key1.split("\\|");
                                                                                        if (split.length > 0) {
                                                                                            extraJson.put("l", split[0]);
                                                                                        }
                                                                                        if (split.length > 1) {
                                                                                            extraJson.put("n1", split[1]);
                                                                                        }
                                                                                        if (split.length > 2) {
                                                                                            extraJson.put("n2", split[2]);
                                                                                        }
                                                                                    } catch (Throwable ignored) {
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        record.time = System.currentTimeMillis();
                                                                        record.type = String.valueOf(eventCode);
                                                                        record.content = extraJson.toString();
                                                                        store.save(record);
                                                                    }
                                                                } catch (Throwable ignored) {
                                                                }
                                                            }
                                                            // Codes 6, 3, 109 and 110 always ask for an upload;
                                                            // snapshot codes do so only when this call found a
                                                            // pt value. pageTag is cleared right after, so the
                                                            // next snapshot starts without one.
                                                            boolean isUpload = false;
                                                            try {
                                                                if (eventCode == 6 || eventCode == 3 || eventCode == 109 || eventCode == 110) {
                                                                    isUpload = true;
                                                                } else if ((eventCode == 103 || eventCode == 104 || eventCode == 27) && !TextUtils.isEmpty(pageTag)) {
                                                                    isUpload = true;
                                                                }
                                                                if (!TextUtils.isEmpty(pageTag) && (eventCode == 103 || eventCode == 104 || eventCode == 27)) {
                                                                    pageTag = null;
                                                                }
                                                            } catch (Exception ignored) {
                                                            }
                                                            try {
                                                                if (logThreshold > 0) {
                                                                    // With the default threshold of 10 the 11th counted
                                                                    // event uploads; a monitor match, or a press summary
                                                                    // from this call, uploads on its own.
                                                                    if (eventCount > logThreshold || isUpload || matchFlag == 1 || perDuration || isDuration || isClick) {
                                                                        // uploadLogs catches its own errors, so the deletion
                                                                        // and counter resets below run after it in every
                                                                        // case.
                                                                        uploadLogs(eventCode);
                                                                        RecordDatabase recordManager = store.cache;
                                                                        try {
                                                                            if (recordManager != null) {
                                                                                SQLiteDatabase database = recordManager.database;
                                                                                if (database != null) {
                                                                                    // The whereClause 1 = 1 matches every row, emptying
                                                                                    // table l.
                                                                                    database.delete("l", "1 = 1", null);
                                                                                }
                                                                            }
                                                                        } catch (Throwable ignored) {
                                                                        }
                                                                        eventCount = 0;
                                                                        // Open 10001 start times are dropped too, so a 10002
                                                                        // arriving after an upload is saved without i.
                                                                        pendingTimes.clear();
                                                                    }
                                                                }
                                                            } catch (Throwable th) {
                                                                ErrorLogger.onError();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable th) {
                                        ErrorLogger.onError();
                                    }
                                }
                            } catch (Throwable th) {
                                ErrorLogger.onError();
                            }
                        }

                    } catch (Throwable th) {
                        ErrorLogger.onError();
                    }
                }
            });

        } catch (Throwable th) {
            ErrorLogger.onError();
        }
    }


    /**
     * Sorts the values ascending and returns the last, the largest count: {a=3, b=5} gives 5. An
     * empty map indexes -1, which is caught and yields null, as does a null map.
     */
    public static Object maxValue(Map<String, Integer> wordCountMap) {
        try {
            if (wordCountMap == null) return null;
            int len = wordCountMap.size();
            Object[] obj = wordCountMap.values().toArray();
            Arrays.sort(obj);
            return obj[len - 1];

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null instead of throwing when content is not a JSON object, such as a|b|c; callers
     * check for empty text before calling.
     */
    public static JSONObject parseJson(String content) {
        JSONObject result = null;
        try {
            result = new JSONObject(content);
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Divides to two decimals with HALF_UP, so 18 and 21 give 0.86; a zero denominator throws
     * inside BigDecimal and comes back as 0.0.
     */
    public static double ratio(int numerator, int denominator) {
        double result = 0.0;
        try {
            BigDecimal numeratorBig = new BigDecimal(numerator);
            BigDecimal denominatorBig = new BigDecimal(denominator);
            BigDecimal divideBigDecimal = numeratorBig.divide(denominatorBig, 2, RoundingMode.HALF_UP);
            result = divideBigDecimal.doubleValue();
        } catch (Exception ignored) {
        }
        return result;
    }


    /**
     * Counts each distinct string, so [x, x, y] gives {x=2, y=1}; a null list throws and returns
     * null, which callers treat like an empty map.
     */
    public static Map<String, Integer> countOccurrences(ArrayList<String> wordList) {
        try {
            Map<String, Integer> wordCountMap = new HashMap<>();
            for (String word : wordList) {
                Object count = wordCountMap.get(word);
                int val = 1;
                if (count != null) {
                    val += wordCountMap.get(word);
                }
                wordCountMap.put(word, val);
            }
            return wordCountMap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * flag is 1 only for a matched device and one of the listed codes. The upload time is stored
     * before the report is built, so it is set even when building or sending fails, and from then
     * on calls with a code of 0 or less are ignored.
     */
    private void uploadLogs(int code) {
        try {
            int flag = 0;
            if (matchFlag == 1 && (code == 27 || code == 104 || code == 109 || code == 5 || code == 28 || code == 29 || code == 30 || code == 31)) {
                flag = 1;
            }
            ConfigStore.getInstance(context).putLong("ll_a1_1_upl_time", System.currentTimeMillis());
            LogReporter reporter = new LogReporter(context, flag, uploadMode);
            // An empty report sends nothing.
            String report = reporter.buildReport(ReportConfig.CODE_1008023);
            if (!TextUtils.isEmpty(report)) {
                DataReporter.reportWithCallback(context, report, ReportConfig.CODE_1008023, true);
            }
        } catch (Throwable th) {
            ErrorLogger.onError();
        }
    }
}
