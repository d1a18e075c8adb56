/*
 * Groups unrelated static helpers: sRGB colour blending, packet framing, file metadata, reflective
 * release of input-method views, span replacement, filter and reduce over script arrays, and
 * lookups of named moments on a page stage event. The only state the helpers share is
 * ReflectionCache. unwrapActivityContext fills it lazily on its first call, and
 * clearInputMethodManagerViews relies on it through that method. The singleton INSTANCE also
 * serves as a pager fragment provider, a pager adapter hook and an NSC callback. It forwards to
 * FragmentHost adapters, CrashReporter and the AbTestConfig preferences.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.performance.fluency.page.monitor.model.PageStageEvent;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.RomUtils;
import abtest.AbTestConfig;
import app.logging2.DownloadLogger;
import exceptionhandler.ExceptionHandler;
import app.hook.TimestampedEvent;
import prefs.PrefsWriter;
import app.runtime.IpcLogSink;
import script.ArgumentChecks;
import script.ArrayValue;
import script.FailureValue;
import script.FunctionValue;
import script.Interpreter;
import script.NumberValue;
import script.Value;
import app.util7.ActivityContentHelper;
import app.util7.ReflectionCache;
import viewpagerhelper.PagerFragmentProvider;
import app.webcontainer.ManagerProvider;
import app.webcontainer.TitleBarManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import kotlin.jvm.internal.Intrinsics;

public class MmapCache implements PagerFragmentProvider, app.widget2.PagerAdapterHooks.Delegate, NSCFacade.NSCallback,
    ExceptionHandler.Callback {

  public static SharedPreferences prefs;
  public static boolean decorContextReady;
  public static boolean initialized;

  public static final int defaultValue = 0;
  public static final MmapCache INSTANCE = new MmapCache();

  /**
   * Converts an sRGB-encoded channel in 0..1 to linear light: linear below 0.04045, a 2.4 power
   * curve above it. Example: 0.5 gives (0.555/1.055)^2.4, about 0.214.
   */
  public static float gammaDecode(float encoded) {
    if (encoded <= 0.04045f) {
      return encoded / 12.92f;
    } else {
      return (float) Math.pow((encoded + 0.055f) / 1.055f, 2.4f);
    }
  }

  /**
   * Inverse of gammaDecode. The linear part applies at or below 0.0031308, and above that the
   * 1/2.4 power curve is used. Example: about 0.214 maps back to about 0.5.
   */
  public static float gammaEncode(float linear) {
    if (linear <= 0.0031308f) {
      return linear * 12.92f;
    } else {
      return (float) (1.055f * Math.pow(linear, 1.0f / 2.4f) - 0.055f);
    }
  }

  /**
   * Uses the platform's native byte order, so the eight bytes differ between little- and
   * big-endian hosts.
   */
  public static byte[] longToBytes(long x) {
    return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(x).array();
  }

  public static int getColorById(int resId) {
    return ActivityContentHelper.getColor(AppContextHolder.appContext.getResources(), resId);
  }

  public static int getDimensionById(int resId) {
    return ActivityContentHelper.getDimensionPixelSize(AppContextHolder.appContext.getResources(), resId);
  }

  public static Drawable getDrawableById(int resId) {
    return ActivityContentHelper.getDrawable(AppContextHolder.appContext.getResources(), resId);
  }

  public static final String getPathOrNull(Uri uri) {
    return uri == null || !uri.isHierarchical() ? null : uri.getPath();
  }

  /**
   * Reads bytes 10 (low) and 11 (high) as a 16-bit count, so the packet must be at least 12 bytes
   * long. The count is scaled by 1000000000 and divided by 48000; for example, bytes 0x80 and 0xBB
   * give 48000, which yields 1000000000. The list holds the packet, that value and the constant
   * 80000000, each as native-order bytes.
   */
  public static List buildAudioPacket(byte[] packet) {
    long sampleCount = (((long) (packet[11] & 255)) << 8) | ((long) (packet[10] & 255));
    ArrayList packets = new ArrayList(3);
    packets.add(packet);
    packets.add(longToBytes(((sampleCount * 1000000000) / 48000)));
    packets.add(longToBytes(80000000));
    return packets;
  }

  /**
   * Returns null for a missing file. Each listed no-argument File method is invoked reflectively
   * and stored under its own name; a call that fails is printed and skipped. A regular file gets
   * crc32 from crc32Of on its path. Anything else, such as a directory, gets the CRC32 of its
   * absolute path bytes.
   */
  public static Map getFileInfo(File file) {
    if (!file.exists()) {
      return null;
    }
    String[] methodNames = {"getName", "exists", "isDirectory", "length", "lastModified", "canRead", "canWrite", "canExecute"};
    HashMap info = new HashMap();
    for (int i = 0; i < 8; i++) {
      String methodName = methodNames[i];
      try {
        info.put(methodName, File.class.getDeclaredMethod(methodName).invoke(file));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (file.isFile()) {
      info.put("crc32", com.facebook.datasource.f_2.crc32Of(file.getPath()));
    } else {
      CRC32 crc32 = new CRC32();
      crc32.update(file.getAbsolutePath().getBytes());
      info.put("crc32", Long.valueOf(crc32.getValue()));
    }
    return info;
  }

  /**
   * Activities are returned unchanged. On API 24 to 28, the DecorContext class and its
   * mPhoneWindow field are looked up once and cached. A lookup failure is sent to CrashReporter
   * and still marks the cache initialized, so it is not retried. A matching context yields its
   * window's context; any other context, or a failed field read, yields null.
   */
  public static Context unwrapActivityContext(Context context) {
    if (!ReflectionCache.initialized) {
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          ReflectionCache.targetClass = Class.forName("com.android.internal.policy.DecorContext");
          ReflectionCache.targetField = ReflectionCache.targetClass.getDeclaredField("mPhoneWindow");
          ReflectionCache.targetField.setAccessible(true);
        }
      } catch (Throwable throwable) {
        CrashReporter.logException(throwable);
      }
      ReflectionCache.initialized = true;
    }
    if (context instanceof Activity) {
      return (Activity) context;
    }
    if (ReflectionCache.targetClass == null || !ReflectionCache.targetClass.isAssignableFrom(context.getClass())) {
      return null;
    }
    try {
      return ((Window) ReflectionCache.targetField.get(context)).getContext();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  // Clears views held by InputMethodManager when they belong to the given context.
  public static void clearInputMethodManagerViews(Context context) {
    if (context == null) {
      return;
    }
    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
    if (inputMethodManager == null) {
      return;
    }
    // Field names vary by manufacturer. A name absent on the device makes getDeclaredField throw,
    // and the catch below ignores that field.
    String[] fieldNames;
    if (RomUtils.isHuawei()) {
      fieldNames = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
    } else if (RomUtils.isManufacturer("LGE")) {
      fieldNames = new String[]{"mLastFocusView", "mCurRootView", "mServedView", "mNextServedView"};
    } else {
      fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
    }
    for (int i = 0; i < fieldNames.length; i++) {
      String fieldName = fieldNames[i];
      try {
        Field field = inputMethodManager.getClass().getDeclaredField(fieldName);
        if (!field.isAccessible()) {
          field.setAccessible(true);
        }
        Object value = field.get(inputMethodManager);
        if (value != null && value instanceof View) {
          // The first field holding a view of another context ends the whole method, so later
          // fields are not visited.
          if (unwrapActivityContext(((View) value).getContext()) != context) {
            return;
          }
          field.set(inputMethodManager, null);
        }
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Removes spans of the same class whose start, end and flags all equal the new ones, then adds
   * the new span, so repeated calls do not stack identical spans. Spans of that class with other
   * bounds or flags stay.
   */
  public static void setSpanUnique(Spannable spannable, Object span, int start, int end, int flags) {
    for (Object existing : spannable.getSpans(start, end, span.getClass())) {
      if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == flags) {
        spannable.removeSpan(existing);
      }
    }
    spannable.setSpan(span, start, end, flags);
  }

  /**
   * Negative values other than -1 give false, and -1 gives true. Otherwise a low byte of 0 or 255
   * gives true, and any other low byte needs bits 8 to 15 clear. Example: 0x80 gives true, but
   * 0x180 gives false.
   */
  public static boolean isTransparentOrOpaque(int color) {
    if (color < -1) {
      return false;
    }
    if (color == -1) {
      return true;
    }
    int lowByte = color & 255;
    if (lowByte == 0 || lowByte == 255) {
      return true;
    }
    return (color & 65280) == 0;
  }

  /**
   * Alpha is combined from its raw 0..1 values. RGB channels are decoded to linear light with
   * gammaDecode, combined through lerp, then re-encoded and rounded to 0..255 before being packed
   * back into ARGB. Equal colours return at once without any conversion.
   */
  public static int blendColor(float fraction, int startColor, int endColor) {
    if (startColor == endColor) {
      return startColor;
    }
    float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
    float startRed = gammaDecode(((float) ((startColor >> 16) & 255)) / 255.0f);
    float startGreen = gammaDecode(((float) ((startColor >> 8) & 255)) / 255.0f);
    float startBlue = gammaDecode(((float) (startColor & 255)) / 255.0f);
    float endRed = gammaDecode(((float) ((endColor >> 16) & 255)) / 255.0f);
    float endGreen = gammaDecode(((float) ((endColor >> 8) & 255)) / 255.0f);
    float endBlue = gammaDecode(((float) (endColor & 255)) / 255.0f);
    float alpha = aegon.chrome.base.g_2.lerp(((float) ((endColor >> 24) & 255)) / 255.0f, startAlpha, fraction, startAlpha);
    float red = aegon.chrome.base.g_2.lerp(endRed, startRed, fraction, startRed);
    float green = aegon.chrome.base.g_2.lerp(endGreen, startGreen, fraction, startGreen);
    float blue = aegon.chrome.base.g_2.lerp(endBlue, startBlue, fraction, startBlue);
    return (Math.round(alpha * 255.0f) << 24) | (Math.round(gammaEncode(red) * 255.0f) << 16) | (Math.round(gammaEncode(green) * 255.0f) << 8) | Math.round(gammaEncode(blue) * 255.0f);
  }

  /**
   * Calls function with (element, index, array) for each present index in iterator order, and
   * holes are skipped. A result whose boolean equals stopValue ends the walk and returns what was
   * kept so far; a null stopValue never stops it. Otherwise the callback's result, not the
   * element, is stored at the same index when keepValue is null or matches.
   */
  public static ArrayValue filterArray(ArrayValue array, Interpreter interp, FunctionValue function, Boolean stopValue, Boolean keepValue) {
    ArrayValue result = new ArrayValue();
    Iterator it = array.indexIterator();
    while (it.hasNext()) {
      int index = ((Integer) it.next()).intValue();
      if (array.has(index)) {
        Value value = function.call(interp, Arrays.asList(new Value[]{array.get(index), new NumberValue((double) index), array}));
        if (value.asBoolean().equals(stopValue)) {
          return result;
        }
        if (keepValue == null || value.asBoolean().equals(keepValue)) {
          result.set(index, value);
        }
      }
    }
    return result;
  }

  /**
   * list must hold the callback and optionally an initial value. With no initial value, the first
   * visited element seeds the accumulator and folding starts at the next index, so an empty array
   * throws. A FailureValue from the callback aborts with an exception.
   */
  public static Value reduceArray(ArrayValue array, Interpreter interp, List list, boolean fromStart) {
    Value initialValue;
    ArgumentChecks.requireAtLeast("reduce", 1, list);
    ArgumentChecks.requireAtMost("reduce", 2, list);
    Value callback = interp.evaluate((Value) list.get(0));
    if (!(callback instanceof FunctionValue)) {
      throw new IllegalArgumentException("Callback should be a method");
    } else if (list.size() == 2) {
      initialValue = interp.evaluate((Value) list.get(1));
      if (initialValue instanceof FailureValue) {
        throw new IllegalArgumentException("Failed to parse initial value");
      }
    } else if (array.length() == 0) {
      throw new IllegalStateException("Empty array with no initial value error");
    } else {
      initialValue = null;
    }
    FunctionValue function = (FunctionValue) callback;
    int length = array.length();
    // Example: length 4 and fromStart false give first 3, step -1 and last 0. With no initial
    // value, element 3 seeds the fold and indices 2, 1, 0 are visited. Forward gives first 0, step
    // 1 and last 3.
    int first = (length - 1) * (fromStart ? 0 : 1);
    int step = true == fromStart ? 1 : -1;
    int last = fromStart ? length - 1 : 0;
    int start = initialValue == null ? first + step : first;
    Value accumulator = initialValue == null ? array.get(first) : initialValue;
    // (last - index) * step stays non-negative until index passes last in the direction of step,
    // for both directions.
    for (int index = start; (last - index) * step >= 0; index += step) {
      if (array.has(index)) {
        accumulator = function.call(interp, Arrays.asList(new Value[]{accumulator, array.get(index), new NumberValue((double) index), array}));
        if (accumulator instanceof FailureValue) {
          throw new IllegalStateException("Reduce operation failed");
        }
      }
    }
    return accumulator;
  }

  /**
   * Does nothing when the web view has no manager provider or the provider has no title bar
   * manager.
   */
  public static final void setWebViewTitle(YodaBaseWebView yodaBaseWebView, ButtonParams params) {
    TitleBarManager titleBarManager;
    ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
    if (!(managerProvider == null || (titleBarManager = managerProvider.getTitleBarManager()) == null)) {
      titleBarManager.setCenterButton(params);
    }
  }

  /**
   * Removes the first moment for which Intrinsics.areEqual holds on the names, then appends. A replaced moment
   * therefore moves to the end of the list.
   */
  public static final void putMoment(PageStageEvent pageStageEvent, TimestampedEvent timestampedEvent) {
    TimestampedEvent obj;
    Iterator<TimestampedEvent> it = pageStageEvent.getMoments().iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (Intrinsics.areEqual(obj.name, timestampedEvent.name)) {
        break;
      }
    }
    TimestampedEvent existing = obj;
    if (existing != null) {
      pageStageEvent.getMoments().remove(existing);
    }
    pageStageEvent.getMoments().add(timestampedEvent);
  }

  /**
   * Returns the timestamp of the first moment with a matching name, or 0 when none matches.
   * Intrinsics.areEqual treats two nulls as equal, so a null name matches a moment with a null
   * name.
   */
  public static final long getMomentTs(PageStageEvent pageStageEvent, String name) {
    TimestampedEvent obj;
    Iterator<TimestampedEvent> it = pageStageEvent.getMoments().iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (Intrinsics.areEqual(obj.name, name)) {
        break;
      }
    }
    TimestampedEvent timestampedEvent = obj;
    return timestampedEvent != null ? timestampedEvent.timestamp : 0L;
  }

  /**
   * Same first-match search as getMomentTs, but returns the moment itself, or null when none
   * matches.
   */
  public static final TimestampedEvent findMoment(PageStageEvent pageStageEvent, String name) {
    TimestampedEvent obj;
    Iterator<TimestampedEvent> it = pageStageEvent.getMoments().iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (Intrinsics.areEqual(obj.name, name)) {
        break;
      }
    }
    return obj;
  }

  /**
   * Logs under the split_apk tag at error level when isError is set, and at info level otherwise.
   */
  public static void recordSplitApkState(String message, boolean isError) {
    if (isError) {
      DownloadLogger.INSTANCE.error("split_apk", message);
    } else {
      DownloadLogger.INSTANCE.info("split_apk", message);
    }
  }

  /**
   * Only adapters implementing FragmentHost can supply a fragment; any other adapter gets null.
   */
  @Override
  public Fragment getFragment(PagerAdapter pagerAdapter) {
    if (pagerAdapter instanceof FragmentHost) {
      return ((FragmentHost) pagerAdapter).currentFragment();
    }
    return null;
  }

  @Override
  public Fragment getFragmentAt(PagerAdapter pagerAdapter, int position) {
    if (pagerAdapter instanceof FragmentHost) {
      return ((FragmentHost) pagerAdapter).fragmentAt(position);
    }
    return null;
  }

  @Override
  public void onError(Throwable throwable) {
    CrashReporter.throwException(throwable);
  }

  @Override
  public void onPageDestroyed(PagerAdapter pagerAdapter, int position) {
  }

  @Override
  public void onPageUnselected(PagerAdapter pagerAdapter, int position) {
  }

  /**
   * Appends one key=value string per entry, for example "a=1". Keys and values are cast to String,
   * so other types throw ClassCastException. A null map adds nothing.
   */
  public static final void appendMapEntries(List list, Map map) {
    if (map != null) {
      Iterator it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry entry = (Map.Entry) it.next();
        list.add(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
      }
    }
  }

  /**
   * Every code is recorded under QNH as "hwk-" plus the code. Codes above 1000 also store
   * opt_hwk_sgc as true and report message to CrashReporter. When the AbTest cache is enabled, any
   * cached opt_hwk_sgc entry is removed as well.
   */
  @Override
  public void onResult(int code, String message) {
    IpcLogSink.putConfig("QNH", "hwk-" + code);
    if (code > 1000) {
      if (AbTestConfig.cacheEnabled) {
        PrefsWriter.putBoolean(AbTestConfig.prefs, "opt_hwk_sgc", true);
        if (AbTestConfig.cache.get("opt_hwk_sgc") != null) {
          AbTestConfig.cache.remove("opt_hwk_sgc");
        }
      } else {
        PrefsWriter.putBoolean(AbTestConfig.prefs, "opt_hwk_sgc", true);
      }
      CrashReporter.reportCatchException(message);
    }
  }

  @Override
  public void release() {
  }

  @Override
  public int getPriority() {
    return 0;
  }
}
