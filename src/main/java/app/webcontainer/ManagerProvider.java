/*
 * Hands a web page its managers for page actions, view components, title bar and status bar.
 */
package app.webcontainer;

/**
 * 页面各管理器的提供者
 */
public interface ManagerProvider {

    WebClientCallbacks getPageActionManager();
    ViewComponentManager getViewComponentManager();
    TitleBarManager getTitleBarManager();
    StatusBarManager getStatusBarManager();
}
