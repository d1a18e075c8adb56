/*
 * A controller builder that enables the multi-URI flag on every controller it builds, rejects
 * Android Context objects as caller contexts when that check is on, and turns a Uri into an image
 * request. When the rewrite rules ask for auto-resize, the request also gets the builder's resize
 * size. The setters return this, so calls can be chained.
 */
package app.fresco.controller;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.image.ImageManager;

import app.syvetia.KimgRewriteRules;

import java.util.Set;

import p7.f_2;

public class MultiUriPipelineDraweeControllerBuilder extends q6.c_2 {
  /**
   * Both stay -1 unless set. They are copied into the request only when both rewrite-rule checks
   * pass, so -1 itself can be copied.
   */
  public int resizeWidth = -1;
  public int resizeHeight = -1;

  public MultiUriPipelineDraweeControllerBuilder(
      Context context,
      q6.e_2 controllerFactory,
      ImagePipeline imagePipeline,
      Set<ControllerListener> boundControllerListeners,
      Set<com.facebook.fresco.ui.common.b_2> boundUiControllerListeners) {
    super(context, controllerFactory, imagePipeline, boundControllerListeners, boundUiControllerListeners);
  }

  // Every newly built controller starts with multi-URI loading enabled.
  @Override
  public AbstractDraweeController e() {
    // This calls super.j_4() directly, so the override below is skipped. Both paths clear disabled
    // themselves.
    PipelineDraweeController draweeController = super.j_4();
    if (draweeController instanceof MultiUriPipelineDraweeController) {
      ((MultiUriPipelineDraweeController) draweeController).disabled = false;
    }
    return draweeController;
  }

  @Override
  public PipelineDraweeController j_4() {
    PipelineDraweeController draweeController = super.j_4();
    if (draweeController instanceof MultiUriPipelineDraweeController) {
      ((MultiUriPipelineDraweeController) draweeController).disabled = false;
    }
    return draweeController;
  }

  @Override
  public v6.a_2 g(Object callerContext) {
    // A Context is rejected only while the global check is on. Any other object, including null,
    // is stored in d.
    if (ImageManager.isCallerContextCheckEnabled() && callerContext instanceof Context) {
      throw new RuntimeException(
          "KwaiPipelineDraweeControllerBuilder: disallowed callerContext type.");
    }
    this.d = callerContext;
    return this;
  }

  @Override
  public q6.c_2 a(Uri uri) {
    // A null Uri clears the stored request instead of building one.
    if (uri == null) {
      e = null;
      return this;
    }
    final ImageRequestBuilder builder = ImageRequestBuilder.c(uri);
    builder.d_3 = f_2.d;
    // Both checks must pass. Height goes to r and width to q.
    if (KimgRewriteRules.isAutoResizeRequested(uri) && KimgRewriteRules.shouldRewriteUri(uri)) {
      builder.r = resizeHeight;
      builder.q = resizeWidth;
    }
    e = builder.a();
    return this;
  }
}
