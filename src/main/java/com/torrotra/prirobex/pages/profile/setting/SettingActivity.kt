/*
 * Shows a settings screen with back, about, terms and policies, delete account and a login or
 * logout button, logging a show event per visible button and a click event per action under the
 * page name SETTING_PAGE. Login state decides both the button label and whether the delete-account
 * row is visible; updateView applies it on create and again whenever a LoginEvent or LogoutEvent
 * arrives on the main thread, which relies on the EventBus registration made in onCreate and
 * released in onDestroy. The policy link and the delete-account link both come from
 * ConfigCache.coinGameUrls, filled lazily from the prirobex_global_config switch item. Deleting an
 * account opens an external page after a non-cancelable confirmation and closes this activity and
 * the home activity.
 */
package com.torrotra.prirobex.pages.profile.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.kwai.frog.game.combus.utils.BizUtils
import com.kwai.library.widget.popup.toast.Toaster
import com.torrotra.prirobex.pages.profile.login.LoginActivity
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.activity.BaseActivity
import com.velbeno.gifshow.api.home.HomePlugin
import com.velbeno.gifshow.api.webview.WebViewPlugin
import com.velbeno.gifshow.autolog.AutoLogHelper
import com.velbeno.gifshow.events.LoginEvent
import com.velbeno.gifshow.events.LogoutEvent
import com.velbeno.utility.StringUtils2
import com.velbeno.utility.plugin.PluginManager
import app.account.AccountSession as LoginManager
import app.config.ConfigCache
import dialog.DialogPopup
import dialog.ButtonClickListener as DialogPopupListener
import dialog.DialogPopupUtil
import bus.EventBusHelper
import switchconfig.SwitchConfigManager
import app.links.CoinGameUrls as GlobalConfig
import com.velbeno.gifshow.log.PageInfo as PageHandler
import game.stats.FrogGameStats as ReportHelper
import app.util7.ActivityContentHelper
import loginstate.TouchFeedback as TouchListeners
import pagestack.LaunchParams as WebPageParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements PageHandler so the category, page name and URL below identify this screen to logging,
 * and dispatches clicks by view id in onClick.
 */
