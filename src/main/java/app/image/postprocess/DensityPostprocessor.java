package app.image.postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.common.references.CloseableReference;

public class DensityPostprocessor extends BasePostprocessor {
  public Postprocessor delegate;
  public int density;

  public DensityPostprocessor(Postprocessor postprocessor, int density) {
    this.delegate = postprocessor;
    this.density = density;
  }

  @Override
  public CacheKey getPostprocessorCacheKey() {
    // Key and name come only from the delegate, so density never changes the cache key. With no
    // delegate the key is null.
    return delegate != null ? delegate.getPostprocessorCacheKey() : null;
  }

  @Override
  public String getName() {
    return delegate != null ? delegate.getName() : "Unknown postprocessor";
  }

  @Override
  public void process(Bitmap bitmap) {
    // Density is set before the delegate runs, so the delegate sees it. A delegate that is not a
    // BasePostprocessor gets no in-place pass.
    if (bitmap != null) {
      bitmap.setDensity(density);
    }
    if (delegate instanceof BasePostprocessor) {
      ((BasePostprocessor) delegate).process(bitmap);
    }
  }

  @Override
  public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
    // A delegate's own result is returned with the density set on it; the base path runs only
    // when there is no delegate.
    if (delegate != null) {
      CloseableReference<Bitmap> result = delegate.process(sourceBitmap, bitmapFactory);
      if (result != null && result.isValid()) {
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
