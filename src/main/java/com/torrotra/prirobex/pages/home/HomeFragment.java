/*
 * Serves the home tab as an embedded web page. onCreateView inflates a container layout, builds
 * HalfPageParams whose URL is the configured home page address plus an optional login flag, and
 * places a web fragment made by the WebViewPlugin into R.id.webview_container. The URL comes from
 * ConfigCache, which is filled on first use from the "prirobex_global_config" switch item and
 * shared with the login screen, which fills it the same way. The other lifecycle overrides keep
 * super's behaviour and only log.
 */
package com.torrotra.prirobex.pages.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrotra.prirobex.listeners.MainBottomBarTypeListener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.fragment.BaseFragment;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.utility.plugin.PluginManager;

import app.links.CoinGameUrls;

import app.config.ConfigCache;

import app.page2.MainBottomBarType;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountSession;

import switchconfig.SwitchConfigItem;
import switchconfig.SwitchConfigManager;

import app.logging2.LogManager3;

import app.util7.ActivityContentHelper;

public final class HomeFragment extends BaseFragment implements MainBottomBarTypeListener {
    @Override
    public boolean isMainTabPage() {
        return true;
    }

    @Override
    public MainBottomBarType getBottomBarType() {
        return MainBottomBarType.HomeTab.INSTANCE;
    }

    /**
     * Each lifecycle override from here to onViewCreated calls super and then writes a debug line
     * tagged "HomeFragment"; onHiddenChanged also logs the new hidden flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogManager3.INSTANCE.debug("HomeFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogManager3.INSTANCE.debug("HomeFragment", "onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogManager3.INSTANCE.debug("HomeFragment", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogManager3.INSTANCE.debug("HomeFragment", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogManager3.INSTANCE.debug("HomeFragment", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogManager3.INSTANCE.debug("HomeFragment", "onStop");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager3.INSTANCE.debug("HomeFragment", "onCreate");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogManager3.INSTANCE.debug("HomeFragment", "onHiddenChanged = " + hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogManager3.INSTANCE.debug("HomeFragment", "onViewCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HalfPageParams halfPageParams;
        LogManager3.INSTANCE.debug("HomeFragment", "onCreateView");
        // If inflation yields null, the method returns null at once, so no web fragment is created
        // or committed.
        View inflateLayout = ActivityContentHelper.inflateLayout(inflater, R.layout.dh, container, false);
        if (inflateLayout == null) {
            return null;
        }
        halfPageParams = new HalfPageParams();
        StringBuilder sb2 = new StringBuilder();
        // Lazily loads the shared URL config once; if "prirobex_global_config" is absent, a default
        // CoinGameUrls is cached instead, so later reads skip the lookup.
        if (ConfigCache.coinGameUrls == null) {
            SwitchConfigManager configManager = SwitchConfigManager.Holder.INSTANCE;
            Object defaultUrls = new CoinGameUrls();
            SwitchConfigItem configValue = configManager.getItem("prirobex_global_config");
            ConfigCache.coinGameUrls = (CoinGameUrls) (configValue != null ? configValue.getValue(CoinGameUrls.class, defaultUrls) : defaultUrls);
        }
        CoinGameUrls coinGameUrls = ConfigCache.coinGameUrls;
        // Throws if the cache is still null here, so the view is never built without a home page
        // URL.
        Intrinsics.checkNotNull(coinGameUrls);
        sb2.append(coinGameUrls.prirobexHomePageH5Url);
        Bundle arguments = getArguments();
        // Appends "&needLogin=1" only when no account is signed in and the "needLogin" argument is
        // the string "true". For example, a logged-out user with needLogin="true" gets homeUrl +
        // "&needLogin=1", while a missing bundle, any other value or a signed-in user adds
        // nothing.
        sb2.append((AccountSession.isLoggedIn() || !Intrinsics.areEqual(arguments != null ? arguments.getString("needLogin") : null, "true")) ? "" : "&needLogin=1");
        halfPageParams.url = sb2.toString();
        // These flags ask the web fragment for a hidden toolbar, nested scrolling and a non-static
        // page.
        halfPageParams.hideToolbar = true;
        halfPageParams.isNestedWebView = true;
        halfPageParams.isStaticPage = false;
        // replace() removes whatever fragment is already in the container, so a recreated view
        // holds one web page, tagged "HomeGameCenter". commitAllowingStateLoss lets the commit go
        // through even after state has been saved, accepting that the transaction may be lost on
        // restore.
        getChildFragmentManager().beginTransaction().replace(R.id.webview_container, PluginManager.get(WebViewPlugin.class).createWebFragment(halfPageParams), "HomeGameCenter").commitAllowingStateLoss();
        return inflateLayout;
    }

    @Override
    public int getCategory() {
        // The fixed category 1 and page name "PRIROBEX_HOME_PAGE" identify this page to the base
        // fragment.
        return 1;
    }

    @Override
    public String getPage2() {
        return "PRIROBEX_HOME_PAGE";
    }
}
