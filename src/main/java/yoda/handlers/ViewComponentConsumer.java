/*
 * Adds a received ViewComponent to the view component manager of a web view. It checks the view,
 * manager provider and manager in turn and stops without error at the first null.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.webcontainer.ManagerProvider;
import app.webcontainer.ViewComponentManager;

import io.reactivex.functions.Consumer;

import component.ViewComponent;

public final class ViewComponentConsumer<T> implements Consumer {
    public final YodaBaseWebView view;

    @Override
    public void accept(Object obj) {
        // The value must be a ViewComponent; any other type throws ClassCastException before the
        // null checks run.
        ViewComponent viewComponent = (ViewComponent) obj;
        if (this.view != null) {
            ManagerProvider managerProvider = this.view.getManagerProvider();
            if (managerProvider != null) {
                ViewComponentManager viewComponentManager = managerProvider.getViewComponentManager();
                if (viewComponentManager != null) {
                    viewComponentManager.addComponent(viewComponent);
                }
            }
        }
    }
    public ViewComponentConsumer(final YodaBaseWebView view) {
        this.view = view;
    }
}
