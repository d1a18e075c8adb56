/*
 * Shows a loading image in a Fresco SimpleDraweeView, taken either from a drawable resource or
 * from a file. createView must run first, because it stores the view in the inherited loadingView
 * field. setLoadingResource, setLoadingFile and release each throw YodaException 125002 while that
 * field is null. LoadingRequestListener logs the outcome on the resource path, and
 * LoadingControllerListener logs it on the file path. release detaches the controller, hides the
 * view and clears the field, so a second release or a later load throws until createView runs
 * again.
 */
package app.ui.bar;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.yoda.bridge.YodaException;

import java.io.File;

import app.env.AppEnvInfo;
import app.image.ImageScaling;
import app.io.ResourceUris;
import yoda.loading.BaseLoadingView;

public final class FrescoLoadingView extends BaseLoadingView {

    @Override
    public View createView(Context context) {
        loadingView = new SimpleDraweeView(context);
        return loadingView;
    }

    @Override
    public void setLoadingResource(int drawableId, String type) throws YodaException {
        if (loadingView == null) {
            throw new YodaException(125002, "The loading view is null - fresco.");
        } else {

            // The drawable id is turned into a URI by ResourceUris so Fresco's pipeline can load
            // it like any other source. The request listener is assigned to the builder before
            // build() so that the built request carries it.
            ImageRequestBuilder imageRequestBuilder =
                    ImageRequestBuilder.newBuilderWithSource(ResourceUris.fromResourceId(drawableId));
            imageRequestBuilder.n = new LoadingRequestListener();
            ImageRequest imageRequest = imageRequestBuilder.build();
            if (loadingView != null) {
                ((SimpleDraweeView) loadingView).setImageRequest(imageRequest);
            }

            if (loadingView != null) {
                ((SimpleDraweeView) loadingView).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setLoadingFile(File loadingIconFile) throws YodaException {
        if (loadingView == null) {
            throw new YodaException(125002, "The loading view is null - fresco.");
        }

        // A null file, or one for which b_2.C holds, is rejected before any Fresco objects are
        // built, so the view keeps whatever image it had.
        if (loadingIconFile == null || androidx.navigation.fragment.b_2.C(loadingIconFile)) {
            throw new YodaException(125002, "The loading file is invalid - fresco.");
        }

        Uri uri = Uri.fromFile(loadingIconFile);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri);
        controllerBuilder.j = true;
        controllerBuilder.i = new LoadingControllerListener();
        AbstractDraweeController controller = controllerBuilder.build();
        // Resources come from the app-wide context in AppEnvInfo rather than from the view's own
        // context.
        Resources resources = AppEnvInfo.Companion.getContext().getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);
        builder.l =
                ImageScaling.ScaleType.LOADING;
        GenericDraweeHierarchy hierarchy = builder.build();
        // The hierarchy carrying the LOADING scale type is installed before the controller that
        // loads the file.
        if (loadingView != null) {
            ((SimpleDraweeView) loadingView).setHierarchy(hierarchy);
        }

        if (loadingView != null) {
            ((SimpleDraweeView) loadingView).setController(controller);
        }

        if (loadingView != null) {
            ((SimpleDraweeView) loadingView).setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void release() {
        try {
            if (loadingView == null) {
                throw new YodaException(125002, "The loading view is null - fresco.");
            }
            if (loadingView != null) {
                ((SimpleDraweeView) loadingView).setController(null);
            }
            if (loadingView != null) {
                ((SimpleDraweeView) loadingView).setVisibility(View.GONE);
            }
            loadingView = null;
        } catch (Throwable throwable) {
            // YodaException is checked and release does not declare it, so the null-view throw
            // above escapes through sneakyThrow unchanged instead of wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
