package app.image.postprocess;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.common.references.CloseableReference;

public class CacheKeyPostprocessor extends BasePostprocessor {
  public Postprocessor delegate;
  public int density;
  public Uri uri;
  public SimpleCacheKey cacheKey;

  public CacheKeyPostprocessor(Postprocessor postprocessor, int density, Uri uri) {
    this.delegate = postprocessor;
    this.density = density;
    this.uri = uri;
  }

  @Override
  public String getName() {
    // The name is a fixed label, followed by the delegate's name when there is one.
    return delegate != null ? "KwaiFixedPostprocessor:" + delegate.getName() : "KwaiFixedPostprocessor";
  }

  @Override
  public CacheKey getPostprocessorCacheKey() {
    // The key is built once and kept, so later changes to uri, density or delegate do not alter
    // it.
    if (cacheKey != null) {
      return cacheKey;
    }

    CacheKey delegateCacheKey = delegate != null ? delegate.getPostprocessorCacheKey() : null;
    // Without a uri the delegate's key is returned and not cached.
    if (uri == null) {
      return delegateCacheKey;
    }

    // Example: uri a/b.png with density 480 gives the suffix a/b.png480.
    String suffix = uri.toString() + density;
    // The uri appears only once: the delegate's key is dropped when it is absent or already
    // contains the uri.
    if (delegateCacheKey == null || delegateCacheKey.containsUri(uri)) {
      cacheKey = new SimpleCacheKey(suffix);
    } else {
      cacheKey = new SimpleCacheKey(delegateCacheKey.toString() + suffix);
    }

    return cacheKey;
  }

  @Override
  public void process(Bitmap bitmap) {
    if (bitmap != null) {
      bitmap.setDensity(density);
    }
    if (delegate instanceof BasePostprocessor) {
      ((BasePostprocessor) delegate).process(bitmap);
    }
  }

  @Override
  public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
    if (delegate != null) {
      CloseableReference<Bitmap> result = delegate.process(sourceBitmap, bitmapFactory);
      if (result != null && result.isValid() && result.get() != null) {
        result.get().setDensity(density);
      }
      return result;
    } else {
      return super.process(sourceBitmap, bitmapFactory);
    }
  }

  @Override
  public void process(Bitmap dest, Bitmap source) {
    if (delegate instanceof BasePostprocessor) {
      (((BasePostprocessor) delegate)).process(dest, source);
    } else {
      super.process(dest, source);
    }
  }
}
