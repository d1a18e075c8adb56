/*
 * Keeps the egid on the device in layered stores: the in-memory cacheMap, an encrypted Base64 JSON
 * string under "kwtk" in PrefsHolder preferences, and, for apps targeting below SDK 30 with
 * storage permissions, an encrypted serialized map in a file under DeviceInfo2's storage
 * directory. saveCache fills the map and preferences and then calls storeEgid. readCache reloads
 * the map from preferences when it is empty, and getCacheStatus relies on that to decide whether a
 * network refresh is due. File content goes through encodeMap/decodeMap and is read and written
 * under file locks. One shared instance is obtained through getInstance.
 */
package app.devinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.kuaishou.dfp.envdetect.Proxy.EngineProxy;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.InvalidClassException;
import java.io.InputStream;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import aegon.chrome.base.i_2;
import app.devinfo2.CommonUtils;
import app.devinfo2.PrefsHolder;
import app.devinfo2.DeviceInfo2;
import app.util4.AppUtils2;

public class FingerprintCache {
    public ConcurrentHashMap<String, String> cacheMap = new ConcurrentHashMap<>(10);
    public String cachedDid = "";
    public Context context;
    public PrefsHolder prefs;
    public int targetSdk;
    public static volatile FingerprintCache instance = null;

    /**
     * Returns ((needsRefresh, reason codes), cacheMap). When there is no cached egid or any
     * exception occurs, it returns (true, "8") with a null map. If CommonUtils.isCacheCheckEnabled
     * is false, it returns false with empty reasons, so the cache is used as is.
     */
    public Pair<Pair<Boolean, String>, ConcurrentHashMap<String, String>> getCacheStatus() {
        try {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The default is 7 days, giving 7 * 60 * 60 * 24 * 1000 = 604,800,000 ms.
            int refreshDays = sharedPreferences.getInt("dfp_net_hr", 7);
            // days to milliseconds
            long refreshIntervalMs = refreshDays * 60 * 60 * 24 * 1000L;
            // readCache also loads c_time and cache_m into cacheMap, so the lookups below find
            // them.
            if (TextUtils.isEmpty(readCache())) {
                return Pair.create(Pair.create(Boolean.TRUE, "8"), null);
            }
            // reason codes: 1 expired, 2 no stored mark, 3 no current mark, 4 mark changed
            StringBuilder reasons = new StringBuilder();
            boolean needsRefresh = CommonUtils.isCacheCheckEnabled(this.context);
            if (needsRefresh) {
                String deviceMark = CommonUtils.getDeviceMark(this.context);
                // c_time is "0" when the stored JSON lacked it, so elapsed equals the current
                // epoch time and the entry always counts as expired.
                long elapsed = System.currentTimeMillis() - Long.parseLong(this.cacheMap.get("c_time"));
                boolean isFresh = true;
                if (elapsed >= refreshIntervalMs) {
                    reasons.append("1");
                    isFresh = false;
                }
                String cachedMark = this.cacheMap.get("cache_m");
                // For example, a cached mark "A" and a current mark "B" append "4". Together with
                // expiry, the reason string becomes "14".
                boolean markMatches = !TextUtils.isEmpty(cachedMark) && cachedMark.equals(deviceMark);
                if (!markMatches) {
                    if (TextUtils.isEmpty(cachedMark)) {
                        reasons.append("2");
                    } else if (TextUtils.isEmpty(deviceMark)) {
                        reasons.append("3");
                    } else {
                        reasons.append("4");
                    }
                }
                // A refresh is needed when either the age check or the mark check fails.
                needsRefresh = !isFresh || !markMatches;
            }
            return Pair.create(Pair.create(Boolean.valueOf(needsRefresh), reasons.toString()), this.cacheMap);
        } catch (Throwable ignored) {
            return Pair.create(Pair.create(Boolean.TRUE, "8"), null);
        }
    }

