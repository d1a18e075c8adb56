/*
 * Manages a web page's view components and feedback: a toast, the component count, release, clear
 * and reset, a 404 page for a given state, a status value, requests answered asynchronously
 * through a ValueCallback, and adding components.
 */
package app.webcontainer;

import android.webkit.ValueCallback;

import com.kwai.yoda.model.ToastParams;

import component.ComponentRequest;
import component.ComponentResult;
import component.ViewComponent;

public interface ViewComponentManager {

    void showToast(ToastParams toastParams);

    //------------------------- components

    /**
     *  获取当前视图组件数量
     */
    int getComponentCount();

    void releaseComponents();

    void clearComponents();

    void resetComponents();

    void show404Page(int state);

    int getStatus();

    /**
     *  请求视图组件，结果通过回调返回
     */
    void invokeComponent(ComponentRequest componentRequest, ValueCallback<ComponentResult> valueCallback);

    /**
     * 添加视图组件
     */
    void addComponent(ViewComponent viewComponent);
}
