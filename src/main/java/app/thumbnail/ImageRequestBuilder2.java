package app.thumbnail;

import android.graphics.Bitmap;
import android.net.Uri;

import app.syvetia.ImageRequest;
import kimg.RequestBuilder;

import java.util.Arrays;

public class ImageRequestBuilder2 {

  public static ImageRequest createUriRequest(Uri uri, ThumbnailOptions options) {
    Uri[] uris = {uri};
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.uris.addAll(Arrays.asList(uris));
    applyOptions(requestBuilder, options);
    return requestBuilder.build();
  }

  public static RequestBuilder applyOptions(RequestBuilder requestBuilder, ThumbnailOptions options) {
    if (options != null && options.options != null) {
      requestBuilder.builder.i = options.options;
    }
    if (com.velbeno.image.ImageManager.isRgb565Enabled()) {
      decode.DecodeOptionsBuilder builder = new decode.DecodeOptionsBuilder<>();
      builder.bitmapConfig = Bitmap.Config.RGB_565;
      decode.DecodeOptions options2 = new decode.DecodeOptions(builder);
      requestBuilder.builder.e = options2;
    }
    if (options != null) {
      requestBuilder.builder.j = null;
    }
    return requestBuilder;
  }

}
