package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.torrotra.snaplaycoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.device.DeviceInfo2;
import app.webview.oversea.OverseaWebPresenter;

@RunWith(RobolectricTestRunner.class)
public class OverseaDraggableWebFragmentTest {

    /**
     * A half page opened through the plugin shows its page in the drag container under its title,
     * and the close button dismisses it.
     */
    @Test
    public void aHalfPageShowsItsPageAndClosesFromItsButton() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/half?x=1";
        params.title = "Rules";
        params.launchType = 1;
        params.height = 0.6f;

        KwaiDialogFragment dialog = PluginManager.get(WebViewPlugin.class).createDraggableFragment(params);
        dialog.show(activity.getSupportFragmentManager(), "half");
        ShadowLooper.idleMainLooper();

        OverseaDraggableWebFragment half = (OverseaDraggableWebFragment) dialog;
        OverseaWebFragment page = ((OverseaWebPresenter) half.draggableWeb).fragment;
        assertTrue(page.isAdded());
        assertEquals("https://h.example/half?x=1", page.webView.getUrl());
        assertEquals("Rules", ((android.widget.TextView) half.getView().findViewById(R.id.fade_title)).getText().toString());

        half.getView().findViewById(R.id.fade_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(half.isRemoving() || !half.isAdded());
    }

    /** The same half-page params shown twice give the second page the same mask colour as the first. */
    @Test
    public void paramsShownAgainKeepTheirMaskColour() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/half";
        params.maskColor = "#11223344";

        KwaiDialogFragment second = null;
        for (int i = 0; i < 2; i++) {
            second = PluginManager.get(WebViewPlugin.class).createDraggableFragment(params);
            second.show(activity.getSupportFragmentManager(), "half" + i);
            ShadowLooper.idleMainLooper();
        }

        View mask = second.getView().findViewById(R.id.mask_layout);
        assertEquals(0x44112233, ((ColorDrawable) mask.getBackground()).getColor());
    }
}
