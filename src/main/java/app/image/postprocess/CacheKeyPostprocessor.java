package app.image.postprocess;

import android.graphics.Bitmap;
import android.net.Uri;

import bitmaps.PlatformBitmapFactory;
import cachekey.CacheKey;
import cachekey.SimpleCacheKey;
import postprocessors.BasePostprocessor;
import postprocessors.Postprocessor;
import references.CloseableReference;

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
  public CacheKey getCacheKey() {
    // The key is built once and kept, so later changes to uri, density or delegate do not alter
    // it.
    if (cacheKey != null) {
      return cacheKey;
    }

    CacheKey delegateCacheKey = delegate != null ? delegate.getCacheKey() : null;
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
  public void processInPlace(Bitmap bitmap) {
    if (bitmap != null) {
      bitmap.setDensity(density);
    }
    if (delegate instanceof BasePostprocessor) {
      ((BasePostprocessor) delegate).processInPlace(bitmap);
    }
  }

  @Override
  public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
    if (delegate != null) {
      return delegate.process(sourceBitmap, bitmapFactory);
    } else {
      return super.process(sourceBitmap, bitmapFactory);
    }
  }

  @Override
  public void processTo(Bitmap source, Bitmap dest) {
    if (delegate instanceof BasePostprocessor) {
      (((BasePostprocessor) delegate)).processTo(source, dest);
    } else {
      super.processTo(source, dest);
    }
  }
}
