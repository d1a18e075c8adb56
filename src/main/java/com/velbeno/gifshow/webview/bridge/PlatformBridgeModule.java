/*
 * Declares the container calls a web page makes in the component namespace; each @BridgeMethod
 * value is the name the page calls, and every answer goes back through the BridgeCallback rather
 * than a return value. Methods flagged forceMainThread are run on the main thread by the bridge;
 * the unflagged ones, such as the status and country-code reads, may run elsewhere and so should
 * not touch views. Most take the calling BridgeCallNode first.
 */
package com.velbeno.gifshow.webview.bridge;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import org.json.JSONException;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import app.model3.OpenCctParams;
import bridge.BridgeCallNode;
import bridge.BridgeResult;
import bridgeparams.DisallowInterceptParams;
import bridgeparams.ForceBackParams;
import bridgeparams.PasteboardParams;
import bridgeparams.SubmitDataParams;
import containerresult.ContainerTypeResult;
import containerresult.HalfContainerStatus;
import app.location.CountryCodeResult;
import evvetra.EvveTraContext;
import g40.ContainerClickOutsideConfig;
import g40.ForbidDragParams;
import webconfig.EnvTagsParams;
import webconfig.WebConfigParams;

/**
 * The "component" bridge's container calls: the page's container (type, half or full, height,
 * dragging, closing), loading urls and half pages, the country code, stored web settings, the
 * clipboard, custom tabs and results handed back to the opening screen.
 */
public interface PlatformBridgeModule extends ComponentBridgeModule {

    @BridgeMethod(forceMainThread = true, value = "clearDraggableScrollView")
    void clearDraggableScrollView(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "exitWebView")
    void exitWebView(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    /**
     * Answers through ContainerTypeResult, and isHalfContainerStatus through HalfContainerStatus;
     * both are unflagged reads, so they may run off the main thread.
     */
    @BridgeMethod("getCurrentContainerType")
    void getCurrentContainerType(BridgeCallNode node, BridgeCallback<ContainerTypeResult> callback);

    @BridgeMethod("isHalfContainerStatus")
    void isHalfContainerStatus(BridgeCallNode node, BridgeCallback<HalfContainerStatus> callback);

    @BridgeMethod("isPlayerReady")
    void isPlayerReady(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    /**
     * selectCountryPhoneCode and getCurrentCountryCode answer with the same CountryCodeResult, but
     * only selectCountryPhoneCode is forced onto the main thread.
     */
    @BridgeMethod(forceMainThread = true, value = "selectCountryPhoneCode")
    void selectCountryPhoneCode(BridgeCallNode node, BridgeCallback<CountryCodeResult> callback);

    @BridgeMethod("getCurrentCountryCode")
    void getCurrentCountryCode(BridgeCallNode node, BridgeCallback<CountryCodeResult> callback);

    @BridgeMethod("checkPlayerSplit")
    void checkPlayerSplit(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    /**
     * getWebConfig and setWebConfig take no BridgeCallNode, so the implementation is not told
     * which page called; both take WebConfigParams, for the read and for the write.
     */
    @BridgeMethod("getWebConfig")
    void getWebConfig(@BridgeParam WebConfigParams param, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "isEmbeddedShow")
    void isEmbeddedShow(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod("setWebConfig")
    void setWebConfig(@BridgeParam WebConfigParams param, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "loadNewUrlHalfPage")
    void loadNewUrlHalfPage(BridgeCallNode node, @BridgeParam HalfPageParams params, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "requestDisallowAncestorInterceptTouchEvent")
    void requestDisallowAncestorInterceptTouchEvent(BridgeCallNode node, @BridgeParam DisallowInterceptParams params,
            BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "submitData")
    void submitData(BridgeCallNode node, @BridgeParam SubmitDataParams params, BridgeCallback<JsSuccessResult> callback);

    /**
     * forceBack is the one method that takes an EvveTraContext in place of a BridgeCallNode, so
     * the bridge must be able to supply that type for it.
     */
    @BridgeMethod(forceMainThread = true, value = "forceBack")
    void forceBack(EvveTraContext node, @BridgeParam ForceBackParams params, BridgeCallback<JsSuccessResult> callback);

    /**
     * The page calls this by the all-lowercase name hasenvtags, so the value must keep that
     * spelling.
     */
    @BridgeMethod("hasenvtags")
    void hasenvtags(BridgeCallNode node, @BridgeParam EnvTagsParams params, BridgeCallback<JsSuccessResult> callback);

    /**
     * The page's parameters arrive here as a BridgeResult rather than a dedicated params class.
     */
    @BridgeMethod(forceMainThread = true, value = "liveAccess")
    void liveAccess(BridgeCallNode node, @BridgeParam BridgeResult result, BridgeCallback<JsSuccessResult> callback);

    /**
     * Declares JSONException, so the bridge code that invokes it has to handle that exception.
     */
    @BridgeMethod(forceMainThread = true, value = "openCCT")
    void openCCT(BridgeCallNode node, @BridgeParam OpenCctParams params, BridgeCallback<JsSuccessResult> callback) throws JSONException;

    @BridgeMethod(forceMainThread = true, value = "pasteboard")
    void pasteboard(BridgeCallNode node, @BridgeParam PasteboardParams params, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "expandHalfPage")
    void expandHalfPage(BridgeCallNode node, @BridgeParam HalfPageParams params, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "forbidWebDrag")
    void forbidWebDrag(BridgeCallNode node, @BridgeParam ForbidDragParams params, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "setCloseContainerOnClickOutside")
    void setCloseContainerOnClickOutside(BridgeCallNode node, @BridgeParam ContainerClickOutsideConfig config,
            BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "loadUri")
    void loadUri(BridgeCallNode node, @BridgeParam("uri") String uri, @BridgeParam("newTask") boolean newTask,
            BridgeCallback<JsSuccessResult> callback);

    /**
     * Like loadUri, url and jsData are bound by name, and jsData is passed on as a plain string.
     */
    @BridgeMethod(forceMainThread = true, value = "loadUrl")
    void loadUrl(BridgeCallNode node, @BridgeParam("url") String url, @BridgeParam("jsData") String jsData,
            BridgeCallback<JsSuccessResult> callback);
}
