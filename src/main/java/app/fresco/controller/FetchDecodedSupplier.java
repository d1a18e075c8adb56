/*
 * Wraps one image request, its caller context and a cache level into a supplier whose get call
 * starts a decoded-image fetch on the global Fresco pipeline. The controller supplies the request
 * listener and the id that tags each fetch, so the multi-URI controller can chain several
 * instances, for different requests or cache levels, into first-available or increasing-quality
 * suppliers.
 */
package app.fresco.controller;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Supplier;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Supplies a decoded-image data source for one request at a given cache level.
 */
public final class FetchDecodedSupplier implements Supplier {

  /**
   * Asked for its request listener on every get, so a listener change on the controller reaches
   * later fetches.
   */
  public final MultiUriPipelineDraweeController controller;

  public final String controllerId;

  /**
   * Converted to a pipeline request level on every get: BITMAP_MEMORY_CACHE limits the fetch to
   * the bitmap memory cache, while FULL_FETCH may go through every stage.
   */
  public final AbstractDraweeControllerBuilder.CacheLevel cacheChoice;

  public final Object callerContext;

  public final ImageRequest request;

  public FetchDecodedSupplier(MultiUriPipelineDraweeController controller, String controllerId,
                       ImageRequest request, Object callerContext,
                       AbstractDraweeControllerBuilder.CacheLevel cacheChoice) {
    this.controller = controller;
    this.controllerId = controllerId;
    this.request = request;
    this.callerContext = callerContext;
    this.cacheChoice = cacheChoice;
  }

  /**
   * Each call starts a new fetch and returns a new data source, which the caller must close.
   */
  @Override()
  public Object get() {
    ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
    DataSource<CloseableReference<CloseableImage>> dataSource = imagePipelineFactory.getImagePipeline()
        .fetchDecodedImage(request, callerContext, PipelineDraweeControllerBuilder.convertCacheLevelToRequestLevel(cacheChoice), controller.getRequestListener(), controllerId);
    return dataSource;
  }


  /**
   * Only the request is printed, so two suppliers that differ only in cache level or context print
   * the same.
   */
  @Override
  public String toString() {
    Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
    toStringHelper.add("request", request.toString());
    String s = toStringHelper.toString();
    return s;
  }
}
