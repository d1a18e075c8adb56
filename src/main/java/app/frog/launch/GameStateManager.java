/*
 * Collects review statistics during play and writes them as a JSON array to machine_review.log in
 * the runtime log directory. reportLaunchFailure and reportPlayInfo build JSON records, wrap each
 * through buildReportEntry with extraFields merged in, and write them on the async executor.
 * writeReport overwrites the file every time, so the file holds only the latest batch, which is
 * why the last launch record is kept and written again with play info. appContext, enabled and the
 * statistics fields are public and are set by callers.
 */
package app.frog.launch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.ralnetra.engine.internal.FrogLog;
import com.velbeno.gifshow.init.log.RuntimeLogConfig;

import frog.async.FrogAsyncExecutor;
import crash.ExceptionReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameStateManager {

    public static GameStateManager instance;

    public Context appContext;
    /**
     * Gates both reports; while false nothing is written.
     */
    public boolean enabled;

    /**
     * Gates only the play-info report, so launch failures can still be written before the
     * statistics are ready.
     */
    public boolean statsReady;

    public long reviewStartTime;

    public int fpsAvg;
    public int fpsBlockCount;
    public int fpsLongBlockCount;
    public int avgMemory;
    public int maxMemory;

    /**
     * Written into each entry's data object by buildReportEntry, replacing any same-named keys.
     */
    public Map<String, Object> extraFields = new HashMap<>();

    public List<Long> frameTimes = new ArrayList<>();

    /**
     * Last launch record with its key, written again before play info.
     */
    public Pair<String, JSONObject> lastLaunchEvent = null;

    public GameStateManager() {
    }


    public static GameStateManager getInstance() {
        if (instance == null) {
            synchronized (EventStateMachineManager.class) {
                if (instance == null)
                    instance = new GameStateManager();
            }
        }
        return instance;
    }

    /**
     * The statistics are copied into playInfo now; the file write happens later on the executor.
     */
    public void reportPlayInfo() {
        if (!enabled || !statsReady) {
            return;
        }
        final JSONObject playInfo = new JSONObject();
        try {
            playInfo.put("fps_avg", fpsAvg);
            playInfo.put("fps_block_num", fpsBlockCount);
            playInfo.put("fps_long_block_num", fpsLongBlockCount);
            playInfo.put("mem_avg", avgMemory);
            playInfo.put("mem_max", maxMemory);
            playInfo.put("timestamp", System.currentTimeMillis());
        } catch (Exception e) {
            FrogLog.e("ZtGameMachineReviewMana", Log.getStackTraceString(e));
        }
        FrogAsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray arr = new JSONArray();
                // The launch record goes first and play info second, because writeReport replaces
                // the whole file and would otherwise drop the launch entry.
                if (lastLaunchEvent != null) {
                    arr.put(buildReportEntry(lastLaunchEvent.first, lastLaunchEvent.second));
                }
                arr.put(buildReportEntry("play_info", playInfo));
                writeReport(arr);
            }
        });
    }

    /**
     * The failure reason is stored as failReason with isSuccess false and a wall-clock timestamp.
     */
    public void reportLaunchFailure(int reason) {
        if (!enabled) {
            return;
        }
        final JSONObject report = new JSONObject();
        try {
            report.put("isSuccess", false);
            report.put("failReason", reason);
            report.put("timestamp", System.currentTimeMillis());
        } catch (Exception e) {
            FrogLog.e("ZtGameMachineReviewMana", Log.getStackTraceString(e));
        }
        FrogAsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray arr = new JSONArray();
                arr.put(buildReportEntry("launch", report));
                writeReport(arr);
            }
        });
        // Kept after the write is scheduled; the same JSONObject is passed to buildReportEntry
        // again by each later play-info report, which merges extraFields into it again.
        lastLaunchEvent = Pair.create("launch", report);
    }


    /**
     * A missing parent directory and file are created first, and any error there is reported and
     * ends the write; I/O errors are printed and sent to ExceptionReporter, never rethrown.
     */
    public void writeReport(JSONArray jsonArray) {
        String path = new File(RuntimeLogConfig.getLogDir(appContext, null), "machine_review.log").getAbsolutePath();
        String string = jsonArray.toString();
        if (TextUtils.isEmpty(path) || string == null) {
            return;
        }
        // 创建文件
        File file = new File(path);
        if (!file.exists()) {
            try {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionReporter.report(e);
                return;
            }
        }

        FileWriter fileWriter = null;

        try {
            //第二个参数意义是说是否以append方式添加内容
            fileWriter = new FileWriter(file, false);
            fileWriter.write(string);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ExceptionReporter.report(e);
        } catch (IOException e) {
            e.printStackTrace();
            ExceptionReporter.report(e);
        } finally {
            // Closing in finally releases the writer even when write fails; a close error is
            // reported like the others.
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Returns an object with key and data; extraFields are written into the caller's data object
     * itself, and an error is logged and leaves whatever was already added.
     */
    public JSONObject buildReportEntry(String key, JSONObject data) {
        JSONObject reportEntry = new JSONObject();
        try {
            reportEntry.put("key", key);
            if (extraFields != null && extraFields.size() > 0) {
                for (Map.Entry<String, Object> entry : extraFields.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if (data != null) {
                reportEntry.put("data", data);
            }
        } catch (Exception e) {
            FrogLog.e("ZtGameMachineReviewMana", Log.getStackTraceString(e));
        }
        return reportEntry;
    }
}
