package app.webview.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.webkit.ValueCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.webcontainer.ManagerProvider;
import app.webcontainer.StatusBarManager;
import app.webcontainer.TitleBarManager;
import app.webcontainer.ViewComponentManager;
import app.webcontainer.WebClientCallbacks;
import yoda.handlers.PullLoadingResultHandler;

/** The page action manager of a web page: pull-to-refresh and the file chooser under request 200. */
@RunWith(RobolectricTestRunner.class)
public class OverseaPageActionManagerTest {

    private Activity mActivity;
    private YodaBaseWebView mWebView;
    private SwipeRefreshLayout mRefreshLayout;
    private OverseaPageActionManager mManager;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mWebView = new YodaBaseWebView(mActivity);
        mRefreshLayout = new SwipeRefreshLayout(mActivity);
        mRefreshLayout.setId(R.id.yoda_refresh_layout);
        mRefreshLayout.addView(mWebView);
        mActivity.setContentView(mRefreshLayout);
        mManager = new OverseaPageActionManager(mActivity, mWebView, null, false);
        mWebView.setManagerProvider(new ManagerProvider() {
            @Override public WebClientCallbacks getPageActionManager() { return mManager; }
            @Override public ViewComponentManager getViewComponentManager() { return null; }
            @Override public TitleBarManager getTitleBarManager() { return null; }
            @Override public StatusBarManager getStatusBarManager() { return null; }
        });
    }

    private void pullDown() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        mRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mRefreshLayout)).onRefresh();
    }

    @Test
    public void pullTellsThePageAndItsResultStopsTheSpinner() throws Exception {
        assertTrue(mManager.refreshLayout == mRefreshLayout);
        assertFalse(mRefreshLayout.isEnabled());
        pullDown();
        String script = Shadows.shadowOf(mWebView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("page-pull-down"));

        new PullLoadingResultHandler().handler(mWebView, "ui", "setPullLoadingResult", "{\"result\":true}", "cb1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mRefreshLayout.isRefreshing());
        // The fallback was cancelled: a spinner started again later is not stopped by it.
        mRefreshLayout.setRefreshing(true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(mRefreshLayout.isRefreshing());
    }

    @Test
    public void withoutAResultTheSpinnerStopsAfterFiveSeconds() throws Exception {
        pullDown();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(mRefreshLayout.isRefreshing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(mRefreshLayout.isRefreshing());
    }

    @Test
    public void fileChooserRunsUnderRequest200AndEndsWithNullOnCancel() {
        final List<Uri[]> got = new ArrayList<>();
        mManager.openFileChooser("image/*", false, new ValueCallback<Uri[]>() {
            @Override public void onReceiveValue(Uri[] value) { got.add(value); }
        }, null);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);

        assertFalse(mManager.onActivityResult(100, Activity.RESULT_OK, new Intent()));
        // A picked file inside app-private storage is refused and the page hears null.
        Intent privateFile = new Intent().setData(Uri.parse("file:///data/data/x/secret.db"));
        assertFalse(mManager.onActivityResult(200, Activity.RESULT_OK, privateFile));
        assertEquals(1, got.size());
        assertNull(got.get(0));

        assertTrue(mManager.onActivityResult(200, Activity.RESULT_CANCELED, null));
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }

    @Test
    public void theStorageRootPickedInTheDocumentsPickerIsChosen() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ProviderInfo storage = new ProviderInfo(); // the system's external storage documents provider
        storage.packageName = mActivity.getPackageName();
        storage.name = "ExternalStorageProvider";
        storage.authority = "com.android.externalstorage.documents";
        Shadows.shadowOf(mActivity.getPackageManager()).addOrUpdateProvider(storage);
        Shadows.shadowOf(mActivity.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(storage.packageName, storage.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        final List<Uri[]> got = new ArrayList<>();
        mManager.openFileChooser("*/*", false, new ValueCallback<Uri[]>() {
            @Override public void onReceiveValue(Uri[] value) { got.add(value); }
        }, null);

        // The root of primary storage: nothing after the colon of its document id.
        Intent root = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/document/primary%3A"));
        assertTrue(mManager.onActivityResult(200, Activity.RESULT_OK, root));
        assertEquals(1, got.size());
        assertEquals(Uri.fromFile(Environment.getExternalStorageDirectory()), got.get(0)[0]);
    }
}
