/*
 * Loads a Drawee image through a chain of data source suppliers rather than a single one when
 * multi-URI loading is enabled. initialize records the drawable factories and the caller context,
 * or a shared placeholder when none is given. initializePerformanceMonitoring then reads the
 * builder's main, first-available and low-res requests and builds a
 * FirstAvailableDataSourceSupplier over repeated or cycled requests. It may wrap that supplier
 * with the low-res fetch and stores the result in dataSourceSupplier. The two getters return this
 * chain and fall back to the base controller when multi-URI is off or no chain exists, so the
 * chain only exists once initializePerformanceMonitoring has run.
 */
package app.fresco.controller;

import android.content.res.Resources;

import app.imageoptions.ImageOptions;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.FirstAvailableDataSourceSupplier;
import com.facebook.datasource.IncreasingQualityDataSourceSupplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.debug.DebugControllerOverlayDrawable;
import com.facebook.fresco.ui.common.ImagePerfDataListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.ImageManager;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.ImmutableList;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Pipeline controller that can fetch an image through several data sources (one URI repeated or
 * several URIs), up to a configured maximum.
 */
public final class MultiUriPipelineDraweeController extends PipelineDraweeController {

  /**
   * A null caller context is replaced with the static placeholder, so the base controller and the
   * suppliers built later through getCallerContext never receive null.
   */
  @Override
  public void initialize(
      Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier,
      String id,
      CacheKey mainImageCacheKey,
      Object callerContext,
      ImmutableList<DrawableFactory> protoModel) {
    this.drawableFactorySupplier = protoModel;
    Object cc;
    if (callerContext != null) {
      cc = (callerContext);
    } else {
      cc = dummyCallerContext;
    }
    super.initialize(
        dataSourceSupplier,
        id,
        mainImageCacheKey,
        cc,
        protoModel);
  }

