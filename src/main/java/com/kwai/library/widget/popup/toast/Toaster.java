/*
 * Static shortcuts that turn text or string resources into KSToast instances. Each path fills a
 * builder cloned from KSToast.newBuilder and passes it to KSToast.buildAndShow, so the toast comes
 * back after a show attempt whenever its text is non-empty. Resource lookups that throw are
 * printed and leave the icon or text null.
 */
package com.kwai.library.widget.popup.toast;

import android.graphics.drawable.Drawable;

import com.kwai.library.widget.popup.common.WidgetUtils;
import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;

public class Toaster {

  public static KSToast makeTextRes(int textRes) {
    return makeText(WidgetUtils.getText(textRes));
  }

  /**
   * Adds nothing over makeTextRes, since every factory here already shows through buildAndShow.
   */
  public static KSToast show(int textRes) {
    return makeTextRes(textRes);
  }

  /**
   * Uses speakText false, unlike the custom factories, which set it true.
   */
  public static KSToast makeText(CharSequence text) {
    return makeTextInternal(text, false);
  }

  public static KSToast makeIconText(CharSequence text) {
    // Passes null options, so duration and the flags keep the template values: duration code 1,
    // 2000 ms, by default.
    return makeIconToast(text, null);
  }

  public static KSToast makeCustomRes(int textRes) {
    CharSequence text = WidgetUtils.getText(textRes);
    // A fresh ToastOptions leaves duration 0, which KSToast maps to 1500 ms.
    ToastOptions options = new ToastOptions();
    options.speakText = true;
    return makeCustom(text, options);
  }

  /**
   * @param text toast 文案
   */
  public static KSToast makeCustomText(CharSequence text) {
    ToastOptions options = new ToastOptions();
    options.speakText = true;
    return makeCustom(text, options);
  }

  public static class ToastOptions {
    public int duration;
    public boolean speakText;
  }

  public static KSToast makeIconTextRes(int textRes) {
    CharSequence text = WidgetUtils.getText(textRes);
    return makeIconText(text);
  }

  public static KSToast makeCustom(CharSequence text, ToastOptions options) {
    Drawable icon = null;
    try {
      // If loading the drawable throws, the toast is built without an icon.
      icon = ActivityContentHelper.getDrawable(WidgetUtils.getContext(), R.drawable.bik);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return makeToast(text, icon, options);
  }

  /**
   * If formatting throws, text stays null and buildAndShow constructs the toast without showing
   * it.
   */
  public static KSToast makeFormatText(int textRes, Object... args) {
    String text = null;
    try {
      text = ActivityContentHelper.getString(WidgetUtils.getContext(), textRes, args);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return makeTextInternal(text, false);
  }

  /**
   * Sets duration 0 (1500 ms) and every flag explicitly, so changes to KSToast's template only
   * carry over for layout, colors, container, listener, animators and window activity.
   */
  public static KSToast makeTextInternal(CharSequence text, boolean speakText) {
    KSToast.Builder builder = KSToast.newBuilder();
    builder.text = text;
    builder.activity = null;
    builder.icon = null;
    builder.duration = 0;
    builder.residual = true;
    builder.speakText = speakText;
    builder.addToWindow = false;
    builder.officialToast = false;
    builder.autoFocusChange = false;
    return KSToast.buildAndShow(builder);
  }

  public static KSToast makeIconToast(CharSequence text, ToastOptions options) {
    Drawable icon = null;
    try {
      icon = ActivityContentHelper.getDrawable(WidgetUtils.getContext(), R.drawable.bil);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return makeToast(text, icon, options);
  }

  public static KSToast makeToast(CharSequence text, Drawable icon, ToastOptions options) {
    KSToast.Builder builder = KSToast.newBuilder();
    builder.text = text;
    builder.activity = null;
    builder.icon = icon;
    // With null options only text, activity and icon are set here; every other field comes from
    // the template clone.
    if (options != null) {
      builder.duration = options.duration;
      builder.residual = true;
      builder.speakText = options.speakText;
      builder.addToWindow = false;
      builder.officialToast = false;
      builder.autoFocusChange = false;
    }
    return KSToast.buildAndShow(builder);
  }
}