class SettingActivity : BaseActivity(),
    PageHandler, View.OnClickListener {

    /**
     * Kept as fields so updateView can toggle them again after each login change.
     */
    private var rlDeleteAccount: View? = null
    private var tvLoginBtn: TextView? = null

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate so events stop reaching a destroyed activity.
        EventBusHelper.unregisterEventBus(this)
    }

    override fun onResume() {
        AutoLogHelper.logComponentOnResume(this)
        super.onResume()
        // onPageLoaded(1) is also called at the end of onCreate, so a fresh launch reports it from
        // both.
        onPageLoaded(1)
    }

    private fun reportShowDig() {
        // The local helper sends one show log per button type, with the type as JSON property
        // button_type, under action CLICK_BUTTON.
        fun showDig(buttonType: String) {
            ReportHelper.logShow(
                page2, "CLICK_BUTTON", JsonObject().apply {
                    addProperty("button_type", buttonType)
                }.toString()
            )
        }
        showDig("back")
        showDig("about")
        showDig("terms_policies")
        // The account buttons logged match updateView: delete_account and log_out when logged in,
        // log_in otherwise.
        if (LoginManager.isLoggedIn()) {
            showDig("delete_account")
            showDig("log_out")
        } else {
            showDig("log_in")
        }
    }

    private fun updateView() {
        // String c2w labels the button when logged in and c2v otherwise, alongside the delete
        // row's visibility.
        if (LoginManager.isLoggedIn()) {
            rlDeleteAccount?.visibility = View.VISIBLE
            tvLoginBtn?.text = ActivityContentHelper.getString(R.string.c2w)
        } else {
            rlDeleteAccount?.visibility = View.GONE
            tvLoginBtn?.text = ActivityContentHelper.getString(R.string.c2v)
        }
    }

    private fun showDeleteAccountDialog() {
        val builder = DialogPopup.DialogPopupBuilder(this)
        DialogPopupUtil.applyStyle(builder, R.style.a4j)
        builder.setTitleResId<DialogPopup.DialogPopupBuilder>(R.string.al0)
        // The content is string al1 with its placeholders filled from string c8m by
        // StringUtils2.fillPlaceholders.
        builder.content = StringUtils2.fillPlaceholders(
            ActivityContentHelper.getString(R.string.al1),
            ActivityContentHelper.getString(R.string.c8m)
        )
        builder.setPositiveTextResId<DialogPopup.DialogPopupBuilder>(R.string.al2)
        builder.setNegativeTextResId<DialogPopup.DialogPopupBuilder>(R.string.al3)
        builder.positiveListener =
            object : DialogPopupListener {
                override fun onButtonClick(popup: DialogPopup?, v: View?) {
                    // Confirming logs ok under PRIROBEX_DELETE_ACCOUNT_POPUP, opens the external
                    // deletion page, then finishes this activity and the home activity when
                    // HomePlugin returns one.
                    reportClickDig("ok", "PRIROBEX_DELETE_ACCOUNT_POPUP")
                    openDeleteAccountPage()
                    finish()
                    PluginManager.get(HomePlugin::class.java).obtainHomeActivityInstance()?.finish()
                }
            }
        builder.negativeListener =
            object : DialogPopupListener {
                override fun onButtonClick(popup: DialogPopup?, v: View?) {
                    reportClickDig("cancel", "PRIROBEX_DELETE_ACCOUNT_POPUP")
                    // Cancel logs under the same popup action and dismisses with code 4, leaving
                    // settings open.
                    popup?.dismiss(4)
                }
            }
        // Non-cancelable, so only the two buttons close the dialog.
        builder.cancelable = false
        builder.show<DialogPopup>()
    }

    /**
     * Login and logout both only refresh the row visibility and button label, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: LoginEvent) {
        updateView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: LogoutEvent) {
        updateView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        ActivityContentHelper.setContentView(this, R.layout.a7)
        // Registration here lets the onEvent handlers run and must be matched by the unregister in
        // onDestroy.
        EventBusHelper.registerEventBus(this)

        rlDeleteAccount = findViewById(R.id.rl_delete_account)
        tvLoginBtn = findViewById(R.id.tv_login_btn)

        // Only the login button receives the shared touch listener.
        val buttons = arrayOf<View?>(
            tvLoginBtn
        )
        for (button in buttons)
            button?.setOnTouchListener(TouchListeners.LISTENER)
        updateView()
        onPageLoaded(1)
        reportShowDig()
    }

    override fun onClick(v: View?) {
        AutoLogHelper.logViewOnClick(v)
        when (v?.id) {
            R.id.left_btn -> {
                reportClickDig("back")
                finish()
            }

            R.id.rl_policy -> {
                // Loads the global config lazily on first use, falling back to a default
                // GlobalConfig when no prirobex_global_config entry exists. The same logic is in
                // getDeleteAccountPageUrl.
                if (ConfigCache.coinGameUrls == null) {
                    val configManager = SwitchConfigManager.Holder.INSTANCE
                    val defaultConfig = GlobalConfig()
                    val config = configManager.getItem("prirobex_global_config")
                    ConfigCache.coinGameUrls = (if (config != null) {
                        config.getValue(GlobalConfig::class.java, defaultConfig)
                    } else {
                        defaultConfig
                    }) as GlobalConfig?
                }
                val protocolNavigation = ConfigCache.coinGameUrls!!.protocolNavigation
                val params = WebPageParams(this, protocolNavigation)
                params.key = "prirobex://protocol"
                startActivity(PluginManager.get(WebViewPlugin::class.java).createKwaiWebIntent(params))
                reportClickDig("terms_policies")
            }

            R.id.rl_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
                reportClickDig("about")
            }

            R.id.rl_delete_account -> {
                showDeleteAccountDialog()
                reportClickDig("delete_account")
            }

            R.id.tv_login_btn -> {
                // A click that BizUtils.isFastDoubleClick judges to be within 1500 ms of the last
                // is dropped, so login or logout is not triggered twice.
                if (BizUtils.isFastDoubleClick(1500L)) {
                    return
                }
                if (LoginManager.isLoggedIn()) {
                    LoginManager.logout(null, false, false, 7)
                    // Posting LogoutEvent also reaches this activity's own subscriber, which
                    // relabels the button and hides the delete row.
                    EventBus.getDefault().post(LogoutEvent())
                    Toaster.makeTextRes(R.string.c49)
                    reportClickDig("log_out")
                } else {
                    // The login screen receives this page's name SETTING_PAGE; the label here
                    // changes only when a LoginEvent later arrives.
                    LoginActivity.start(this, page2)
                    reportClickDig("log_in")
                }
            }

            else -> {}
        }
    }

    /**
     * Logs one click with the button type as JSON button_type; action defaults to CLICK_BUTTON and
     * the delete dialog passes its own popup action.
     */
    fun reportClickDig(buttonType: String, action: String = "CLICK_BUTTON") {
        ReportHelper.logClick(
            page2, action, JsonObject().apply {
                addProperty("button_type", buttonType)
            }.toString()
        )
    }

    /**
     * Shares the lazy load of ConfigCache.coinGameUrls with the policy click, so whichever runs
     * first fills the cache for both.
     */
    private fun getDeleteAccountPageUrl(): String {
        if (ConfigCache.coinGameUrls == null) {
            val configManager = SwitchConfigManager.Holder.INSTANCE
            val defaultConfig = GlobalConfig()
            val config = configManager.getItem("prirobex_global_config")
            ConfigCache.coinGameUrls = (if (config != null) {
                config.getValue(GlobalConfig::class.java, defaultConfig)
            } else {
                defaultConfig
            }) as GlobalConfig?
        }
        return ConfigCache.coinGameUrls!!.deleteAccount
    }

    fun openDeleteAccountPage() {
        val url = getDeleteAccountPageUrl()
        // The URL is opened with ACTION_VIEW, so another app such as a browser handles it, unlike
        // the policy link, which goes through the WebViewPlugin intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        this.startActivity(intent)
    }

    override fun getCategory(): Int {
        return 1
    }

    /**
     * Used as the page name in every show and click log and passed to LoginActivity as the source.
     */
    override fun getPage2(): String {
        return "SETTING_PAGE"
    }

    override fun getUrl(): String {
        return "prirobex://settings"
    }

    companion object
}
