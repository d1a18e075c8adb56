/*
 * A Fresco pipeline controller that, when enabled, replaces the usual data source supplier with
 * one that tries several decoded-image fetches. When performance monitoring is set up it reads the
 * main request, the request array and the low-res request from the request parameters, repeats
 * them to fill maxImages + 1 slots, and wraps each one in FetchDecodedSupplier at memory-cache
 * and/or full-fetch level. The result is stored in dataSourceSupplier, and getDataSourceSupplier
 * and getDataSource prefer it while isMultiUriEnabled holds. For the feature to work,
 * initializePerformanceMonitoring has to run before data is requested.
 */
package app.fresco.controller;

import android.content.res.Resources;

import app.image.ImageOptions;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.h_2;
import com.facebook.datasource.i_2;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.ImageManager;

import e6.j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import m90.n;
import m90.q_2;

import u7.g_2;

/**
 * Pipeline controller that can fetch an image through several data sources (one URI repeated or
 * several URIs), up to a configured maximum.
 */
public final class MultiUriPipelineDraweeController extends PipelineDraweeController {

  @Override
  public void initialize(
      j<DataSource<i6.a_2<u7.c_2>>> dataSourceSupplier,
      String id,
      z5.b_2 mainImageCacheKey,
      z5.b_2 callerContextCacheKey,
      Object callerContext,
      e6.e_2<t7.a_2> protoModel,
      ImageOriginListener imageOriginListener) {
    // The supplier is kept in this class's own field as well as passed to super.
    this.drawableFactorySupplier = protoModel;
    Object cc;
    // A null caller context is replaced with the shared dummyCallerContext, so super never
    // receives null.
    if (callerContext != null) {
      cc = (callerContext);
    } else {
      cc = dummyCallerContext;
    }
    super.initialize(
        dataSourceSupplier,
        id,
        mainImageCacheKey,
        callerContextCacheKey,
        cc,
        protoModel,
        imageOriginListener);
  }

  /**
   * True only when maxImages is in 1..ImageManager.getMaxImageCount() and the controller is not
   * disabled. With a global limit of 5, maxImages 3 gives true, while 0 or 6 gives false.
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

  @Override
  public j<DataSource<i6.a_2<u7.c_2>>> getDataSourceSupplier() {
    if (isMultiUriEnabled()) {
      // Falls back to the inherited supplier until initializePerformanceMonitoring has stored one.
      j<DataSource<i6.a_2<u7.c_2>>> experimentHelperOrNull = dataSourceSupplier;
      if (experimentHelperOrNull != null) {
        return experimentHelperOrNull;
      }
      return super.getDataSourceSupplier();
    }
    return super.getDataSourceSupplier();
  }

  @Override
  public DataSource<i6.a_2<u7.c_2>> getDataSource() {
    if (isMultiUriEnabled()) {
      j<DataSource<i6.a_2<u7.c_2>>> experimentHelper = dataSourceSupplier;
      DataSource<i6.a_2<u7.c_2>> dataSource;
      // Also falls back when the stored supplier's get() returns null.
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
      u6.a_2 deferredReleaser,
      t7.a_2 animatedDrawableFactory,
      Executor uiThreadExecutor,
      com.facebook.imagepipeline.cache.h_2<z5.b_2, u7.c_2> memoryCache,
      e6.e_2<t7.a_2> drawableFactorySupplier,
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
   * Sets the size of the request fan-out. Zero or negative turns the multi-URI path off.
   */
  public final int maxImages;
  public j<DataSource<i6.a_2<u7.c_2>>> dataSourceSupplier;
  public ImageRequest imageRequest;
  public ImageRequest[] imageRequests;
  public ImageRequest lowResRequest;
  public e6.e_2<t7.a_2> drawableFactorySupplier;

  /**
   * Builders reset this to false on every controller they build. True forces the inherited
   * single-source behaviour.
   */
  public boolean disabled;
  public static final ImageOptions dummyCallerContext;

  @Override
  public void updateDebugOverlay(u7.c_2 imageInfo, w6.a_2 imageOrigin) {
    super.updateDebugOverlay(imageInfo, imageOrigin);
    // When an origin is given, its e field gets the "image_format" extra from the image info, or
    // null when there is no info or no such extra.
    if (imageOrigin != null) {
      String imageFormat = null;
      Map<String, Object> extras = null;
      if (imageInfo != null) {
        extras = imageInfo.b;
      }
      if (extras != null) {
        imageFormat = (String) extras.get("image_format");
      }
      imageOrigin.e = imageFormat;
    }
  }

