/*
 * Implements a one-argument function whose result depends on kind. For kind 0 it parses a
 * memory-watermark JSON object, adds an "appAbi" field holding the CPU ABI name and saves the text
 * in the app store under "pf_memory_watermark". If tagging fails, it saves the raw input instead.
 * Any other kind returns false. TYPE_ZERO and TYPE_ONE are shared instances for the two kinds.
 */
package app.perf.watermark;

import kotlin.ResultKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.gifshow.init.tasks.StabilityHackInitTask;
import com.velbeno.utility.AbiUtils;

import core.AppContext;

import kotlin.jvm.functions.Function1;

import result.KotlinResult;
import kotlin.Unit;

public final class MemoryWatermarkUploader implements Function1 {

  public static final MemoryWatermarkUploader TYPE_ZERO = new MemoryWatermarkUploader(0);
  public static final MemoryWatermarkUploader TYPE_ONE = new MemoryWatermarkUploader(1);
  public final int kind;

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        {
          final String json = (String) obj;
          Object result;
          try {
            // Input that is not a JSON object throws here and takes the fallback path below.
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            jsonObject.addProperty("appAbi",
                AbiUtils.getCpuAbi().name());
            final String jsonWithAbi =
                jsonObject.toString();
            if (AppContext.isReady()) {
              // While AppContext is not ready, nothing is saved and no failure is raised.
              AppContext.holder.get().store.putString("pf_memory_watermark", jsonWithAbi, false);
            }
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
          } catch (Throwable th) {
            result = KotlinResult.constructor_impl(ResultKt.createFailure(th));
          }
          // Falls back to the unmodified JSON when it could not be tagged with the ABI.
          if (KotlinResult.exceptionOrNull_impl(result) != null && AppContext.isReady()) {
            AppContext.holder.get().store.putString("pf_memory_watermark", json, false);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          final String str = (String) obj;
          StabilityHackInitTask stabilityHackInitTask = StabilityHackInitTask.INSTANCE;
          return Boolean.FALSE;
        }
    }
  }


  public MemoryWatermarkUploader(int kind) {
    this.kind = kind;
  }

}