    public FingerprintCache(Context context) {
        // targetSdk stays 0 below Android R, so on those platforms the file paths always take the
        // targetSdk < 30 branch.
        this.targetSdk = 0;
        try {
            this.context = context;
            this.prefs = new PrefsHolder(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.targetSdk = this.context.getApplicationInfo().targetSdkVersion;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's context is kept, and
     * later contexts are ignored.
     */
    public static FingerprintCache getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintCache.class) {
                if (instance == null) {
                    instance = new FingerprintCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * The in-memory map is updated first, so readCache returns the new egid even if the preference
     * write fails.
     */
    public void saveCache(String egid, String deviceMark) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheMap.put("c_time", Long.toString(currentTimeMillis));
            this.cacheMap.put("cache_e", egid);
            this.cacheMap.put("cache_m", deviceMark);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("c_time", currentTimeMillis);
            jsonObject.put("cache_e", egid);
            jsonObject.put("cache_m", deviceMark);
            // The same key literal is used by readCache, encodeMap and decodeMap; changing it in
            // one place makes the data already stored unreadable.
            byte[] encrypted = AppUtils2.encryptBytes(jsonObject.toString().getBytes(), "PLACEHOLDER_KEY_".getBytes());
            byte[] encoded = null;
            try {
                encoded = Base64.encode(encrypted, 0);
            } catch (Throwable ignored) {
            }
            // The i_2 result is used only when the Base64 step produced nothing.
            if (encoded == null) {
                try {
                    encoded = i_2.d(encrypted, 0);
                } catch (Throwable ignored) {
                }
            }
            if (encoded != null) {
                String value = new String(encoded);
                this.prefs.editor.putString("kwtk", value);
                // commit() rather than apply(), so the preference holds the value before storeEgid
                // runs.
                this.prefs.editor.commit();
            }
        } catch (Throwable ignored) {
        }
        // storeEgid runs even if encryption or the preference write failed. The fileKey is
        // Base64-decoded into a file name by readFile and writeFile, and this literal also
        // triggers the engine calls in storeEgid.
        storeEgid(egid, "LnNrc2Vh");
    }

    /**
     * Preferences are read only while cache_e is empty. After one successful load, calls return
     * the in-memory value, and null means no egid could be found or decoded.
     */
    public synchronized String readCache() {
        byte[] decoded;
        try {
            if (TextUtils.isEmpty(this.cacheMap.get("cache_e"))) {
                String stringValue = this.prefs.preferences.getString("kwtk", "");
                boolean isEmpty = TextUtils.isEmpty(stringValue);
                if (!isEmpty) {
                    try {
                        decoded = Base64.decode(stringValue, 0);
                    } catch (Throwable ignored) {
                        decoded = null;
                    }
                    if (decoded == null) {
                        try {
                            decoded = i_2.a(stringValue, 0);
                        } catch (Throwable ignored) {
                        }
                    }
                    // If decoding failed, decryptBytes receives null; the exception is swallowed,
                    // the map stays empty and the method returns null.
                    try {
                        byte[] dataBytes = AppUtils2.decryptBytes(decoded, "PLACEHOLDER_KEY_".getBytes());
                        JSONObject jsonObject = new JSONObject(new String(dataBytes));
                        this.cacheMap.put("cache_e", jsonObject.optString("cache_e", ""));
                        this.cacheMap.put("cache_m", jsonObject.optString("cache_m", ""));
                        // A missing c_time is stored as "0", which getCacheStatus treats as
                        // expired.
                        this.cacheMap.put("c_time", Long.toString(jsonObject.optLong("c_time", 0L)));
                    } catch (Throwable ignored) {
                    }
                }
            }
            String egid = this.cacheMap.get("cache_e");
            if (!TextUtils.isEmpty(egid)) {
                return egid;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Java-serializes the map, encrypts it and Base64-encodes the result. It returns "" on any
     * failure, and writeFile then writes nothing.
     */
    public final String encodeMap(HashMap<String, String> map) {
        boolean encodeFailed;
        ObjectOutputStream objectOutputStream = null;
        try {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(map);
                byte[] encrypted = AppUtils2.encryptBytes(byteArrayOutputStream.toByteArray(), "PLACEHOLDER_KEY_".getBytes());
                try {
                    encrypted = Base64.encode(encrypted, 0);
                    encodeFailed = false;
                } catch (Throwable ignored) {
                    encodeFailed = true;
                }
                return !encodeFailed ? new String(encrypted) : "";
            } catch (Throwable ignored) {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (IOException closeError) {
                        return "";
                    }
                }
                return "";
            }
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null for empty input and an empty map when decrypting or deserializing fails.
     * Callers can therefore tell "no data" apart from "unreadable data".
     */
    public LinkedHashMap<String, String> decodeMap(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            try {
                if (TextUtils.isEmpty(data)) {
                    return new LinkedHashMap<>();
                }
                byte[] dataBytes = AppUtils2.decryptBytes(Base64.decode(data.getBytes(), 0), "PLACEHOLDER_KEY_".getBytes());
                ObjectInputStream mapStream = newMapInputStream(new ByteArrayInputStream(dataBytes));
                try {
                    // A plain HashMap passes the class filter but fails this cast, so it also ends
                    // up as an empty map.
                    LinkedHashMap<String, String> linkedHashMap = (LinkedHashMap) mapStream.readObject();
                    try {
                        mapStream.close();
                    } catch (IOException ignored) {
                    }
                    return linkedHashMap;
                } catch (Throwable ignored) {
                    objectInputStream = mapStream;
                    if (objectInputStream != null) {
                        try {
                            objectInputStream.close();
                        } catch (IOException closeError) {
                        }
                    }
                    return new LinkedHashMap<>();
                }
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Throwable ignored) {
            return new LinkedHashMap<>();
        }
    }

    /**
     * The stream resolves only LinkedHashMap, HashMap and String. Any other class in the data
     * throws InvalidClassException, which decodeMap turns into an empty map.
     */
    private static ObjectInputStream newMapInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!"java.util.LinkedHashMap".equals(name) && !"java.util.HashMap".equals(name)
                        && !"java.lang.String".equals(name)) {
                    throw new InvalidClassException(name, "Unsupported class");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Returns "" when targetSdk is 30 or more, when the file is missing, or on any error.
     * Otherwise it returns the file's lines joined without separators and trimmed.
     */
    public final String readFile(String fileKey) {
        if (this.targetSdk >= 30) {
            return "";
        }
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        FileLock fileLock = null;
        try {
            File storageDir = DeviceInfo2.getStorageDir(this.context, false);
            File file = new File(storageDir, new String(Base64.decode(fileKey, 0)));
            fileInputStream = new FileInputStream(file);
            if (!file.exists()) {
                return "";
            }
            // shared lock while reading
            fileLock = fileInputStream.getChannel().lock(0L, Long.MAX_VALUE, true);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    // Dropping line breaks is harmless here, because the content is Base64 and
                    // decodes the same without them.
                    return builder.toString().trim();
                }
                builder.append(line);
            }
        } catch (Throwable ignored) {
            return "";
        } finally {
            // The lock is released before the reader and stream are closed.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * On Android Q and later the file is read without a permission check, although readFile still
     * returns "" when targetSdk is 30 or more. It returns "" when there is no data, when key is
     * empty, or when the stored value is empty.
     */
    public String getStoredValue(String key, String fileKey) {
        try {
            String storedData = "";
            if (DeviceInfo2.isAndroidQOrLater()) {
                storedData = readFile(fileKey);
            } else if (CommonUtils.hasPermissions(this.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                storedData = readFile(fileKey);
            }
            if (!TextUtils.isEmpty(storedData)) {
                LinkedHashMap<String, String> storedMap = decodeMap(storedData);
                if (storedMap != null && storedMap.size() > 0 && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(storedMap.get(key))) {
                    return storedMap.get(key);
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public synchronized boolean storeEgid(String egid, String fileKey) {
        try {
            // Only for this particular file key, an empty egid falls back to the cached egid from
            // cacheMap.
            if (TextUtils.isEmpty(egid) && "LnNrc2Vh".equals(fileKey)) {
                egid = this.cacheMap.get("cache_e");
            }
            if (TextUtils.isEmpty(egid)) {
                return false;
            }
            // The file branch requires targetSdk below 30 and both storage permissions; without
            // the permissions the method returns false.
            if (this.targetSdk < 30) {
                if (!CommonUtils.hasPermissions(this.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    return false;
                }
                try {
                    File storageDir = DeviceInfo2.getStorageDir(this.context, false);
                    File file = new File(storageDir, new String(Base64.decode(fileKey, 0)));
                    String storedData = readFile(fileKey);
                    LinkedHashMap<String, String> storedMap = decodeMap(storedData);
                    // An existing file with a readable, non-empty map is rewritten only when the
                    // storage key is new or holds a different egid, so saving the same egid again
                    // leaves the file untouched.
                    if (file.exists() && !TextUtils.isEmpty(storedData) && storedMap != null && storedMap.size() != 0) {
                        if (!TextUtils.isEmpty(storedData) && storedMap.size() > 0) {
                            String storageKey = RequestHostInfo.instance.getStorageKey();
                            if (!TextUtils.isEmpty(storageKey) && (!storedMap.containsKey(storageKey) || !egid.equals(storedMap.get(storageKey)))) {
                                storedMap.put(storageKey, egid);
                                String encoded = encodeMap(storedMap);
                                writeFile(this.context, fileKey, encoded);
                            }
                        }
                    } else {
                        // When the file is missing, empty or unreadable, it is replaced with a map
                        // holding only the current storage key.
                        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put(RequestHostInfo.instance.getStorageKey(), egid);
                        String encoded = encodeMap(linkedHashMap);
                        writeFile(this.context, fileKey, encoded);
                    }
                } catch (Throwable ignored) {
                }
                if ("LnNrc2Vh".equals(fileKey)) {
                    Context context = this.context;
                    int errorCount = CommonUtils.errorCount;
                    // The engine is told that file storage is in use (true). Its non-empty result
                    // is saved with the current time after "%%".
                    String stedResult = EngineProxy.getInstance(context).sted(egid, true, "0");
                    long writeCount = this.prefs.getWriteCount();
                    // The counter is capped at 100 before adding 1, so the stored value never
                    // exceeds 101. For example, 150 is stored as 101.
                    if (writeCount >= 100) {
                        writeCount = 100;
                    }
                    this.prefs.editor.putLong("sd_in_idr_ks_ts_22_8", 1 + writeCount);
                    this.prefs.editor.apply();
                    if (!TextUtils.isEmpty(stedResult)) {
                        this.prefs.editor.putString("sd_in_idr_ksDD_tDDDDs_10330", stedResult + "%%" + System.currentTimeMillis());
                        this.prefs.editor.apply();
                    }
                }
                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }
        try {
            // This path is reached only when targetSdk is 30 or more: no file is written, the
            // engine is called with false, and the method reports true.
            if ("LnNrc2Vh".equals(fileKey)) {
                Context context2 = this.context;
                int errorCount = CommonUtils.errorCount;
                EngineProxy.getInstance(context2).sted(egid, false, "0");
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Does nothing for empty content. It creates missing parent directories and holds an exclusive
     * lock while writing. Errors are swallowed, so callers cannot tell whether the write happened.
     */
    public static void writeFile(Context context, String fileKey, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        FileLock fileLock = null;
        FileOutputStream fileOutputStream = null;
        try {
            File storageDir = DeviceInfo2.getStorageDir(context, false);
            File file = new File(storageDir, new String(Base64.decode(fileKey, 0)));
            new File(file.getParent()).mkdirs();
            fileOutputStream = new FileOutputStream(file);
            fileLock = fileOutputStream.getChannel().lock();
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
        } catch (Throwable ignored) {
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The JSON with did, tag and mark is always committed to preferences first. The engine call is
     * skipped when did+tag equals cachedDid, which holds whatever stdd returned last time.
     */
    public synchronized boolean saveDeviceIds(String did, String tag, String deviceMark) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cache_tag_did", tag);
            jsonObject.put("cache_did", did);
            jsonObject.put("cache_m_did", deviceMark);
            this.prefs.editor.putString("kwtk_dd_22_8", jsonObject.toString());
            this.prefs.editor.commit();
            if (this.cachedDid.equals(did + tag)) {
                return true;
            }
            // With invalid ids, or on an exception, the method returns false. The preference write
            // above still stands.
            if (CommonUtils.areIdsValid(did, tag)) {
                // For targetSdk 30 or more, stdd is called with false and the method reports
                // success. Below that, it needs both storage permissions and returns whether they
                // were granted.
                if (this.targetSdk >= 30) {
                    this.cachedDid = EngineProxy.getInstance(this.context).stdd(did + tag, null, false);
                    return true;
                }
                boolean granted = CommonUtils.hasPermissions(this.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                if (granted) {
                    this.cachedDid = EngineProxy.getInstance(this.context).stdd(did + tag, null, true);
                }
                return granted;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