  @Override
  public void initializePerformanceMonitoring(
          ImagePerfDataListener perfDataListener,
          v6.a_2<q6.c_2, ImageRequest, i6.a_2<u7.c_2>, g_2> imageRequestParams,
          j<Boolean> shouldUseAdditionalImageRequest) {
    super.initializePerformanceMonitoring(perfDataListener, imageRequestParams, shouldUseAdditionalImageRequest);
    // Super has already run, so standard monitoring stays in place even when the multi-URI path is
    // off.
    if (!isMultiUriEnabled()) {
      return;
    }
    // Stored request fields are changed only when params are given. Otherwise earlier values are
    // reused.
    if (imageRequestParams != null) {
      this.imageRequest = imageRequestParams.e;
      this.imageRequests = imageRequestParams.g;
      this.lowResRequest = imageRequestParams.f;
    }
    String controllerId = this.getId();
    int maxImages = this.maxImages;
    int maxImageCount;

    // maxImages has already passed the range check, so it is normally used as is. One extra slot
    // is added. For example, maxImages 3 gives 4 slots.
    maxImageCount = maxImages > 0 && maxImages <= ImageManager.getMaxImageCount() ? this.maxImages : ImageManager.getMaxImageCount();
    maxImageCount = maxImageCount + 1;
    j experimentHelperForImageRequests = null;
    ImageRequest imageRequestSingle = this.imageRequest;
    ImageRequest[] imageRequests = this.imageRequests;
    // A single request takes priority over the array. It fills every slot and gets no memory-cache
    // suppliers.
    if (imageRequestSingle != null) {
      ImageRequest[] imageRequestsArr = new ImageRequest[maxImageCount];

      for (int i = 0; i < maxImageCount; ++i) {
        imageRequestsArr[i] = imageRequestSingle;
      }

      experimentHelperForImageRequests = this.createMultiUriDataSourceSupplier(controllerId, imageRequestsArr, false);
    } else if (imageRequests != null) {
      ImageRequest[] imageRequestsArr = new ImageRequest[maxImageCount];

      for (int i = 0; i < maxImageCount; ++i) {
        // Requests repeat in a cycle. An array [A, B] with 4 slots gives A, B, A, B. The array
        // must not be empty, because i % 0 throws ArithmeticException.
        imageRequestsArr[i] = imageRequests[i % imageRequests.length];
      }

      experimentHelperForImageRequests = this.createMultiUriDataSourceSupplier(controllerId, imageRequestsArr, true);
    }

    ImageRequest lowResRequest = this.lowResRequest;
    // With a low-res request, the built supplier and a full-fetch supplier for the low-res request
    // are listed in that order and passed to i_2 with false.
    if (experimentHelperForImageRequests != null && lowResRequest != null) {
      j[] suppliers = new j[]{experimentHelperForImageRequests, new FetchDecodedSupplier(this, controllerId, lowResRequest, this.getCallerContext(), v6.a_2.c_2.FULL_FETCH)};
      List variants = q5.d.z(suppliers);
      experimentHelperForImageRequests = new i_2<>(variants, false);
    } else if (experimentHelperForImageRequests == null) {
      // When nothing was built, getDataSourceSupplier returns the supplier stored by an earlier
      // call, if there is one, or else super's.
      experimentHelperForImageRequests = this.getDataSourceSupplier();
    }

    this.dataSourceSupplier = experimentHelperForImageRequests;
  }

  /**
   * When withMemoryFirstSupplier is true, there is one BITMAP_MEMORY_CACHE supplier per request.
   * When it is false, the empty q_2.INSTANCE is used instead. There is always one FULL_FETCH
   * supplier per request. The memory list goes first into n.i0 and the result goes to h_2. For
   * example, 4 requests with the flag set give 4 + 4 = 8 suppliers.
   */
  public final j<DataSource<i6.a_2<u7.c_2>>> createMultiUriDataSourceSupplier(String ctrl, ImageRequest[] requests, boolean withMemoryFirstSupplier) {
    Collection memoryFirstSuppliers;
    if (withMemoryFirstSupplier) {
      Iterable requestIterable = m90.e_2.R(requests);
      ArrayList suppliers = new ArrayList<>(m90.j.O(requestIterable, 10));
      memoryFirstSuppliers = suppliers;
      for (ImageRequest request : (Iterable<ImageRequest>) requestIterable) {
        v6.a_2.c_2 mbc = v6.a_2.c_2.BITMAP_MEMORY_CACHE;
        suppliers.add(new FetchDecodedSupplier(this, ctrl, request, getCallerContext(), mbc));
      }
    } else {
      memoryFirstSuppliers = q_2.INSTANCE;
    }

    ArrayList fullFetchSuppliers = new ArrayList<>(requests.length);
    for (ImageRequest it : requests) {
      v6.a_2.c_2 fullFetch = v6.a_2.c_2.FULL_FETCH;
      fullFetchSuppliers.add(new FetchDecodedSupplier(this, ctrl, it, getCallerContext(), fullFetch));
    }

    List combined = n.i0(memoryFirstSuppliers, fullFetchSuppliers);
    return new h_2<>(combined);
  }

  static {
    // Built once when the class loads. Every controller that lacks a caller context shares this
    // instance.
    ImageOptions.ImageOptionsBuilder builder = ImageOptions.newBuilder();
    builder.name = "dummyCallerCtx";
    ImageOptions imageOptions = builder.build();
    dummyCallerContext = imageOptions;
  }
}
