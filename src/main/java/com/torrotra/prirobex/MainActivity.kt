/*
 * The app's main screen, which shows three bottom tabs (home, classify, profile) as fragments in
 * one container and switches between them by hiding and showing rather than replacing them. The
 * tab to open comes from saved state or the launch intent in onCreate, from a deep link in
 * onNewIntent, or from a tap. Every route passes through switchBottomTab, which updates the nav
 * items and calls switchPage. The first resume in a process starts the config and tag requests,
 * and a hot-start config event can show a prohibit dialog that is guarded by a shared flag.
 */
package com.torrotra.prirobex

import app.account.AccountSession as LoginState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.wallet2.WalletApi
import app.classify.ClassifyTagSuccessConsumer
import app.classify.ClassifyTagErrorConsumer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.n
import com.google.gson.JsonObject
import com.dalrario.oversea.game.MiniGameEntrancePlugin
import com.torrotra.prirobex.listeners.MainBottomBarTypeListener
import com.torrotra.prirobex.pages.classify.ClassifyFragment
import com.torrotra.prirobex.pages.home.HomeFragment
import com.torrotra.prirobex.pages.profile.ProfileFragment
import com.torrotra.prirobex.pages.profile.login.LoginActivity
import com.torrotra.prirobex.widget.BottomNavItem
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.activity.BaseActivity
import com.velbeno.gifshow.autolog.AutoLogHelper
import com.velbeno.gifshow.config.HotStartConfigUpdateEvent
import com.velbeno.gifshow.fragment.BaseFragment
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.Singleton
import config.AppConfigConsumer
import config.AppConfigErrorConsumer
import config.ProhibitDialogCallback
import app.util7.ActivityContentHelper
import dialog.DialogPopup
import dialog.DialogPopupUtil
import org.greenrobot.eventbus.Subscribe
import host.MainHost
import java.lang.ref.WeakReference
import java.util.Locale
import lifecycle.CustomAppActivitiesHelper
import logging.LogManager
import org.greenrobot.eventbus.ThreadMode
import app.storage3.BaseStatReporter
import prefs.PreferenceHolder as AppPreferences
import request.RequestTransformer
import route.MainRouteHelper
import app.rx.counter.ValueExtractor
import schedulers.AppSchedulers
import game.stats.FrogGameStats as ReportUtil
import statusbar.StatusBarUtils
import app.connection.y_2
import tab.BottomTabSwitchType
import app.page2.MainBottomBarType
import theme.AppColors

class MainActivity : BaseActivity(), MainHost, View.OnClickListener {

    companion object {

        /**
         * Set in onCreate before super.onCreate and never cleared here. Because it is weak, the
         * static field does not keep a destroyed activity alive.
         */
        @JvmField
        var mainActivityRef: WeakReference<MainActivity>? = null
        /**
         * Lives in the companion, so it survives when the activity is recreated within the same
         * process and gates the one-time fetch in onResume.
         */
        private var mainActivityResumedOnce = false

        /**
         * Returns null both when the reference has been collected and when the activity is
         * finishing, so a finishing instance counts as absent.
         */
        fun getLiveActivity(): MainActivity? {
            val mainActivity = mainActivityRef?.get()
            return if (mainActivity == null || mainActivity.isFinishing) {
                null
            } else mainActivity
        }

    }

    /**
     * True only when no live MainActivity existed as this instance was created.
     * handleStartMiniGame consumes it.
     */
    private var needHandleStartMiniGame = false
    private var flContainer: FrameLayout? = null
    private var currentBottomNavItem: BottomNavItem? = null
    /**
     * The fragment now shown. The page getters below read from it, and switchPage hides it on the
     * next switch. It is null until the first switch.
     */
    private var currentFragment: Fragment? = null
    private var bniHome: BottomNavItem? = null
    private var bniClassify: BottomNavItem? = null
    private var bniProfile: BottomNavItem? = null

    /**
     * Falls back to 1 whenever no BaseFragment is current, including before the first switchPage.
     */
    override fun getCategory(): Int {
        val fragment = currentFragment
        return if (fragment is BaseFragment) {
            fragment.category
        } else {
            1
        }
    }

    /**
     * onSaveInstanceState reads this. It defaults to the home tab when the current fragment does
     * not implement MainBottomBarTypeListener.
     */
    fun getCurrentMainBottomBarType(): MainBottomBarType {
        val fragment = currentFragment
        return if (fragment is MainBottomBarTypeListener) {
            fragment.bottomBarType
        } else {
            MainBottomBarType.HomeTab.INSTANCE
        }
    }

