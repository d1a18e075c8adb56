/*
 * Replaces the creation step of Fresco's stock controller factory so that every controller it
 * builds is a MultiUriPipelineDraweeController carrying this factory's maxImages. All other
 * construction arguments pass through unchanged.
 */
package app.fresco.controller;

import android.content.res.Resources;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.cache.MemoryCache;

import java.util.concurrent.Executor;

public final class MultiUriDraweeControllerFactory extends com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory {

  /**
   * Passed on unchecked; the controller's isMultiUriEnabled decides whether the value turns
   * multi-URI loading on.
   */
  public final int maxImages;

  public MultiUriDraweeControllerFactory(int maxImages) {
    this.maxImages = maxImages;
  }

  @Override()
  public PipelineDraweeController internalCreateController(
          Resources resources,
          com.facebook.drawee.components.DeferredReleaser deferredReleaser,
          com.facebook.imagepipeline.drawable.DrawableFactory animatedDrawableFactory,
          Executor uiThreadExecutor,
          MemoryCache memoryCache,
          com.facebook.common.internal.ImmutableList drawableFactorySupplier) {
    return new MultiUriPipelineDraweeController(resources, deferredReleaser, animatedDrawableFactory, uiThreadExecutor, memoryCache, drawableFactorySupplier, this.maxImages);
  }
}
