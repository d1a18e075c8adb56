package app.image.postprocess;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.hardware.AppContextHolder;
import contextwrapper.ThemedContextWrapper;

public class DensityContextWrapper extends ThemedContextWrapper {
  public float density;
  public float scaledDensity;

  public static Context wrapContext(Context context, AttributeSet attrs) {
    int designWidth = 414;
    boolean ignoreFont = false, fixDp = true;
    if (attrs != null) {
      // Indices 0 to 2 follow the order of AppContextHolder.cardAttrs. recycle hands the array
      // back for reuse, so it must not be read afterwards.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, AppContextHolder.cardAttrs);
      designWidth = typedArray.getInteger(0, 414);
      ignoreFont = typedArray.getBoolean(1, false);
      fixDp = typedArray.getBoolean(2, true);
      typedArray.recycle();
    }
    Configuration oldConfig = context.getResources().getConfiguration();
    // With fixDp off and ignoreFont on, this block is skipped and the design width from attrs is
    // used directly.
    if (fixDp || !ignoreFont) {
      // 运行时计算屏幕最短边的dp值，缓存到counter
      if (AppContextHolder.counter <= 0) {
        try {
          DisplayMetrics metrics = new DisplayMetrics();
          ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
          AppContextHolder.counter = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
        } catch (Exception e) {
          AppContextHolder.counter = 0;
        }
      }
      // A failed or zero measurement leaves the context untouched.
      if (AppContextHolder.counter <= 0) {
        return context;
      }
      if (fixDp) {
        // fixDp maps the short side back to the cached dp count and resets the font scale. Nothing
        // changes if the configuration already matches.
        if (oldConfig.screenWidthDp == AppContextHolder.counter && oldConfig.fontScale == 1.0f) {
          return context;
        }
        designWidth = AppContextHolder.counter;
      } else {
        // Without fixDp, only screens narrower than the design width are scaled.
        if (designWidth <= AppContextHolder.counter) {
          return context;
        }
      }
    }
    if (designWidth > 0) {
      DisplayMetrics curDisplayMetrics = context.getResources().getDisplayMetrics();
      int screenWidthPixel = curDisplayMetrics.widthPixels;
      int screenHeightPixel = curDisplayMetrics.heightPixels;

      // Example: at 1080x2340 px with design width 414, density is 2.6087, densityDpi is 417 and
      // the screen is 414x897 dp.
      float newDensity = 1.0f * (screenWidthPixel > screenHeightPixel ? screenHeightPixel : screenWidthPixel) /
              designWidth;
      int newDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * newDensity);

      Configuration configuration = new Configuration(oldConfig);
      configuration.screenWidthDp = (int) (curDisplayMetrics.widthPixels / newDensity);
      configuration.screenHeightDp = (int) (curDisplayMetrics.heightPixels / newDensity);
      configuration.densityDpi = newDensityDpi;
      if (fixDp) {
        configuration.fontScale = 1.0f;
      }

      if (context instanceof ThemedContextWrapper) {
        configuration.uiMode = ((ThemedContextWrapper) context).getNightMode();
      } else {
        // 0x30 keeps only the night-mode bits of uiMode.
        configuration.uiMode = oldConfig.uiMode & 0x30;
      }

      DensityContextWrapper wrapper = new DensityContextWrapper(context, newDensity,
              newDensity * configuration.fontScale);
      wrapper.applyConfiguration(configuration);
      // This runs after the configuration so the exact float replaces any value derived from the
      // truncated densityDpi.
      applyDensity(wrapper.getResources(), newDensity, newDensity * configuration.fontScale);

      return wrapper;
    }
    return context;
  }

  public DensityContextWrapper(Context base, float density, float scaledDensity) {
    super(base, 0);
    this.density = density;
    this.scaledDensity = scaledDensity;
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    // Reapplied on every access so callers always see this wrapper's density.
    applyDensity(resources, density, scaledDensity);
    return resources;
  }

  public static void applyDensity(Resources resources, float density, float scaledDensity) {
    // Non-positive values are ignored, and metrics are written only when they differ.
    if (resources != null && density > 0 && scaledDensity > 0) {
      DisplayMetrics metrics = resources.getDisplayMetrics();
      if (metrics.density != density || metrics.scaledDensity != scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
      }
    }
  }
}
