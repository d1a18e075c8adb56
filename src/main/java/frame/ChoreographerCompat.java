package frame;

import android.os.Build;
import android.view.Choreographer;

import app.util2.GameUtils;

import kotlin.ResultKt;
import java.lang.reflect.Method;

import result.KotlinResult;

/**
 * Reflection handles for posting delayed callbacks to Choreographer.
 */
public final class ChoreographerCompat {

  public static final ChoreographerCompat INSTANCE = new ChoreographerCompat();

  /**
   * Supporting the delayed postFrameCallback. Note that it is using reflection to access
   * Choreographer.postCallbackDelayedInternal(), which may be dangerous.
   */
  public static final Method postDelayedMethod = GameUtils.findMethod(Choreographer.class,
      "postCallbackDelayedInternal", new Class[]{Integer.TYPE, Object.class, Object.class, Long.TYPE});

  // callback type argument; its value changed with Android Q
  public static final int delayTypeArg =
      Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? 3 : 4;

  /**
   * Null when FRAME_CALLBACK_TOKEN could not be read, so check before use.
   */
  public static final Object frameCallbackToken;

  static {
    Object obj;
    try {
      // Choreographer.getInstance() needs a Looper thread. Off one it throws, and the catch below
      // handles it.
      obj = KotlinResult.constructor_impl(GameUtils.getFieldValue(
          Choreographer.getInstance(), "FRAME_CALLBACK_TOKEN"));
    } catch (Throwable e) {
      obj = KotlinResult.constructor_impl(ResultKt.createFailure(e));
    }

    if (KotlinResult.isFailure_impl(obj)) {
      obj = null;
    }

    frameCallbackToken = obj;
  }
}
