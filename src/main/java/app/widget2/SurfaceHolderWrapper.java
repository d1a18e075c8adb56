/*
 * Wraps a SurfaceHolder and forwards every call to it, except that adding a callback also
 * re-registers the GLSurfaceView after the new one. Both the wrapped holder and the view are fixed
 * at construction.
 */
package app.widget2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;

public class SurfaceHolderWrapper implements SurfaceHolder {
    public final SurfaceHolder wrapped;
    public final GLSurfaceView glView;

    @Override
    public void addCallback(Callback callback) {
        // glView, itself a SurfaceHolder.Callback, is removed and added again each time, so its
        // registration follows the callback just added.
        wrapped.addCallback(callback);
        wrapped.removeCallback(glView);
        wrapped.addCallback(glView);
    }

    @Override
    public Surface getSurface() {
        return wrapped.getSurface();
    }

    @Override
    public Rect getSurfaceFrame() {
        return wrapped.getSurfaceFrame();
    }

    @Override
    public boolean isCreating() {
        return wrapped.isCreating();
    }

    @Override
    public Canvas lockCanvas() {
        return wrapped.lockCanvas();
    }

    @Override
    public void removeCallback(Callback callback) {
        // Removing through the wrapper leaves glView's registration untouched.
        wrapped.removeCallback(callback);
    }

    @Override
    public void setFixedSize(int width, int height) {
        wrapped.setFixedSize(width, height);
    }

    @Override
    public void setFormat(int format) {
        wrapped.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        wrapped.setKeepScreenOn(screenOn);
    }

    @Override
    public void setSizeFromLayout() {
        wrapped.setSizeFromLayout();
    }

    @Override
    public void setType(int type) {
        wrapped.setType(type);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return wrapped.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        wrapped.unlockCanvasAndPost(canvas);
    }

    public SurfaceHolderWrapper(final SurfaceHolder wrapped, final GLSurfaceView glView) {
        this.wrapped = wrapped;
        this.glView = glView;
    }

}
