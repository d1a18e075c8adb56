/*
 * Robolectric tests of the loading view that YodaDialogBridge finds under its root layout by the
 * loading_view id. showLoadingState makes the view visible. While dismissBlocked is set, getStatus
 * returns 2 and the view stays visible; once it is cleared, getStatus returns 1 and hides the
 * view. A loading type found in LoadingCacheManager with an unmatched resMd5, and a type missing
 * from that cache, both still leave the view visible.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;


import com.kwai.yoda.kernel.loading.YodaLoadingView;
import com.kwai.yoda.model.LaunchModel;
import com.torrotra.snaplaycoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.LoadingConfig;
import yoda.loading.LoadingCacheManager;

@RunWith(RobolectricTestRunner.class)
public class YodaDialogBridgeLoadingTest {

    private YodaLoadingView mLoadingView;

    private YodaDialogBridge bridge() {
        // Each test gets a new root and loading view, and mLoadingView keeps the view for the
        // assertions.
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        mLoadingView = new YodaLoadingView(root.getContext());
        mLoadingView.setId(R.id.loading_view);
        root.addView(mLoadingView);
        return new YodaDialogBridge(root, null);
    }

    @Test
    public void loadingShowsAndHidesUnlessBlocked() {
        YodaDialogBridge bridge = bridge();
        assertEquals(2, bridge.getComponentCount());

        // With no type and no model, the default loading view is shown.
        bridge.showLoadingState(null, null);
        assertEquals(View.VISIBLE, mLoadingView.getVisibility());

        mLoadingView.dismissBlocked = true;
        assertEquals(2, bridge.getStatus());
        assertEquals(View.VISIBLE, mLoadingView.getVisibility());

        mLoadingView.dismissBlocked = false;
        assertEquals(1, bridge.getStatus());
        assertEquals(View.GONE, mLoadingView.getVisibility());
    }

    @Test
    public void cachedTypeWithoutResourceFallsBackToDefault() {
        YodaDialogBridge bridge = bridge();
        LoadingConfig config = new LoadingConfig("promo");
        config.resMd5 = "no-such-md5";
        // The config goes into a static map shared by all tests, so the finally block takes it out
        // again.
        LoadingCacheManager.loadingConfigMap.put("promo", config);
        LaunchModel model = new LaunchModel(new LaunchModel.Builder("https://example.com/"));
        model.loadingType = "promo";
        try {
            bridge.showLoadingState("promo", model);
            assertEquals(View.VISIBLE, mLoadingView.getVisibility());
            // An unknown type, not in the cache, shows the default too.
            bridge.getComponentCount();
            model.loadingType = "unknown";
            bridge.showLoadingState("unknown", model);
            assertEquals(View.VISIBLE, mLoadingView.getVisibility());
        } finally {
            LoadingCacheManager.loadingConfigMap.remove("promo");
        }
    }
}
