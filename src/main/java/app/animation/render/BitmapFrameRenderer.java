/*
 * Renders one animation frame into a bitmap the caller supplies, by handing the work to a d
 * instance built from the animation backend and a listener that reads frames from the frame cache.
 * The listener is a field initializer, and instance initializers run before the constructor body,
 * so frameListener is already non-null when it is passed to d.
 */
package app.animation.render;

import android.graphics.Bitmap;

import app.log2.Log2;

import com.facebook.fresco.animation.bitmap.BitmapFrameCache;

import l7.d;

public class BitmapFrameRenderer implements c7.a_2 {
  public final BitmapFrameCache frameCache;
  public j7.a_2 animationBackend;
  public d renderer;

  public BitmapFrameRenderer(BitmapFrameCache frameCache, j7.a_2 animationBackend) {
    this.frameCache = frameCache;
    this.animationBackend = animationBackend;
    this.renderer = new d(animationBackend, frameListener);
  }

  // Serves previously cached frames to the compositor.
  public final d.b_2 frameListener =
      new d.b_2() {
        @Override
        public i6.a_2<Bitmap> b(int frameNumber) {
          return frameCache.f(frameNumber);
        }

        @Override
        public void a(int expectedFrameNumber, Bitmap renderedBitmap) {}
      };

  @Override
  public boolean a(int frameNumber, Bitmap bitmapToRenderInto) {
    // An IllegalStateException from d is logged with the frame number and turned into false. Any
    // other exception reaches the caller.
    try {
      renderer.d(frameNumber, bitmapToRenderInto);
      return true;
    } catch (IllegalStateException e) {
      Log2.errorWithCause(
          BitmapFrameRenderer.class,
          e,
          "Rendering of frame unsuccessful. Frame number: %d",
          frameNumber);
      return false;
    }
  }
}