  /**
   * True only when maxImages lies between 1 and ImageManager.getMaxImageCount() inclusive and
   * disabled is false. For example, maxImages 3 with a limit of 5 enables the chain, while 0 or 6
   * does not. The check runs on every call, so a changed global limit takes effect immediately.
   */
  public final boolean isMultiUriEnabled() {
    int max = maxImages;
    if (max > 0 && max <= ImageManager.getMaxImageCount()) {
      if (!disabled) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the chain built by initializePerformanceMonitoring when multi-URI is enabled and the
   * chain exists; otherwise it returns the base supplier.
   */
  @Override
  public Supplier<DataSource<CloseableReference<CloseableImage>>> getDataSourceSupplier() {
    if (isMultiUriEnabled()) {
      Supplier<DataSource<CloseableReference<CloseableImage>>> experimentHelperOrNull = dataSourceSupplier;
      if (experimentHelperOrNull != null) {
        return experimentHelperOrNull;
      }
      return super.getDataSourceSupplier();
    }
    return super.getDataSourceSupplier();
  }

  @Override
  public DataSource<CloseableReference<CloseableImage>> getDataSource() {
    // Calling get on the stored supplier starts a fetch. A null supplier or a null data source
    // falls back to the base controller's own data source.
    if (isMultiUriEnabled()) {
      Supplier<DataSource<CloseableReference<CloseableImage>>> experimentHelper = dataSourceSupplier;
      DataSource<CloseableReference<CloseableImage>> dataSource;
      if (experimentHelper == null || (dataSource = experimentHelper.get()) == null) {
        return super.getDataSource();
      } else {
        return dataSource;
      }
    } else {
      return super.getDataSource();
    }
  }

  public MultiUriPipelineDraweeController(
      Resources resources,
      com.facebook.drawee.components.DeferredReleaser deferredReleaser,
      DrawableFactory animatedDrawableFactory,
      Executor uiThreadExecutor,
      com.facebook.imagepipeline.cache.MemoryCache<CacheKey, CloseableImage> memoryCache,
      ImmutableList<DrawableFactory> drawableFactorySupplier,
      int maxImages) {
    super(
        resources,
        deferredReleaser,
        animatedDrawableFactory,
        uiThreadExecutor,
        memoryCache,
        drawableFactorySupplier);
    this.maxImages = maxImages;
  }

  /**
   * Sets the number of request slots in the chain (maxImages plus one), and only while
   * isMultiUriEnabled accepts it.
   */
  public final int maxImages;
  /**
   * Stays null until initializePerformanceMonitoring builds it; while null, both getters use the
   * base controller.
   */
  public Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier;
  /**
   * Copied from the builder in initializePerformanceMonitoring. When both are set, this single
   * request takes priority over imageRequests.
   */
  public ImageRequest imageRequest;
  public ImageRequest[] imageRequests;
  public ImageRequest lowResRequest;
  public ImmutableList<DrawableFactory> drawableFactorySupplier;

  /**
   * When true, multi-URI loading is off and both getters defer to the base controller.
   */
  public boolean disabled;
  /**
   * Built once in the static block and shared by every instance.
   */
  public static final ImageOptions dummyCallerContext;

  /**
   * Copies the decoded image's "image_format" extra into the debug overlay, or sets null when the
   * image or its extras are missing.
   */
  @Override
  public void updateDebugOverlay(CloseableImage imageInfo, DebugControllerOverlayDrawable imageOrigin) {
    super.updateDebugOverlay(imageInfo, imageOrigin);
    if (imageOrigin != null) {
      String imageFormat = null;
      Map<String, Object> extras = null;
      if (imageInfo != null) {
        extras = imageInfo.getExtras();
      }
      if (extras != null) {
        imageFormat = (String) extras.get("image_format");
      }
      imageOrigin.setImageFormat(imageFormat);
    }
  }

  /**
   * Runs the base setup first and then, only when multi-URI is enabled, rebuilds
   * dataSourceSupplier from the builder's requests.
   */
  @Override
  public void initializePerformanceMonitoring(
          ImagePerfDataListener perfDataListener,
          AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, ImageRequest, CloseableReference<CloseableImage>, ImageInfo> imageRequestParams,
          Supplier<Boolean> shouldUseAdditionalImageRequest) {
    super.initializePerformanceMonitoring(perfDataListener, imageRequestParams, shouldUseAdditionalImageRequest);
    if (!isMultiUriEnabled()) {
      return;
    }
    // With a null builder, the requests stored by the previous call are reused.
    if (imageRequestParams != null) {
      this.imageRequest = imageRequestParams.getImageRequest();
      this.imageRequests = imageRequestParams.getFirstAvailableImageRequests();
      this.lowResRequest = imageRequestParams.getLowResImageRequest();
    }
    String controllerId = this.getId();
    int maxImages = this.maxImages;
    int maxImageCount;

    // The slot count is one more than the accepted maxImages, otherwise one more than the global
    // limit; for example, maxImages 3 gives four slots.
    maxImageCount = maxImages > 0 && maxImages <= ImageManager.getMaxImageCount() ? this.maxImages : ImageManager.getMaxImageCount();
    maxImageCount = maxImageCount + 1;
    Supplier experimentHelperForImageRequests = null;
    ImageRequest imageRequestSingle = this.imageRequest;
    ImageRequest[] imageRequests = this.imageRequests;
    // A single main request fills every slot with itself and skips the memory-only pass, so
    // maxImages 3 yields four full fetches of that one request.
    if (imageRequestSingle != null) {
      ImageRequest[] imageRequestsArr = new ImageRequest[maxImageCount];

      for (int i = 0; i < maxImageCount; ++i) {
        imageRequestsArr[i] = imageRequestSingle;
      }

      experimentHelperForImageRequests = this.createMultiUriDataSourceSupplier(controllerId, imageRequestsArr, false);
    } else if (imageRequests != null) {
      // First-available requests are cycled to fill the slots: two requests A and B over four
      // slots give A, B, A, B.
      ImageRequest[] imageRequestsArr = new ImageRequest[maxImageCount];

      for (int i = 0; i < maxImageCount; ++i) {
        imageRequestsArr[i] = imageRequests[i % imageRequests.length];
      }

      experimentHelperForImageRequests = this.createMultiUriDataSourceSupplier(controllerId, imageRequestsArr, true);
    }

    ImageRequest lowResRequest = this.lowResRequest;
    // The chain is listed first as the higher-quality source and the low-res full fetch second, so
    // the low-res image can be shown while the chain is still loading.
    if (experimentHelperForImageRequests != null && lowResRequest != null) {
      Supplier[] suppliers = new Supplier[]{experimentHelperForImageRequests, new FetchDecodedSupplier(this, controllerId, lowResRequest, this.getCallerContext(), AbstractDraweeControllerBuilder.CacheLevel.FULL_FETCH)};
      List variants = Arrays.asList(suppliers);
      experimentHelperForImageRequests = IncreasingQualityDataSourceSupplier.create(variants, false);
    } else if (experimentHelperForImageRequests == null) {
      // Without requests, the base supplier from the latest initialize is used.
      experimentHelperForImageRequests = super.getDataSourceSupplier();
    }

    this.dataSourceSupplier = experimentHelperForImageRequests;
  }

  /**
   * Builds one full-fetch FetchDecodedSupplier per request, preceded, when withMemoryFirstSupplier
   * is true, by one memory-only supplier per request. FirstAvailableDataSourceSupplier tries them
   * in list order and moves on when one fails or yields no image, so requests A, B become memory
   * A, memory B, full A, full B.
   */
  public final Supplier<DataSource<CloseableReference<CloseableImage>>> createMultiUriDataSourceSupplier(String ctrl, ImageRequest[] requests, boolean withMemoryFirstSupplier) {
    Collection memoryFirstSuppliers;
    if (withMemoryFirstSupplier) {
      Iterable requestIterable = Arrays.asList(requests);
      ArrayList suppliers = new ArrayList<>(requests.length);
      memoryFirstSuppliers = suppliers;
      for (ImageRequest request : (Iterable<ImageRequest>) requestIterable) {
        AbstractDraweeControllerBuilder.CacheLevel mbc = AbstractDraweeControllerBuilder.CacheLevel.BITMAP_MEMORY_CACHE;
        suppliers.add(new FetchDecodedSupplier(this, ctrl, request, getCallerContext(), mbc));
      }
    } else {
      memoryFirstSuppliers = Collections.emptyList();
    }

    ArrayList fullFetchSuppliers = new ArrayList<>(requests.length);
    for (ImageRequest it : requests) {
      AbstractDraweeControllerBuilder.CacheLevel fullFetch = AbstractDraweeControllerBuilder.CacheLevel.FULL_FETCH;
      fullFetchSuppliers.add(new FetchDecodedSupplier(this, ctrl, it, getCallerContext(), fullFetch));
    }

    // Putting memory-only suppliers first lets a cached bitmap win before any full fetch starts.
    List combined = CollectionsKt.plus(memoryFirstSuppliers, fullFetchSuppliers);
    return FirstAvailableDataSourceSupplier.create(combined);
  }

  static {
    // The tag marks contexts that were supplied by initialize rather than by the caller.
    ImageOptions.Builder builder = ImageOptions.newBuilder();
    builder.tag = "dummyCallerCtx";
    ImageOptions imageOptions = builder.build();
    dummyCallerContext = imageOptions;
  }
}
