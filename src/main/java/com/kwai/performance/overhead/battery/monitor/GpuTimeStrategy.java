/*
 * Samples rendering statistics from the app's own window by asking the hardware renderer of the
 * topmost DecorView, through reflection, to write its "framestats" output into dumpFile once a
 * second. collectRunnable reschedules itself on handler, truncates the file, triggers the dump and
 * hands the file to analyzeFrameStats. That method parses only the first PROFILEDATA CSV section,
 * skips frames already counted for the same view, and folds the results into the shared
 * FrameStats. snapshot() later reads those stats together with an optional busy ratio from
 * gpuUsageFile. handler, views and dumpFile must be set, and GfxDumper.init() must have succeeded,
 * before start() is called.
 */
package com.kwai.performance.overhead.battery.monitor;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import bp.AppContext;
import com.facebook.appevents.n;

public class GpuTimeStrategy {

  private static final String TAG = "GpuTimeStrategy";

  // framestats CSV 各列的下标，随系统版本不同
  public static final int frameStartIndex;
  public static final int swapBuffersIndex;
  public static final int frameCompleteIndex;
  public static int gpuCompleteIndex;
  public static final int columnCount;

  static {
    // Picks CSV column positions per API level. For example, on R a frame's start time is column
    // 1, swap-buffers 12, frame-complete 13 and GPU-complete 16, out of 17 columns. Releases
    // between N_MR1 and Q get 16 columns, older ones 14, and S_V2 and later get the same positions
    // as S but 23 columns. Below R (other than S) there is no GPU-complete column, so
    // gpuCompleteIndex is -1 and the parser skips GPU time.
    int startIndex;
    int swapIndex;
    int completeIndex;
    int columns;
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
      startIndex = 1;
      swapIndex = 12;
      completeIndex = 13;
      gpuCompleteIndex = 16;
      columns = 17;
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
      startIndex = 2;
      swapIndex = 15;
      completeIndex = 16;
      gpuCompleteIndex = 19;
      columns = 22;
    } else {
      columns = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
          && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) ? 16 : 14;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
        startIndex = 2;
        swapIndex = 15;
        completeIndex = 16;
        gpuCompleteIndex = 19;
        columns = 23;
      } else {
        gpuCompleteIndex = -1;
        startIndex = 1;
        swapIndex = 12;
        completeIndex = 13;
      }
    }
    frameStartIndex = startIndex;
    swapBuffersIndex = swapIndex;
    frameCompleteIndex = completeIndex;
    columnCount = columns;
  }

  /**
   * Shared instance whose handler, views, dumpFile and flags are filled in from outside before
   * start().
   */
  public static final GpuTimeStrategy instance = new GpuTimeStrategy();

  /**
   * Runs collectRunnable; it must be set before start(), since the runnable reposts through it
   * with no null check.
   */
  public Handler handler;
  // 监测的最顶层 View
  public ArrayList<View> views;

  /**
   * Splits the first line of gpuUsageFile into its two numeric fields.
   */
  public final Pattern whitespacePattern = Pattern.compile("\\s+");

  // 每个 View 上次统计到的帧开始时间（纳秒）
  public final Map<String, Long> lastFrameTimes = new HashMap<>();

  // 用于统计和计算 fps、帧耗时占比、平均 view 数，每两次自动 reset
  public final FrameStats stats = new FrameStats();

  public final LifecycleState lifecycleState = new LifecycleState();

  public boolean enableFrameStats = false;   // 是否统计有效帧数和帧时间跨度
  public boolean enableGpuStats = false;   // 是否使用 Frame*Complete 统计
  public boolean enableViewCount = false;  // 是否使用 ViewCount 统计并计算
  public boolean enableInvalidReport = false;  // 是否上报无效数据
  public boolean attachDumpInfo = false;  // 是否在上报中加入 Dump 后的原始内容
  public boolean attachLifecycleState = false;  // 是否在上报中加入生命周期信息
  public boolean waitingForDump = false;   // 是否需要等满足立即扒取条件后再扒取
  public boolean ignoreInvalidFrames = false;  // 是否不上报逐帧的无效数据

  public File dumpFile;

  public boolean gfxDumpEnabled = false;
  public boolean kgslUsageEnabled = false;
  public File gpuUsageFile;

  // 上次采集的系统时间，用于计算采集间隔
  public long lastCollectTime = 0;

  /**
   * One collection pass. When a dump must wait for the lifecycle condition, it polls every 500 ms.
   * Otherwise it dumps and parses, then schedules the next pass 1000 ms later, whether or not the
   * pass threw.
   */
  public final Runnable collectRunnable = new Runnable() {
    @Override
    public void run() {
      if (waitingForDump && !lifecycleState.isDumpNow()) {
        Log.i(TAG, "dumpNextTime, state | " + lifecycleState.dump());
        handler.postDelayed(this, 500L);
        return;
      }
      // Opening with FileOutputStream truncates dumpFile, so the descriptor handed to dumpGfxInfo
      // starts from an empty file and the parser sees only this pass's output.
      try (FileOutputStream fileOutputStream = new FileOutputStream(dumpFile)) {
        FileDescriptor clearContentFileDescriptor = fileOutputStream.getFD();
        int viewSize = views.size();
        if (viewSize != 0) {
          View lastView = null;
          try {
            // Searches from the end of the list, so the most recently added DecorView wins.
            for (int i = views.size() - 1; i >= 0; i--) {
              View view = views.get(i);
              if (view.getClass().getName().contains("DecorView")) {
                lastView = view;
                break;
              }
            }
          } catch (ArrayIndexOutOfBoundsException e) {
            // Reports both the size read before the loop and the current size, so a list that
            // changed mid-loop shows up in the data.
            reportInvalidData("viewSizeInvalid", "viewSize = " + viewSize + ", mViews.count = "
                + views.size() + ", " + e.getMessage(), null, false);
          }
          // 只使用 DecorView 的数据
          if (lastView != null && lastView.getVisibility() == View.VISIBLE) {
            GfxDumper gfxDumper = new GfxDumper(lastView, dumpFile);
            // Both Methods come from GfxDumper.init(); if it never ran they are null, and the
            // resulting exception lands in the Throwable catch below.
            Object mRenderer = GfxDumper.getRendererMethod.invoke(lastView);
            if (mRenderer != null) {
              // 参数为 framestats 时，输出每一帧的耗时
              GfxDumper.dumpGfxInfoMethod.invoke(mRenderer, GfxDumper.nullWriter, clearContentFileDescriptor, GfxDumper.mArgs);
            }

            // The first pass has no previous time, so it assumes 1000 ms. Otherwise this is the
            // wall-clock gap, for example 11020 - 10000 = 1020 ms.
            long currMillTime = System.currentTimeMillis();
            long frameTime = lastCollectTime == 0 ? 1000L : (currMillTime - lastCollectTime);
            lastCollectTime = currMillTime;
            analyzeFrameStats(gfxDumper, frameTime);
          } else {
            reportInvalidData("lastViewInvalid", "mViews.count = " + views.size(), null, false);
          }
        }
      } catch (Throwable throwable) {
        boolean logDump = true;
        // An InvocationTargetException comes from inside the reflective calls, so the report
        // leaves out the dump file contents.
        if (throwable instanceof InvocationTargetException) {
          logDump = false;
        }
        reportException("collectGpuDataInterval", throwable, logDump);
      }
      handler.postDelayed(this, 1000);
    }
  };

  /**
   * Logs the exception with its stack trace and sends it as a custom event, optionally with the
   * dump file's text. The event is sent only when AppContext is initialized, and JSON errors are
   * only logged.
   */
  public void reportException(String tag, Throwable throwable, boolean logDumpFile) {
    String message = androidx.fragment.app.b_2.appendStackTrace(throwable, new StringBuilder().append(throwable).append("\n"));
    Log.w(TAG, tag + " | error by " + message);
    JSONObject object = new JSONObject();
    try {
      object.put("exception", message);
      object.put("exception_action", tag);
      if (logDumpFile) {
        if (dumpFile != null && dumpFile.exists()) {
          String content = readDumpContent();
          object.put("dump_info", content);
        } else {
          object.put("dump_info", "dump file (" + dumpFile + ") not exists");
        }
      }
      String contentStr = object.toString();
      if (AppContext.isInitialized()) {
        AppContext.instance.getConfig().logger.logCustomEvent("battery_monitor_gpu_exception", contentStr, false);
      }
    } catch (JSONException e) {
      Log.w(TAG, "logExceptionInfo() | exception: " + e);
    }
  }

  /**
   * Sends a diagnostic event about unusable dump data. Here message becomes invalid_data and tag
   * becomes invalid_summary. The dump file's text is attached only when the caller asks for it and
   * attachDumpInfo is also on.
   */
  public void reportInvalidData(String type, String message, String tag, boolean logDumpFile) {
    if (!enableInvalidReport) {
      return;
    }
    // Drops the whole-file validity report and the per-frame reports, which would otherwise fire
    // on every pass or every frame.
    if (ignoreInvalidFrames) {
      // 过滤掉每帧统计的数据
      if (type.equals("isValidDumpFile")) {
        return;
      }
      // 过滤掉每帧遍历的数据
      if (type.equals("invalidFrameType0") || type.equals("invalidFrameType1") || type.equals("invalidFrameType2") || type.equals("invalidFrameType3")) {
        return;
      }
    }

    boolean addDumpInfo = false;
    if (logDumpFile && attachDumpInfo) {
      addDumpInfo = true;
    }

    JSONObject object = new JSONObject();
    try {
      object.put("type", "GPU_INVALID_DATA");
      object.put("invalid_type", type);
      object.put("invalid_summary", tag);
      object.put("invalid_data", message);

      if (attachLifecycleState) {
        object.put("life_cycle_state", CookieCheckContext.serializer.toJson(lifecycleState));
      }

      if (addDumpInfo) {
        if (dumpFile != null && dumpFile.exists()) {
          String content = readDumpContent();
          object.put("dump_info", content);
        } else {
          object.put("dump_info", "dump file (" + dumpFile + ") not exists");
        }
      }

      String contentStr = object.toString();
      if (AppContext.isInitialized()) {
        AppContext.instance.getConfig().logger.logCustomEvent("battery_monitor_extra", contentStr, false);
      }
    } catch (JSONException e) {
      Log.w(TAG, "logInvalidData() | exception: " + e);
    }
  }

  /**
   * Reads dumpFile line by line, with each line newline-terminated. On an IOException it appends
   * the stack trace to whatever it has read so far instead of throwing.
   */
  public final String readDumpContent() {
    StringBuilder stringBuilder = new StringBuilder();
    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(dumpFile)))) {
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        stringBuilder.append(line).append("\n");
      }
    } catch (IOException e) {
      stringBuilder.append(Log.getStackTraceString(e));
    }
    return stringBuilder.toString();
  }

  /**
   * Removes any pending run before posting, so calling start() repeatedly still leaves one
   * collection loop. With gfxDumpEnabled off it does nothing.
   */
  public void start() {
    Log.d(TAG, "startGpuTimeMonitor() | initGfxDump = " + gfxDumpEnabled);
    if (gfxDumpEnabled) {
      this.handler.removeCallbacks(this.collectRunnable);
      this.handler.post(this.collectRunnable);
    }
  }

  /**
   * Returns the current counters. Fields whose feature is off keep the -1 defaults of GpuSnapshot.
   * fps, the percentages and averageValue survive FrameStats.reset(), but validFrameSum and
   * invalidCount read 0 right after a reset.
   */
  public GpuSnapshot snapshot() {
    GpuSnapshot gpuSnapshot = new GpuSnapshot();

    if (kgslUsageEnabled) {
      float result = 0f;
      BufferedReader reader = null;
      try {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(gpuUsageFile)));
        String string = reader.readLine();
        // Expects two whitespace-separated numbers, a part and a total. For example, "250 1000"
        // gives 250 / 1000 * 100 = 25.0. Any other token count, or a total of "0", leaves the
        // result at 0.
        String[] usages = whitespacePattern.split(string.trim());
        if (usages.length == 2 && !usages[1].trim().equals("0")) {
          result = Float.parseFloat(usages[0].trim()) / Float.parseFloat(usages[1].trim()) * 100;
        }
      } catch (IOException e) {
        reportException("getKgslSysGpuUsage", e, false);
      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException ignored) {
          }
        }
      }
      gpuSnapshot.gpuUsagePercent = result;
    }

    if (gfxDumpEnabled) {
      if (enableGpuStats) {
        gpuSnapshot.gpuCompletePercent = stats.gpuCompletePercent;
        gpuSnapshot.frameCompletePercent = stats.frameCompletePercent;
      }
      if (enableFrameStats) {
        gpuSnapshot.fps = (long) stats.fps;
        gpuSnapshot.averageValue = (long) stats.averageValue;
        gpuSnapshot.validFrameSum = stats.validFrameSum;
      }
      gpuSnapshot.invalidCount = stats.invalidCount;
    }

    gpuSnapshot.threadTimeMillis = SystemClock.currentThreadTimeMillis();
    return gpuSnapshot;
  }

  /**
   * Marker line that both opens and closes a framestats CSV section, so a complete dump holds an
   * even number of them.
   */
  private static final String PROFILEDATA = "---PROFILEDATA---";

  /**
   * @param gfxDumper
   * @param fallbackFrameTime 本次采集的间隔时间。单位：毫秒
   */
  public FrameResult analyzeFrameStats(GfxDumper gfxDumper, long fallbackFrameTime) {
    // Loads the whole file first so validity can be checked before any parsing. A read error is
    // reported, and parsing continues with the lines read before the failure.
    DumpLines dumpLines = new DumpLines();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(gfxDumper.dumpFile)))) {
      String line;
      while ((line = reader.readLine()) != null) {
        dumpLines.lines.add(line);
      }
    } catch (IOException e) {
      reportException("readDumpFile", e, true);
    }
    // 0 = 有效，1 = 为空，2 = 没有 PROFILEDATA，3 = PROFILEDATA 数量为奇数
    int isValidStatus;
    if (dumpLines.lines.size() == 0) {
      isValidStatus = 1;
    } else {
      int profileDataCount = 0;
      for (int i = dumpLines.lines.size() - 1; i >= 0; i--) {
        String line = dumpLines.lines.get(i);
        if (line.startsWith(PROFILEDATA)) {
          profileDataCount++;
        }
      }
      if (profileDataCount == 0) {
        isValidStatus = 2;
      } else if (profileDataCount % 2 == 0) {
        isValidStatus = 0;
      } else {
        isValidStatus = 3;
      }
    }
    // Returns null for an empty file, a file without markers or an unbalanced marker count.
    // collectRunnable ignores the return value, so such a pass adds nothing to stats.
    if (isValidStatus != 0) {
      reportInvalidData("isValidDumpFile", "code=" + isValidStatus, null, true);
      return null;
    }
    // Per-view progress is keyed by the view's hash code, so a new DecorView starts again from 0.
    String currentHashCode = String.valueOf(gfxDumper.view.hashCode());
    Long ns = lastFrameTimes.get(currentHashCode);
    long lastFrameStartNs = ns == null ? 0L : ns;
    int startOffsetIndex = dumpLines.lineIndex;
    int invalidFrameCount = 0;
    int curFrameLen = 0;
    int tmpOffsetIndex = 0;
    boolean inProfileData = false;
    long tempFrameTimeNs = 0;
    long gpuCompleteTime = 0;
    long frameCompleteTime = 0;
    long validFrames = 0;
    String strLine;
    while ((strLine = dumpLines.nextLine()) != null) {
      if (strLine.startsWith(PROFILEDATA)) {
        // 只解析第一段 PROFILEDATA
        if (inProfileData) {
          // A second marker is the closing marker of the first section, so parsing stops there.
          break;
        }
        // 下一行为列名
        String[] titleArray = dumpLines.nextLine().split(",");
        // Keeps the header's width so a row's length can be compared with it as well as with the
        // per-release columnCount.
        curFrameLen = titleArray.length;
        inProfileData = true;
        continue;
      }
      if (!inProfileData || currentHashCode == null) {
        continue;
      }
      if (tmpOffsetIndex == 0) {
        // lineIndex has already moved past the first data row, so this holds the index of the row
        // after it. It is used only in the length report.
        tmpOffsetIndex = dumpLines.lineIndex;
      }
      String[] vec = strLine.split(",");
      // A row is skipped as invalid only when it is shorter than both columnCount and the header,
      // and the header is non-empty and differs from columnCount. For example, on R (17 columns) a
      // 10-field row fails under an 18-column header, but it is not caught here under a 17-column
      // header.
      if (vec.length < columnCount && curFrameLen != 0 && curFrameLen != columnCount && vec.length < curFrameLen) {
        reportInvalidData("csvLengthInvalid", CookieCheckContext.serializer.toJson(dumpLines),
            "curStr = [" + strLine + "], except = " + columnCount + "(" + curFrameLen + "), actual = " + vec.length + ", curOffset = "
                + (dumpLines.lineIndex - 1) + ", firstOffset = " + tmpOffsetIndex + ", startOffset = " + startOffsetIndex,
            true);
        invalidFrameCount += 1;
        continue;
      }
      long tempFrameTimeNs2 = Long.parseLong(vec[frameStartIndex]);
      // Successive dumps repeat recent frames, so only frames starting after the last counted
      // start for this view are new. tempFrameTimeNs keeps the start of the first new one.
      if (tempFrameTimeNs2 > lastFrameStartNs) {
        if (tempFrameTimeNs == 0) {
          tempFrameTimeNs = tempFrameTimeNs2;
        }
        // Column 0 holds flags, and only "0" counts as a valid frame.
        if (vec[0].equals("0")) {
          validFrames += 1;
          if (enableGpuStats) {
            // Takes the pair only when the frame-complete text is at most one character longer
            // than the swap-buffers text. For example, 9 digits against 8 passes, but 10 against 8
            // is reported as invalidFrameType1.
            if ((vec[frameCompleteIndex].length() - vec[swapBuffersIndex].length()) <= 1) {
              long swapBuffers = Long.parseLong(vec[swapBuffersIndex]);
              long frameComplete = Long.parseLong(vec[frameCompleteIndex]);
              if (frameComplete > swapBuffers) {
                // Converts each gap from ns to ms on its own, with truncation. For example,
                // 1,900,000 ns adds 1 ms, and any gap under 1 ms adds nothing.
                frameCompleteTime += ((frameComplete - swapBuffers) / 1000 / 1000);
              } else {
                reportInvalidData("invalidFrameType2", strLine, "frameComplete=" + frameComplete + ",swapBuffers=" + swapBuffers + ",diff=" + (frameComplete - swapBuffers), true);
                invalidFrameCount += 1;
              }
              if (gpuCompleteIndex < 0) {
                // 低版本的 framestats 没有 GPU 完成时间列，跳过
              } else if ((vec[gpuCompleteIndex].length() - vec[swapBuffersIndex].length()) <= 1) {
                long gpuComplete = Long.parseLong(vec[gpuCompleteIndex]);
                // A GPU time not after swap-buffers is dropped without being counted as invalid,
                // unlike the frame-complete case above.
                if (gpuComplete > swapBuffers) {
                  gpuCompleteTime += ((gpuComplete - swapBuffers) / 1000 / 1000);
                }
              } else {
                reportInvalidData("invalidFrameType3", strLine, "gpuComplete=" + vec[gpuCompleteIndex] + "(" + vec[gpuCompleteIndex].length() + "), swapBuffers=" + vec[swapBuffersIndex] + "(" + vec[swapBuffersIndex].length() + ")", true);
                invalidFrameCount += 1;
              }
            } else {
              reportInvalidData("invalidFrameType1", strLine, "frameComplete=" + vec[frameCompleteIndex] + "(" + vec[frameCompleteIndex].length() + "), swapBuffers=" + vec[swapBuffersIndex] + "(" + vec[swapBuffersIndex].length() + ")", true);
              invalidFrameCount += 1;
            }
          }
        } else {
          reportInvalidData("invalidFrameType0", strLine, "flag=" + vec[0], true);
          invalidFrameCount += 1;
        }
        // Invalid new frames still move the cursor, so they are not counted again in the next
        // dump.
        lastFrameStartNs = tempFrameTimeNs2;
      }
    }
    lastFrameTimes.put(currentHashCode, lastFrameStartNs);
    FrameResult result = new FrameResult();
    result.invalidFrames = invalidFrameCount;
    if (enableFrameStats) {
      result.validFrames = validFrames;
      // Span between the first and last new frame starts. For example, 1,950,000,000 -
      // 1,000,000,000 ns gives 950 ms, and a single new frame gives 0.
      result.durationMs = ((tempFrameTimeNs != 0L) ? (lastFrameStartNs - tempFrameTimeNs) : 0L) / 1000 / 1000;
    }
    if (enableGpuStats) {
      result.frameCompleteTime = frameCompleteTime;
      result.gpuCompleteTime = gpuCompleteTime;
    }
    result.frameTime = fallbackFrameTime;
    if (enableViewCount) {
      result.viewCount = gfxDumper.countViews(gfxDumper.view);
    }
    stats.frameCount++;
    stats.totalFrameTime += result.frameTime;
    stats.frameCompleteSum += result.frameCompleteTime;
    stats.gpuCompleteSum += result.gpuCompleteTime;
    stats.validFrameSum += result.validFrames;
    stats.totalDuration += result.durationMs;
    stats.extraSum += result.viewCount;
    stats.invalidCount += result.invalidFrames;
    // Uses the frames' own span once it exceeds one second and falls back to wall-clock intervals
    // otherwise. For example, 110 valid frames over 1900 ms give fps (int)57.89 = 57. With a 800
    // ms span and a 2000 ms interval, the same frames give 55.
    long duration = stats.totalDuration > 1000 ? stats.totalDuration : stats.totalFrameTime;
    stats.fps = (int) (stats.validFrameSum * 1.0f / duration * 1000);
    if (stats.validFrameSum > 0 && stats.fps == 0) { // 有有效帧时 fps 至少为 1
      stats.fps = 1;
    }
    // Share of collection time spent between swap-buffers and completion. For example, 300 ms over
    // 2000 ms gives 15%.
    stats.frameCompletePercent = stats.frameCompleteSum * 100f / stats.totalFrameTime;
    stats.gpuCompletePercent = stats.gpuCompleteSum * 100f / stats.totalFrameTime;
    // 其实此处是“View 总数的平均值”
    stats.averageValue = stats.extraSum * 1.0f / stats.frameCount;
    // 每两次重置统计
    boolean shouldReset = stats.frameCount != 0 && (stats.frameCount % 2) == 0;
    // reset() clears the sums and counts but not fps, the percentages or averageValue, so
    // snapshot() keeps the last computed values.
    if (shouldReset) {
      stats.reset();
    }
    return result;
  }

  /**
   * Line list with a read cursor that starts at 0. nextLine() returns null once every line has
   * been read.
   */
  public static class DumpLines {
    public final List<String> lines = new ArrayList<>();
    public int lineIndex; // 下一次读取的行号

    public String nextLine() {
      if (lineIndex >= lines.size()) {
        return null;
      }
      return lines.get(lineIndex++);
    }
  }

  public static class GfxDumper {
    // 输出被丢弃，不写到任何地方
    public static final PrintWriter nullWriter = new PrintWriter(new Writer() {
      @Override
      public void close() {
      }

      @Override
      public void flush() {
      }

      @Override
      public void write(char[] buf, int offset, int count) {
      }
    });

    public final View view;
    public final File dumpFile;

    public GfxDumper(View view, File dumpFile) {
      this.view = view;
      this.dumpFile = dumpFile;
    }

    // Get HardwareRenderer instance
    public static Method getRendererMethod;

    public static Method dumpGfxInfoMethod;

    // 让 dumpGfxInfo 只输出每一帧的耗时
    public static final String[] mArgs = new String[]{"framestats"};

    // 通过反射查找渲染器及其 dumpGfxInfo 方法，找不到渲染器方法时返回 false
    public static boolean init() throws ClassNotFoundException, NoSuchMethodException {
      Method rendererMethod = null;
      Method[] mds = View.class.getDeclaredMethods();
      for (Method md : mds) {
        String name = md.getName();
        if (name.equals("getThreadedRenderer") || name.equals("getHardwareRenderer")) {
          rendererMethod = md;
          break;
        }
      }
      if (rendererMethod == null) {
        return false;
      }
      getRendererMethod = rendererMethod;
      dumpGfxInfoMethod = Class.forName("android.view.ThreadedRenderer")
          .getDeclaredMethod("dumpGfxInfo", PrintWriter.class, FileDescriptor.class, String[].class);
      dumpGfxInfoMethod.setAccessible(true);
      return true;
    }

    /**
     * Counts the view itself plus all descendants recursively. For example, a group with two plain
     * children gives 3.
     */
    public final int countViews(View view) {
      if (!(view instanceof ViewGroup)) {
        return 1;
      }
      ViewGroup group = (ViewGroup) view;
      int total = 1;
      for (int i = 0, count = group.getChildCount(); i < count; i++) {
        total += countViews(group.getChildAt(i));
      }
      return total;
    }
  }

  /**
   * Running totals over the samples since the last reset. The sums are integer milliseconds, apart
   * from the frame and view counts.
   */
  public static class FrameStats { // 可重置数据结构
    public long frameCount;
    public long totalFrameTime;
    public long frameCompleteSum;
    public long gpuCompleteSum;
    public long validFrameSum;
    public long totalDuration;
    public long extraSum;
    public int invalidCount;
    public float frameCompletePercent;
    public float gpuCompletePercent;
    public float fps;
    public float averageValue;

    public void reset() {
      frameCount = 0;
      totalFrameTime = 0;
      frameCompleteSum = 0;
      gpuCompleteSum = 0;
      validFrameSum = 0;
      totalDuration = 0;
      extraSum = 0;
      invalidCount = 0;
    }
  }

  /**
   * Filled in from outside with activity resume and pause events, and read when waitingForDump is
   * on.
   */
  public static class LifecycleState {
    // 页面 resume 的时间
    public long resumeTime;
    // 页面 pause 的时间
    public long pauseTime;
    public String resumeAct;
    public String pauseAct;

    private LifecycleState() {
    }

    // 用于判断是否满足立即扒取条件
    public boolean isDumpNow() {
      // Allows a dump within 1000 ms after a pause, or whenever the last resume is not earlier
      // than the last pause. For example, a pause 3 s ago with an earlier resume returns false.
      long distance = System.currentTimeMillis() - pauseTime;
      if (distance <= 1000 || resumeTime - pauseTime >= 0) {
        return true;
      } else {
        return false;
      }
    }

    public String dump() {
      return "resume = " + resumeAct + "(" + resumeTime + "), pause = " + pauseAct + "(" + pauseTime + "), resume-pause = " + (resumeTime - pauseTime);
    }
  }

  public static class FrameResult {
    public long frameTime;     // [Milliseconds] the interval since the previous collection
    public long frameCompleteTime;   // [Milliseconds] sum of frameComplete - swapBuffers
    public long gpuCompleteTime;     // [Milliseconds] sum of gpuComplete - swapBuffers
    public long durationMs;    // [Milliseconds] the difference between the last and the first frame start in the same ❝framestats❞ section
    public long validFrames;   // the count of valid frames
    public int invalidFrames;  // the count of invalid frames
    /**
     * Stays 0 unless enableViewCount is on, so averageValue is 0 in that case.
     */
    public long viewCount;
  }

  public static class GpuSnapshot {
    /**
     * A value of -1 marks a metric that was not collected. validFrameSum, threadTimeMillis and
     * invalidCount default to 0 instead.
     */
    public float gpuUsagePercent = -1f; // 0 ~ 100
    public float gpuCompletePercent = -1f; // 0 ~ 100
    public float frameCompletePercent = -1f; // 0 ~ 100
    public long fps = -1;
    public long validFrameSum; // 帧数
    public long averageValue = -1; // View 总数的平均值
    public long threadTimeMillis; // 线程耗时
    public int invalidCount; // 无效帧的总数
  }
}
