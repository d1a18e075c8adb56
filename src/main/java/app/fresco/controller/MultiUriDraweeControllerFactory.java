/*
 * A q6.e_2 factory that creates MultiUriPipelineDraweeController instances, each carrying the
 * image limit this factory was built with.
 */
package app.fresco.controller;

import android.content.res.Resources;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.cache.h_2;

import java.util.concurrent.Executor;

public final class MultiUriDraweeControllerFactory extends q6.e_2 {

  public final int maxImages;

  public MultiUriDraweeControllerFactory(int maxImages) {
    this.maxImages = maxImages;
  }

  @Override()
  public PipelineDraweeController a(
          Resources resources,
          u6.a_2 deferredReleaser,
          t7.a_2 animatedDrawableFactory,
          Executor uiThreadExecutor,
          h_2 memoryCache,
          e6.e_2 drawableFactorySupplier) {
    // Every controller made by this factory gets the same maxImages value.
    return new MultiUriPipelineDraweeController(resources, deferredReleaser, animatedDrawableFactory, uiThreadExecutor, memoryCache, drawableFactorySupplier, this.maxImages);
  }
}
