/*
 * Adapts a reflected method into a NativeBridgeMethod. Each call builds an argument array from the
 * ParamInfo list, filling every slot from the callback, the call node, an Android Context, a JSON
 * field, the whole params string or a type default. It then invokes the method on the target at
 * once or, for a LazyBridgeModule target, after it loads via LazyLoadCallback. invokeMethod hands
 * the return value to the callback, optionally wrapped under returnKey, and a null
 * BridgeCenter.config ends any path that needs it with NullPointerException.
 */
package app.bridge.core;

import aegon.chrome.base.LogStringBuilder;
import aegon.chrome.base.StringBuilderHelper;

import android.content.Context;

import bridge.BridgeCallNode;
import app.connection.Intrinsics;

import com.kwai.bridge.BridgeCenter;
import com.kwai.bridge.LazyBridgeModule;

import kotlin.LazyKt;
import kotlin.Lazy;

import game.config.BridgeCenterConfig;
import game.config.ServiceLocator;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SyncBridgeMethod<T> implements NativeBridgeMethod<T> {

  /**
   * One entry per parameter of method; each index must be below the list size, since the argument
   * array is sized from the list.
   */
  public final List<ParamInfo> params;

  /**
   * Empty means results reach the callback as returned; otherwise they are wrapped in a one-entry
   * map under this key.
   */
  public final String returnKey;

  /**
   * Receiver of method; a LazyBridgeModule here defers the call until the module loads.
   */
  public final Object target;
  public final boolean runSync;
  /**
   * When true, a null return, including from a void method, still produces onSuccess(null).
   */
  public final boolean notifyNullResult;
  public final Method method;

  /**
   * Describes one parameter: its slot in the argument array, the JSON key it reads, its declared
   * type, and whether it is annotated, which is what lets it be filled from the params string.
   */
  public static final class ParamInfo {
    public final Class<?> type;

    public final String name;
    public final int index;
    public final boolean hasAnnotation;

    public ParamInfo(int index, String name, Class<?> type, boolean hasAnnotation) {
      Intrinsics.throwIllegalArgumentIfNull(name, "name");
      this.index = index;
      this.name = name;
      this.type = type;
      this.hasAnnotation = hasAnnotation;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof ParamInfo) {
          ParamInfo paramInfo = (ParamInfo) obj;
          if (this.index != paramInfo.index || !Intrinsics.objectsEqual(this.name, paramInfo.name) || !Intrinsics.objectsEqual(this.type, paramInfo.type) || this.hasAnnotation != paramInfo.hasAnnotation) {
            return false;
          }
          return true;
        }
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int indexPart = this.index * 31;
      String nameValue = this.name;
      int namePart = (indexPart + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
      Class<?> typeValue = this.type;
      int typePart = (namePart + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
      boolean flag = this.hasAnnotation;
      int flagPart = flag ? 1 : 0;
      if (flag) {
        flagPart = 1;
      }
      return typePart + flagPart;
    }

    @Override
    public final String toString() {
      StringBuilder builder = LogStringBuilder.create("ParamInfo(count=");
      builder.append(this.index);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", hasAnnotation=");
      return StringBuilderHelper.appendAndBuild(builder, this.hasAnnotation, ")");
    }
  }

  @Override
  public void invoke(BridgeCallNode bridgeCallNode, String paramsStr, BridgeCallback<T> bridgeCallback) {
    Object value;
    Intrinsics.throwIllegalArgumentIfNull(bridgeCallNode, "bridgeContext");
    Intrinsics.throwIllegalArgumentIfNull(paramsStr, "paramsStr");
    int size = this.params.size();
    Object[] args = new Object[size];
    for (int i = 0; i < size; i++) {
      args[i] = null;
    }
    // Parsing is deferred and happens at most once per call, and only if some annotated, named
    // parameter asks for it.
    Lazy paramsJson = LazyKt.lazy(new ParamsJsonLoader(paramsStr));
    Context context = bridgeCallNode.getContext();
    // A call node without a context falls back to the global config's call node context, but only
    // when config.enable is set; config itself must be non-null on this path.
    if (context == null) {
      BridgeCenter center = BridgeCenter.INSTANCE;
      BridgeCenterConfig centerConfig = BridgeCenter.config;
      if (centerConfig != null) {
        if (centerConfig.enable) {
          context = centerConfig.callNode.getContext();
        }
      } else {
        Intrinsics.throwNullPointerException();
        throw null;
      }
    }
    // The whole params string, converted once and shared by annotated parameters with an empty name
    Object wholeParams = null;
    // Checks run in a fixed order and the first match wins; a parameter typed Object, for example,
    // is assignable from any call node class and so always receives the call node.
    for (ParamInfo paramInfo : this.params) {
      if (Intrinsics.objectsEqual(paramInfo.type, BridgeCallback.class)) {
        args[paramInfo.index] = bridgeCallback;
      } else if (paramInfo.type.isAssignableFrom(bridgeCallNode.getClass())) {
        args[paramInfo.index] = bridgeCallNode;
      } else if (context == null || !paramInfo.type.isAssignableFrom(context.getClass())) {
        // Annotated parameters with an empty name take the whole params string below; all others
        // are filled per field or by default.
        if (!paramInfo.hasAnnotation || !Intrinsics.objectsEqual(paramInfo.name, "")) {
          // Only annotated parameters read JSON, and only when the string was non-empty; otherwise
          // they fall through to type defaults.
          if (paramInfo.hasAnnotation && paramsJson.getValue() != null) {
            int argIndex = paramInfo.index;
            JSONObject json = (JSONObject) paramsJson.getValue();
            if (json != null) {
              String key = paramInfo.name;
              Class<?> type = paramInfo.type;
              // Each supported type uses the matching opt accessor, so a missing or unconvertible
              // key gives 0, 0L, NaN, false, an empty string or null instead of an exception; e.g.
              // params {"id":5} with an int parameter named id yields 5.
              if (Intrinsics.objectsEqual(type, Integer.TYPE)) {
                value = Integer.valueOf(json.optInt(key));
              } else if (Intrinsics.objectsEqual(type, Long.TYPE)) {
                value = Long.valueOf(json.optLong(key));
              } else if (Intrinsics.objectsEqual(type, Float.TYPE)) {
                value = Float.valueOf((float) json.optDouble(key));
              } else if (Intrinsics.objectsEqual(type, Double.TYPE)) {
                value = Double.valueOf(json.optDouble(key));
              } else if (Intrinsics.objectsEqual(type, Boolean.TYPE)) {
                value = Boolean.valueOf(json.optBoolean(key));
              } else if (Intrinsics.objectsEqual(type, String.class)) {
                value = json.optString(key);
              } else if (Intrinsics.objectsEqual(type, JSONObject.class)) {
                value = json.optJSONObject(key);
              } else if (Intrinsics.objectsEqual(type, JSONArray.class)) {
                value = json.optJSONArray(key);
              } else {
                // Any other type is read as the field's string form and converted by the
                // configured ServiceLocator.
                String jsonStr = json.optString(key);
                BridgeCenter center = BridgeCenter.INSTANCE;
                BridgeCenterConfig centerConfig = BridgeCenter.config;
                if (centerConfig != null) {
                  ServiceLocator serviceLocator = centerConfig.serviceLocator;
                  Intrinsics.throwIllegalStateIfNull(jsonStr, "jsonStr");
                  value = serviceLocator.getService(jsonStr, type);
                } else {
                  Intrinsics.throwNullPointerException();
                  throw null;
                }
              }
              args[argIndex] = value;
            } else {
              Intrinsics.throwNullPointerException();
              throw null;
            }
          } else {
            // Primitive slots get boxed zeros or false because Method.invoke rejects null for a
            // primitive parameter; String gets an empty string and every other type null.
            int argIndex = paramInfo.index;
            Class<?> type = paramInfo.type;
            if (Intrinsics.objectsEqual(type, Integer.TYPE)) {
              value = 0;
            } else if (Intrinsics.objectsEqual(type, Long.TYPE)) {
              value = 0L;
            } else if (Intrinsics.objectsEqual(type, Float.TYPE)) {
              value = Float.valueOf(0.0f);
            } else if (Intrinsics.objectsEqual(type, Double.TYPE)) {
              value = Double.valueOf(0.0d);
            } else if (Intrinsics.objectsEqual(type, Boolean.TYPE)) {
              value = Boolean.FALSE;
            } else if (!Intrinsics.objectsEqual(type, String.class)) {
              value = null;
            } else {
              value = "";
            }
            args[argIndex] = value;
          }
        } else if (Intrinsics.objectsEqual(String.class, paramInfo.type)) {
          args[paramInfo.index] = paramsStr;
        } else {
          // A null conversion result is not kept, so the conversion is tried again for the next
          // such parameter.
          if (wholeParams == null) {
            BridgeCenter center = BridgeCenter.INSTANCE;
            BridgeCenterConfig centerConfig = BridgeCenter.config;
            if (centerConfig != null) {
              wholeParams = centerConfig.serviceLocator.getService(paramsStr, paramInfo.type);
            } else {
              Intrinsics.throwNullPointerException();
              throw null;
            }
          }
          args[paramInfo.index] = wholeParams;
        }
      } else {
        args[paramInfo.index] = context;
      }
    }
    Object target = this.target;
    // A lazy target loads first; the arguments already built travel with LazyLoadCallback, which
    // calls invokeMethod on the loaded module or reports error 301.
    if (target instanceof LazyBridgeModule) {
      ((LazyBridgeModule) target).load(new LazyLoadCallback(this, this.method, args, bridgeCallback));
    } else {
      invokeMethod(target, this.method, args, bridgeCallback);
    }
  }

  public final void invokeMethod(Object obj, Method method, Object[] args, BridgeCallback<T> bridgeCallback) {
    Object result;
    try {
      // Passes a copy of the arguments; Method.invoke wraps an exception thrown by the target
      // method in InvocationTargetException, and that wrapper is what gets rethrown, without the
      // callback being told.
      Object returned = method.invoke(obj, Arrays.copyOf(args, args.length));
      if (returned != null) {
        // A non-empty return key wraps the result in a map under that key
        if (!Intrinsics.objectsEqual(this.returnKey, "")) {
          // For example, returnKey "count" and a return of 3 deliver {count=3} to onSuccess.
          HashMap hashMap = new HashMap();
          hashMap.put(this.returnKey, returned);
          result = hashMap;
        } else {
          result = returned;
        }
        if (bridgeCallback != null) {
          bridgeCallback.onSuccess((T) result);
        }
      } else if (this.notifyNullResult && bridgeCallback != null) {
        bridgeCallback.onSuccess(null);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public SyncBridgeMethod(Object obj, Method method, List<ParamInfo> paramInfos, String returnKey, boolean allowNull, boolean notifyNullResult) {
    Intrinsics.throwIllegalArgumentIfNull(obj, "obj");
    Intrinsics.throwIllegalArgumentIfNull(paramInfos, "paramInfos");
    Intrinsics.throwIllegalArgumentIfNull(returnKey, "returnKey");
    this.target = obj;
    this.method = method;
    this.params = paramInfos;
    this.returnKey = returnKey;
    this.runSync = allowNull;
    this.notifyNullResult = notifyNullResult;
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
