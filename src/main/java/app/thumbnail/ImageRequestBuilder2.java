/*
 * Builds a single-URI image request and applies thumbnail options to its builder. Those options
 * set the requested priority, an RGB_565 decode config when the image manager enables it, and a
 * cleared postprocessor whenever options are given.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.net.Uri;

import app.syvetia.ImageRequest;
import app.syvetia.ImageRequestBuilder;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.util.Arrays;

public class ImageRequestBuilder2 {

  /**
   * Wraps the URI in a one-element list, adds it to the builder's uris, and applies the options
   * before building.
   */
  public static ImageRequest createUriRequest(Uri uri, ThumbnailOptions options) {
    Uri[] uris = {uri};
    ImageRequestBuilder requestBuilder = new ImageRequestBuilder();
    requestBuilder.uris.addAll(Arrays.asList(uris));
    applyOptions(requestBuilder, options);
    return requestBuilder.build();
  }

  public static ImageRequestBuilder applyOptions(ImageRequestBuilder requestBuilder, ThumbnailOptions options) {
    if (options != null && options.options != null) {
      requestBuilder.builder.setRequestPriority(options.options);
    }
    if (com.velbeno.image.ImageManager.isRgb565Enabled()) {
      ImageDecodeOptionsBuilder builder = new ImageDecodeOptionsBuilder<>();
      builder.setBitmapConfig(Bitmap.Config.RGB_565);
      ImageDecodeOptions options2 = new ImageDecodeOptions(builder);
      requestBuilder.builder.setImageDecodeOptions(options2);
    }
    // Any non-null options clear the postprocessor, even when they carry no priority.
    if (options != null) {
      requestBuilder.builder.setPostprocessor(null);
    }
    return requestBuilder;
  }

}
