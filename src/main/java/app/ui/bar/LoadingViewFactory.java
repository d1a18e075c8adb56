/*
 * Supplies a new FrescoLoadingView on each call and declares "image" as the only loading type it
 * handles.
 */
package app.ui.bar;

import yoda.loading.BaseLoadingView;
import yoda.loading.BaseLoadingViewFactory;

public final class LoadingViewFactory extends BaseLoadingViewFactory {

    @Override
    public BaseLoadingView createLoadingView() {
        return new FrescoLoadingView();
    }

    @Override
    public String[] getSupportedTypes() {
        return new String[]{
                "image"
        };
    }
}
