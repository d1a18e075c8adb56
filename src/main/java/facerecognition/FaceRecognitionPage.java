/*
 * Hosts a face recognition web page: it supplies and lays out the web view, installs the
 * verification bridges, and turns image picker results into file URIs for the page. onCreate reads
 * the launch URL from the intent, runs the base setup inside a catch, and only after a successful
 * setup registers bridges and applies the status bar mode. getPageActionManager lazily creates one
 * FaceRecognitionFileChooser sharing the listener. interceptActivityResult hands request-code-200
 * picker results to that chooser. The listener supplies both the picker intent and the picture
 * path resolved from the returned intent.
 */
package facerecognition;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.webview.PluginRegistry;

import kotlin.ResultKt;
import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.StatusBarParams;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.io.Serializable;

import result.KotlinResult;

import kotlin.Unit;

import app.crash.ExceptionReporter;

import app.crash.ReporterProvider;

import app.ui.bar.StatusBarController;

import app.util.UriChecks;

import app.webcontainer.WebClientCallbacks;

import compat.ColorResources;

import app.yoda.YodaController;

import bridge.BaseBridgeFunction;

import face.recognition.bridge.AliyunMetaInfoBridge;
import face.recognition.bridge.AliyunRealNameBridge;
import face.recognition.bridge.BindPhoneBridge;
import face.recognition.bridge.CertVideoUploadBridge;
import face.recognition.bridge.CloudFaceVerifyBridge;
import face.recognition.bridge.MobileQuickAuthBridge;
import face.recognition.bridge.MobileQuickLoginBridge;
import face.recognition.bridge.NfcStartBridge;
import face.recognition.bridge.NfcVerifyBridge;
import face.recognition.bridge.NfcStatusBridge;
import face.recognition.bridge.ThirdPartyLoginVerifyBridge;

import plugin.BridgePlugin;

import webplugin.ProxyPlugin;

public final class FaceRecognitionPage extends YodaController {
    public final FragmentActivity activity;
    /**
     * Shared with the file chooser and every bridge; it provides the picker intent and path
     * lookup.
     */
    public OnFaceRecognitionListener listener;
    /**
     * Created on first use by getPageActionManager and reused after.
     */
    public FaceRecognitionFileChooser pageActionManager;

    public FaceRecognitionPage(FragmentActivity activity, OnFaceRecognitionListener onFaceRecognitionListener) {
        super(activity);
        this.activity = activity;
        this.listener = onFaceRecognitionListener;
    }

    @Override
    public boolean interceptActivityResult(int requestCode, int resultCode, Intent intent) {
        String picturePath;
        // The base class handles the result when there is no listener, the listener has no picker
        // intent, the code is not 200, the user did not confirm, or no data came back.
        if (this.listener == null
                || this.listener.getFaceRecognitionPageActionManagerIntent() == null
                || requestCode != 200 || resultCode != Activity.RESULT_OK || intent == null) {
            return super.interceptActivityResult(requestCode, resultCode, intent);
        }
        // An unsupported URI delivers an empty result so the pending file callbacks are cleared.
        if (UriChecks.isUnsupported(intent.getData())) {
            getPageActionManager().onUrisSelected();
            return true;
        }
        // Without read storage permission the result goes to the base class instead of being
        // resolved here.
        if (ColorResources.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return super.interceptActivityResult(requestCode, resultCode, intent);
        }
        // A non-empty path becomes a file URI; a null or empty path delivers an empty selection.
        picturePath = this.listener.getPicturePath(intent);
        if (!android.text.TextUtils.isEmpty(picturePath)) {
            getPageActionManager().onUrisSelected(Uri.fromFile(new File(picturePath)));
        } else {
            getPageActionManager().onUrisSelected();
        }
        // Returning true marks the result as consumed so the base class does not see it.
        return true;
    }

    @Override
    public WebClientCallbacks getPageActionManager() {
        // The listener and its intent are read only on first creation; when it gives no intent,
        // the chooser builds its own in showFileChooser.
        if (this.pageActionManager == null) {
            this.pageActionManager = new FaceRecognitionFileChooser(mActivity, mWebView, this.listener);
            if (this.listener != null) {
                Intent photoListPageIntent = this.listener.getFaceRecognitionPageActionManagerIntent();
                if (photoListPageIntent != null) {
                    this.pageActionManager.chooserIntent = photoListPageIntent;
                }
            }
        }
        return this.pageActionManager;
    }

