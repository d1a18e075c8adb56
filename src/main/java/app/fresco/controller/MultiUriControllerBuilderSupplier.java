/*
 * Produces controller builders that share one controller factory and the image pipeline. The
 * constructor fills that shared factory once with resources, the releaser, the animated drawable
 * factory, the UI-thread executor, the bitmap memory cache and an optional helper from
 * perfDataConfig. Each get() then creates a fresh MultiUriPipelineDraweeControllerBuilder over the
 * factory and attaches a performance listener.
 */
package app.fresco.controller;

import android.content.Context;
import android.content.res.Resources;

import c6.f_2;

import com.facebook.drawee.backends.pipeline.info.ForwardingImagePerfDataListener;
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener;
import com.facebook.imagepipeline.cache.h_2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.velbeno.image.ImageManager;
import com.velbeno.image.ImageManagerConfig;

import e6.j;

import image.metrics.DisplayMetricsCollector;

import java.util.HashSet;

import q7.i_2;

public class MultiUriControllerBuilderSupplier extends q6.d {

  public final Context context;
  public final ImagePipeline imagePipeline;

  public final q6.e_2 builderConfig;

  @Override()
  public q6.c_2 get() {
    q6.e_2 controllerFactory = this.builderConfig;
    // A new builder is made on every call. Only builderConfig and imagePipeline are shared between
    // the builders.
    MultiUriPipelineDraweeControllerBuilder builder = new MultiUriPipelineDraweeControllerBuilder(context, controllerFactory, this.imagePipeline, null, null);
    HashSet<ImagePerfDataListener> perfDataListeners = new HashSet<>();
    ImageManagerConfig config = ImageManager.config;
    // Monitoring is off only when a config exists and its enablePerfDataListener is false. A null
    // config leaves monitoring on.
    boolean perfMonitorEnabled = config != null && !config.enablePerfDataListener ? false : true;
    if (perfMonitorEnabled) {
      perfDataListeners.add(new DisplayMetricsCollector());
    }

    // The forwarding listener is set even when the set is empty, so r is never left unset by this
    // method.
    builder.r = new ForwardingImagePerfDataListener(perfDataListeners);
    return builder;
  }

  public MultiUriControllerBuilderSupplier(Context context, q6.b_2 perfDataConfig) {
    super(context, i_2.h(), null, null, perfDataConfig);
    this.context = context;
    i_2 pipelineFactory = i_2.h();
    this.imagePipeline = pipelineFactory.g();
    q6.e_2 configuredFactory;
    // A factory supplied in perfDataConfig.a is used when present. Otherwise a default q6.e_2 is
    // created. Either way it is filled in below.
    if (perfDataConfig != null && (configuredFactory = perfDataConfig.a) != null) {
      this.builderConfig = configuredFactory;
    } else {
      this.builderConfig = new q6.e_2();
    }

    q6.e_2 factory = this.builderConfig;
    Resources resources = context.getResources();

    u6.a_2 deferredReleaser = u6.a_2.b();
    t7.a_2 animatedDrawableFactory = pipelineFactory.b(context);
    f_2 uiThreadExecutor = f_2.a();
    h_2<z5.b_2, u7.c_2> bitmapMemoryCache = this.imagePipeline.getBitmapMemoryCache();
    j experimentHelper;
    if (perfDataConfig != null) {
      experimentHelper = perfDataConfig.b;
    } else {
      experimentHelper = null;
    }

    // These assignments change the shared factory object, so every builder returned by get() uses
    // these values. f is always cleared, and g is null when no perfDataConfig was given.
    factory.a = resources;
    factory.b = deferredReleaser;
    factory.c = animatedDrawableFactory;
    factory.d = uiThreadExecutor;
    factory.e = bitmapMemoryCache;
    factory.f = null;
    factory.g = experimentHelper;
  }
}
