/*
 * Wraps one image request, plus the controller, its id, a caller context and a cache level, into
 * an object whose get() starts a decoded-image fetch through the global Fresco pipeline.
 * MultiUriPipelineDraweeController creates one of these for each request and cache level it wants
 * to try.
 */
package app.fresco.controller;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import e6.h_2;
import e6.j;

import q7.i_2;

/**
 * Supplies a decoded-image data source for one request at a given cache level.
 */
public final class FetchDecodedSupplier implements j {

  public final MultiUriPipelineDraweeController controller;

  public final String controllerId;

  public final v6.a_2.c_2 cacheChoice;

  public final Object callerContext;

  public final ImageRequest request;

  public FetchDecodedSupplier(MultiUriPipelineDraweeController controller, String controllerId,
                       ImageRequest request, Object callerContext,
                       v6.a_2.c_2 cacheChoice) {
    this.controller = controller;
    this.controllerId = controllerId;
    this.request = request;
    this.callerContext = callerContext;
    this.cacheChoice = cacheChoice;
  }

  @Override()
  public Object get() {
    // Every get() call starts a new fetch. No data source is kept between calls.
    i_2 imagePipelineFactory = Fresco.getImagePipelineFactory();
    // The cache level goes through q6.c_2.i before the pipeline sees it. The controller's request
    // listener and id are attached so events from this fetch are reported against that controller.
    DataSource<i6.a_2<u7.c_2>> dataSource = imagePipelineFactory.g()
        .fetchDecodedImage(request, callerContext, q6.c_2.i(cacheChoice), controller.getRequestListener(), controllerId);
    return dataSource;
  }


  @Override
  public String toString() {
    // Only the request appears in the text. Controller, cache level and caller context are left
    // out.
    h_2.b_2 toStringHelper = h_2.b(this);
    toStringHelper.c("request", request.toString());
    String s = toStringHelper.toString();
    return s;
  }
}