    @Override
    public YodaBaseWebView findWebView() {
        YodaBaseWebView yodaBaseWebView;
        // An acquired view is reused only when it is an OverseaWebView, with its context rebound
        // to this activity; otherwise, including null, a new one is created.
        yodaBaseWebView = PluginRegistry.Holder.INSTANCE.acquireWebView(mActivity);
        if (yodaBaseWebView != null && (yodaBaseWebView instanceof OverseaWebView)) {
            ((OverseaWebView) yodaBaseWebView).setOriginContext(activity);
        } else {
            yodaBaseWebView = new OverseaWebView(activity, null, 0, null);
        }

        // The fixed id lets the view be located by id in the layout.
        yodaBaseWebView.setId(com.torrotra.snaplaycoin.R.id.webview);
        // yoda refresh layout-swipe refresh layout -> yoda refresh content
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(com.torrotra.snaplaycoin.R.id.yoda_refresh_layout);
        // The web view goes into the refresh layout's content frame; if none is found a new frame
        // is made and added to the refresh layout, and with no refresh layout that frame has no
        // parent.
        FrameLayout frameLayout = null;
        if (swipeRefreshLayout != null) {
            frameLayout = (FrameLayout) swipeRefreshLayout.findViewById(com.torrotra.snaplaycoin.R.id.yoda_refresh_content);
        }
        if (frameLayout == null) {
            frameLayout = new FrameLayout(yodaBaseWebView.getContext());
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        frameLayout.addView(yodaBaseWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return yodaBaseWebView;
    }

    @Override
    public boolean onCreate() {
        // The URL comes from a LaunchModel stored under the "model" extra and is parsed only when
        // the TextUtils.h check on it returns false.
        Intent intent = this.activity.getIntent();
        Uri uri = null;
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("model");
            if (serializableExtra instanceof LaunchModel) {
                String url = ((LaunchModel) serializableExtra).getUrl();
                if (!TextUtils.h(url)) {
                    uri = Uri.parse(url);
                }
            }
        }
        // showLoading needs a parsed URI with a path and a showLoading query value read as true,
        // defaulting to false; a query of showLoading=true turns it on.
        boolean showLoading = uri != null && uri.getPath() != null && app.util2.GameUtils.getBooleanQueryParam(uri, "showLoading", false);
        boolean created = false;
        Object result;
        try {
            // created is true only if base setup succeeds and produced a web view; a thrown error
            // leaves it false.
            created = super.onCreate() && mWebView != null;
            // The result wraps Unit on success or the caught error on failure, so only failures
            // reach the reporter.
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable error) {
            result = KotlinResult.constructor_impl(ResultKt.createFailure(error));
        }
        // report a failed page setup
        Throwable failure = KotlinResult.exceptionOrNull_impl(result);
        if (failure != null) {
            ExceptionReporter reporter = ReporterProvider.Singleton.INSTANCE.getReporter();
            if (reporter != null) {
                reporter.report(failure);
            }
        }

        // Bridges and JavaScript and DOM storage settings are applied only to a successfully
        // created page.
        if (created) {
            registerBridges();
            com.velbeno.utility.e_2.enableJsAndDomStorage(mWebView);
            if (showLoading) {
                StatusBarParams statusBarParams = new StatusBarParams();
                // A "fixed" status bar position is requested only when the launch URL asked for
                // showLoading.
                statusBarParams.mPosition = "fixed";
                ((StatusBarController) getStatusBarManager()).updateStatusBar(statusBarParams);
            }
        }
        return created;
    }

    /**
     * Adds the face/NFC verification bridges to the page's bridge plugin under the "faceRecognition"
     * namespace, each called by its class name without "Bridge" (no file names them otherwise).
     */
    private void registerBridges() {
        ProxyPlugin plugin = (ProxyPlugin) ((OverseaWebView) mWebView).getPlugin(BridgePlugin.class);
        BaseBridgeFunction[] bridges = {new NfcStatusBridge(activity), new NfcStartBridge(activity, listener),
                new NfcVerifyBridge(activity, listener),
                new BindPhoneBridge(activity, listener), new CertVideoUploadBridge(activity, listener),
                new MobileQuickAuthBridge(activity, listener), new MobileQuickLoginBridge(activity, listener),
                new ThirdPartyLoginVerifyBridge(activity, listener), new CloudFaceVerifyBridge(activity, listener),
                new AliyunRealNameBridge(activity, listener), new AliyunMetaInfoBridge(activity, listener)};
        for (BaseBridgeFunction bridge : bridges) {
            // Every "Bridge" substring is removed and the first letter lowercased, e.g.
            // NfcStatusBridge becomes nfcStatus.
            String name = bridge.getClass().getSimpleName().replace("Bridge", "");
            plugin.addFunction("faceRecognition", Character.toLowerCase(name.charAt(0)) + name.substring(1), bridge);
        }
    }
}