    /**
     * Before any tab is shown, this returns the fixed home page id.
     */
    override fun getPage2(): String {
        val fragment = currentFragment
        return if (fragment is BaseFragment) {
            fragment.page2
        } else {
            "PRIROBEX_HOME_PAGE"
        }
    }

    override fun getPageParams(): String {
        val fragment = currentFragment
        return if (fragment is BaseFragment) {
            fragment.pageParams
        } else {
            super.getPageParams()
        }
    }

    override fun getUrl(): String {
        return "prirobex://home"
    }

    override fun immersive() {
        StatusBarUtils.applyImmersive(this)
        StatusBarUtils.setLightStatusBar(this, true)
    }

    override fun onFinishedAsTheLastActivity() {
    }

    override fun onPause() {
        super.onPause()
        LogManager.logger.info("MainActivityLog", "onPause")
    }

    override fun onStart() {
        super.onStart()
        LogManager.logger.info("MainActivityLog", "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        LogManager.logger.info("MainActivityLog", "onRestart")
    }

    override fun onStop() {
        super.onStop()
        LogManager.logger.info("MainActivityLog", "onStop")
    }

    /**
     * Resetting the shared flag lets a later MainActivity show the prohibit dialog again.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogManager.logger.info("MainActivityLog", "onDestroy")
        Singleton.get(CustomAppActivitiesHelper::class.java).onActivityDestroy(this)
        y_2.y(this)
        MainRouteHelper.prohibitDialogShown = false
    }

    /**
     * All three items use this activity as their click listener. onClick tells them apart by view
     * id, and a missing view is skipped.
     */
    private fun bindViewId() {
        flContainer = findViewById(R.id.fl_main_container)
        bniHome = findViewById(R.id.bni_home)
        bniClassify = findViewById(R.id.bni_classify)
        bniProfile = findViewById(R.id.bni_profile)
        listOf(bniHome, bniClassify, bniProfile).forEach { it?.setOnClickListener(this) }
    }

    /**
     * Runs at most once per instance. The flag is cleared before any other check, so a missing
     * intent or a non-game uri is never retried.
     */
    private fun handleStartMiniGame() {
        if (!needHandleStartMiniGame) {
            return
        }
        needHandleStartMiniGame = false
        val intent = intent ?: return
        if (intent.getBooleanExtra("param_mini_game_should_start", false)) {
            val uri = intent.getParcelableExtra<Parcelable>("param_mini_game_start_uri")
            // The start goes ahead only if the extra is a Uri, the plugin is registered, and the
            // plugin accepts the uri as a game page.
            if (uri is Uri && PluginManager.get(MiniGameEntrancePlugin::class.java) != null
                && PluginManager.get(MiniGameEntrancePlugin::class.java).isUriForGamePage(uri)
            ) {
                // Removing both extras means the intent no longer carries the start request if it
                // is read again.
                intent.removeExtra("param_mini_game_should_start")
                intent.removeExtra("param_mini_game_start_uri")
                // A missing push key becomes an empty string, and a missing return page becomes 0.
                val pushKey = intent.getStringExtra("key_push_server_key")
                    ?: ""
                val fromPage = intent.getIntExtra("key_landing_page_return_to", 0)
                PluginManager.get(MiniGameEntrancePlugin::class.java)
                    .startGameActivity(uri, pushKey, fromPage)
            }
        }
    }

    override fun onResume() {
        AutoLogHelper.logComponentOnResume(this)
        super.onResume()
        LogManager.logger.info("MainActivityLog", "onResume")
        // 首次resume时拉取应用配置与分类标签
        if (!mainActivityResumedOnce) {
            // Two independent requests run on the io scheduler and deliver on the main thread to
            // singleton consumers, so neither result depends on this instance.
            val service = WalletApi.service
            RequestTransformer.transform(service.getAppConfig())
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.main)
                .subscribe(AppConfigConsumer.INSTANCE, AppConfigErrorConsumer.INSTANCE)
            service.fetchClassifyTag().map(ValueExtractor())
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.main)
                .subscribe(ClassifyTagSuccessConsumer.instance, ClassifyTagErrorConsumer.instance)
        }
        // Set without condition after the check, so every later resume, including those of
        // recreated instances in the same process, skips both requests.
        mainActivityResumedOnce = true
    }

    /**
     * Resets all three items first and then styles only the selected one. currentBottomNavItem is
     * what switchBottomTab compares against to spot a repeated selection.
     */
    private fun changeBottomNavState(selectItem: BottomNavItem) {
        bniHome?.refresh()
        bniClassify?.refresh()
        bniProfile?.refresh()
        selectItem.iconView?.setImageResource(selectItem.selectedIconResId)
        selectItem.nameView?.setTextColor(AppColors.selectedTextColor)
        currentBottomNavItem = selectItem
    }

    /**
     * Called before the switch, so getPage2 still names the tab being left and to_tab names the
     * target.
     */
    private fun reportClickDig(toTab: String) {
        ReportUtil.logClick(getPage2(),
            "PRIROBEX_SWITCH_TAB",
            JsonObject().apply { addProperty("to_tab", toTab) }.toString())
    }

    /**
     * The order matters here: the theme and the live-activity check must come before
     * super.onCreate, and views must be bound before switchBottomTab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState)

        var bottomNavItemName: String?
        var bottomNavItemBundle: Bundle? = null

        ReportUtil.logShow("PRIROBEX_COMMON_PAGE", "PRIROBEX_START_IMAGE", null)
        setTheme(R.style.Theme_Main)
        // This must run before mainActivityRef is overwritten, or it would always see this
        // instance. For example, a cold launch finds null and sets true, while a second instance
        // opened while the first is alive sets false.
        needHandleStartMiniGame = getLiveActivity() == null
        mainActivityRef = WeakReference(this)
        super.onCreate(savedInstanceState)
        LogManager.logger.info("MainActivityLog", "onCreate")
        ActivityContentHelper.setContentView(this, R.layout.activity_main)
        Singleton.get(CustomAppActivitiesHelper::class.java).onActivityCreate(this, savedInstanceState)
        y_2.r(this)
        bindViewId()
        // A tab name saved by onSaveInstanceState takes priority. The intent is parsed only when
        // no saved name exists.
        bottomNavItemName = savedInstanceState?.getString("save_current_bottom_item_name")
        if (bottomNavItemName == null) {
            LogManager.logger.debug("MainActivityLog", "bottomNavItemName is null")
            val pair = MainRouteHelper.parseBottomTab(intent)
            bottomNavItemName = pair.first
            bottomNavItemBundle = pair.second
        }
        // The Launch type skips the click report, and the bundle is the one parsed from the
        // intent, or null on restore.
        switchBottomTab(bottomNavItemName!!,
            bottomNavItemSwitchType = BottomTabSwitchType.Launch,
            bundle = bottomNavItemBundle)
        // Runs after the tab switch, so the main screen is set up before any game activity starts.
        handleStartMiniGame()

        // 首次开启应用时向Adjust上报 eghsem
        val sharedPrefs = AppPreferences.preferences
        // A missing key defaults to true, so the first event is tracked once per install until the
        // flag is stored as false. The second event is tracked on every onCreate.
        if (sharedPrefs.getBoolean("key_prirobex_app_first_entry", true)) {
            Adjust.trackEvent(AdjustEvent("eghsem"))
            sharedPrefs.edit().putBoolean("key_prirobex_app_first_entry", false).apply()
        }
        Adjust.trackEvent(AdjustEvent("lpxodn"))
    }

    /**
     * A null event or a null res does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HotStartConfigUpdateEvent?) {
        event?.res?.run {
            val showProhibitDialog = this.showProhibitDialog
            // A null country is reported and passed to the callback as "none".
            val country = currentCountry ?: "none"
            // The flag is set before the dialog shows, so repeated events while the dialog is up
            // cannot stack a second one.
            if (showProhibitDialog && !MainRouteHelper.prohibitDialogShown) {
                MainRouteHelper.prohibitDialogShown = true
                DialogPopup.DialogPopupBuilder(this@MainActivity).apply {
                    DialogPopupUtil.applyStyle(this, R.style.Theme_ProhibitDialog)
                    this.setContentResId<DialogPopup.DialogPopupBuilder>(R.string.prohibit_dialog_message)
                    this.setPositiveTextResId<DialogPopup.DialogPopupBuilder>(R.string.prohibit_dialog_confirm)
                    this.positiveListener = ProhibitDialogCallback(country, this@MainActivity)
                    // The dialog cannot be dismissed by back or by an outside touch, so the
                    // positive button is the only way out.
                    this.cancelable = false
                    this.canceledOnTouchOutside = false
                    this.visibilityListener = BaseStatReporter(this@MainActivity)
                }.show<DialogPopup>()
                ReportUtil.logShow("PRIROBEX_HOME_PAGE",
                    "NOT_AVAILABLE_POPUP",
                    JsonObject().apply { addProperty("country", country) }.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogManager.logger.info("MainActivityLog", "onActivityResult")
    }

    /**
     * Only an intent whose data host is "main" and for which n.queryParameter returns non-null for
     * "tab" switches tabs. Any other intent is only logged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogManager.logger.info("MainActivityLog", "onNewIntent")

        val host = intent?.data?.host
        if (intent != null && host == "main" && n.queryParameter(intent.data, "tab") != null) {
            LogManager.logger.info("MainActivityLog", "do onNewIntent")
            val pair = MainRouteHelper.parseBottomTab(intent)
            val bottomNavItemName = pair.first
            // The DeepLink type means that even when this tab is already current, the login check
            // in handleHomePageShowLoginDialog still runs.
            switchBottomTab(bottomNavItemName,
                bottomNavItemSwitchType = BottomTabSwitchType.DeepLink,
                bundle = pair.second)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogManager.logger.info("MainActivityLog", "onRestoreInstanceState")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前的Tab，以便恢复Activity时使用
        outState.putString("save_current_bottom_item_name", getCurrentMainBottomBarType().label)
        LogManager.logger.info("MainActivityLog", "onSaveInstanceState")
    }

    override fun onClick(v: View?) {
        AutoLogHelper.logViewOnClick(v)
        val currentViewId = v?.id
        // Any view other than the three tab items returns early without switching.
        val toTab = when (currentViewId) {
            R.id.bni_home -> "Home"
            R.id.bni_classify -> "Classify"
            R.id.bni_profile -> "Profile"
            else -> null
        } ?: return

        switchBottomTab(toTab,
            bottomNavItemSwitchType = BottomTabSwitchType.Click,
            bundle = null)
    }

    /**
     * @param bottomNavItemName name of the bottom view/fragment
     * @param bottomNavItemSwitchType the switch type, to tell where the switch comes from:
     *          first launch, a deep link or a click on the bottom navigation
     * @param bundle the arguments
     */
    fun switchBottomTab(
        bottomNavItemName: String,
        bottomNavItemSwitchType: BottomTabSwitchType,
        bundle: Bundle?,
    ) {
        LogManager.logger.info("MainActivityLog", "switchBottomTab: $bottomNavItemName")

        // The compare is case-insensitive, so "classify" and "CLASSIFY" both match. Unknown names,
        // like "Home", fall through to the home branch.
        if ("Classify".lowercase(Locale.ROOT) == bottomNavItemName.lowercase(Locale.ROOT)) {
            // 分类
            val classifyType = MainBottomBarType.CategoryTab.INSTANCE
            // If the nav view was not bound, the whole switch aborts after logging.
            val bniClassifyViewLocal = bniClassify ?: run {
                LogManager.logger.error("MainActivityLog", "error: bottomView is null, bottomType= $classifyType")
                return
            }
            // Reselecting the current tab builds nothing. Only the deep-link login check can still
            // run.
            if (bniClassifyViewLocal == currentBottomNavItem) {
                LogManager.logger.info("MainActivityLog", "same with the current bottom item, ignore it")
                handleHomePageShowLoginDialog(bottomNavItemSwitchType, bundle)
                return
            }
            // Only taps are reported, and the report runs before the state change so it records
            // the tab being left.
            if (bottomNavItemSwitchType == BottomTabSwitchType.Click) {
                reportClickDig(classifyType.pageId)
            }
            changeBottomNavState(bniClassifyViewLocal)
            switchPage(classifyType, bottomNavItemSwitchType, bundle)
        }
        else if ("Profile".lowercase(Locale.ROOT) == bottomNavItemName.lowercase(Locale.ROOT)) {
            // 我的
            val profileType = MainBottomBarType.ProfileTab.INSTANCE
            // Same steps as the classify branch, applied to the profile item and fragment.
            val bniProfileViewLocal = bniProfile ?: run {
                LogManager.logger.error("MainActivityLog", "error: bottomView is null, bottomType= $profileType")
                return
            }
            if (bniProfileViewLocal == currentBottomNavItem) {
                LogManager.logger.info("MainActivityLog", "same with the current bottom item, ignore it")
                handleHomePageShowLoginDialog(bottomNavItemSwitchType, bundle)
                return
            }
            if (bottomNavItemSwitchType == BottomTabSwitchType.Click) {
                reportClickDig(profileType.pageId)
            }
            changeBottomNavState(bniProfileViewLocal)
            switchPage(profileType, bottomNavItemSwitchType, bundle)
        } else {
            // Home
            val homeType = MainBottomBarType.HomeTab.INSTANCE
            // The home branch also catches every name that matched neither of the other two tabs.
            val bniHomeViewLocal = bniHome ?: run {
                LogManager.logger.error("MainActivityLog", "error: bottomView is null, bottomType= $homeType")
                return
            }
            if (bniHomeViewLocal == currentBottomNavItem) {
                LogManager.logger.info("MainActivityLog", "same with the current bottom item, ignore it")
                handleHomePageShowLoginDialog(bottomNavItemSwitchType, bundle)
                return
            }
            if (bottomNavItemSwitchType == BottomTabSwitchType.Click) {
                reportClickDig(homeType.pageId)
            }
            changeBottomNavState(bniHomeViewLocal)
            switchPage(homeType, bottomNavItemSwitchType, bundle)
        }
    }

    /**
     * Acts only on deep links: it opens login when the user is logged out and the bundle carries
     * needLogin with the string "true". Any other value, or a null bundle, does nothing.
     */
    private fun handleHomePageShowLoginDialog(
        bottomNavItemSwitchType: BottomTabSwitchType?,
        bundle: Bundle?,
    ) {
        if (bottomNavItemSwitchType == BottomTabSwitchType.DeepLink) {
            // 处理资源路由
            if (!LoginState.isLoggedIn() && bundle?.getString("needLogin") == "true") {
                // When called from switchPage, currentFragment has already changed, so getPage2
                // names the new tab.
                LoginActivity.start(this, getPage2())
            }
        }
    }

    /**
     * Showing the mask routes taps to the given runnable through MainActivityMaskClickListener.
     * Hiding it also removes the listener.
     */
    fun setMainBottomMask(show: Boolean, clickTargetRunnable: Runnable?) {

        val mask: View? = findViewById(R.id.view_bottom_mask)
        if (mask != null) {
            if (show) {
                mask.visibility = View.VISIBLE
                mask.setOnClickListener(MainActivityMaskClickListener(clickTargetRunnable))
            } else {
                mask.visibility = View.GONE
                mask.setOnClickListener(null)
            }
        }

    }

    private fun switchPage(
        mainBottomBar: MainBottomBarType,
        bottomNavItemSwitchType: BottomTabSwitchType,
        bundle: Bundle?,
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Fragments are found by the tab label used as their tag. This lets fragments restored by
        // the fragment manager after recreation be reused instead of added twice.
        var fragment = supportFragmentManager.findFragmentByTag(mainBottomBar.label)
        if (fragment == null) {
            // Any type other than the three known ones falls back to a new HomeFragment.
            fragment = when (mainBottomBar) {
                MainBottomBarType.HomeTab.INSTANCE -> HomeFragment()
                MainBottomBarType.CategoryTab.INSTANCE -> ClassifyFragment()
                MainBottomBarType.ProfileTab.INSTANCE -> ProfileFragment()
                else -> HomeFragment()
            }
            fragmentTransaction.add(R.id.fl_main_container, fragment, mainBottomBar.label)
            LogManager.logger.debug("MainActivityLog", "add fragment = $fragment")
        } else {
            LogManager.logger.debug("MainActivityLog", "already exist fragment = $fragment")
        }
        // The arguments are replaced on every switch, even with null, so a tap clears any bundle
        // an earlier deep link left on a reused fragment.
        fragment.arguments = bundle
        // The previous fragment is hidden rather than removed, so its views and state stay in
        // memory for the next switch back.
        currentFragment?.let {
            fragmentTransaction.hide(it)
        }
        fragmentTransaction.show(fragment)
            .commitAllowingStateLoss()
        // This is updated right away even though the commit runs asynchronously, so the page
        // getters report the new tab at once.
        currentFragment = fragment

        handleHomePageShowLoginDialog(bottomNavItemSwitchType, bundle)
    }

    /**
     * The helper is notified with the raw base context, after the framework has attached it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LogManager.logger.info("MainActivityLog", "attachBaseContext")
        Singleton.get(CustomAppActivitiesHelper::class.java).onAttachBaseContext(newBase)
    }

}
