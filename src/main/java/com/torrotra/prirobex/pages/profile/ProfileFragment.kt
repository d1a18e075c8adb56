/*
 * Builds the Profile tab screen: a list of the user's games, with a header inflated on its own
 * that shows the name, id, avatar, wallet balances and buttons. onCreate gets a view model scoped
 * to the activity, registers for bus events and adds a refresh listener, all undone in onDestroy.
 * onViewCreated binds the header views, attaches observers tied to the view lifecycle, pads the
 * top for the status bar, and then, after the base class has set up, inserts the header into the
 * adapter wrapper. A scroll listener fades in the top title as the name scrolls under the status
 * bar. Login, logout and wallet events, plus a push-launch flag checked on resume or show, call
 * release(); the resumed flag gates those paths.
 */
package com.torrotra.prirobex.pages.profile

import app.account.AccountSession
import app.analytics3.PageEventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.page2.MainBottomBarType
import bus.EventBusHelper
import callbacks.StateListener
import com.google.gson.JsonObject
import com.dalrario.oversea.game.PrirobexMainPlugin
import com.prirobex.base.main.event.RefreshWalletEvent
import com.torrotra.prirobex.listeners.MainBottomBarTypeListener
import com.torrotra.prirobex.pages.profile.mygames.MyGamesAdapter
import com.torrotra.prirobex.pages.profile.mygames.MyGamesPageList
import com.torrotra.prirobex.pages.profile.mygames.MyGamesStatePanel
import com.torrotra.prirobex.pages.profile.mygames.bean.MyGamesResponse
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.activity.BaseActivity
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.events.LoginEvent
import com.velbeno.gifshow.events.LogoutEvent
import com.velbeno.gifshow.log.PageInfo
import com.velbeno.gifshow.log.AppUtils2 as ResourceHelper
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerFragment
import com.velbeno.utility.AppUtils2
import com.velbeno.utility.plugin.PluginManager
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import app.game.GameInfo
import adapter.HeaderAdapterWrapper
import app.logging2.LogManager3
import margin.MarginHelper
import org.greenrobot.eventbus.ThreadMode
import app.webview.PageLogHelper
import page.PageList as DataSource
import app.profile.CashClickListener
import app.profile.CoinsClickListener
import app.profile.HintBubbleClickListener
import app.profile.LoginStateObserver
import app.profile.ProfileAvatarObserver
import app.profile.ProfileButtonLogger
import app.profile.ProfileHintObserver
import app.profile.ProfileLabelObserver
import app.profile.ProfileNameObserver
import app.profile.ProfileNameSetter
import app.profile.ProfileSubtitleObserver
import app.profile.SettingClickListener
import app.profile.WalletBalanceObserver
import app.profile.ProfileViewModel as WalletViewModel
import app.profile.WithdrawClickListener
import app.push.PushLaunchHandler
import app.util7.ActivityContentHelper

/**
 * Reports itself as the Profile tab through MainBottomBarTypeListener. The view fields below stay
 * null until onViewCreated binds them, so each use goes through a null check.
 */
class ProfileFragment : RecyclerFragment<GameInfo>(), MainBottomBarTypeListener {
    /**
     * Inflated in onViewCreated without a parent and later attached as a list header; most of the
     * view fields below are found inside it.
     */
    var headerView: View? = null
    var headerBgView: ViewGroup? = null
    var settingButton: ImageView? = null
    @JvmField var avatarView: ImageView? = null
    @JvmField var topTitleView: TextView? = null
    @JvmField var profileLogText: TextView? = null
    @JvmField var nameText: TextView? = null
    @JvmField var idText: TextView? = null
    @JvmField var coinText: TextView? = null
    @JvmField var cashText: TextView? = null

    var tipViewAnchor: ViewGroup? = null
    var innerTipView: View? = null
    @JvmField var myGamesTopDivider: View? = null

    @JvmField var walletRootView: View? = null
    var walletHintView: View? = null
    var walletWithdrawView: View? = null
    var walletCoinsView: View? = null
    var walletCashView: View? = null
    @JvmField var gameQuestionMarkView: View? = null

    /**
     * Assigned in onCreate; the observers, the refresh listener and the event handlers all read
     * it, so none of them may run earlier.
     */
    lateinit var profileViewModel: WalletViewModel
    /**
     * True from the end of onResume until onDestroyView; it gates refreshIfNeeded and
     * onHiddenChanged, and decides whether onResume resets the page logger.
     */
    var resumed = false

    /**
     * The state panel gets whatever tipViewAnchor and innerTipView hold at call time; both stay
     * null until onViewCreated has bound the header.
     */
    override fun createLoadingHelper(): StateListener? {
        return MyGamesStatePanel(
            this,
            tipViewAnchor,
            innerTipView,
            ProfileNameSetter(this@ProfileFragment),
            ProfileButtonLogger(this@ProfileFragment)
        )
    }

    override fun getBottomBarType(): MainBottomBarType {
        return MainBottomBarType.ProfileTab.INSTANCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogManager3.INSTANCE.info("ProfileFragment", "onCreate") // 添加日志
        val activity: FragmentActivity? = getActivity()
        // ViewModelProvider returns the same instance for the same owner, so every fragment of
        // this activity shares wallet and user state. A null activity would make this cast throw.
        profileViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(WalletViewModel::class.java)
        EventBusHelper.registerEventBus(this)
        // Added here and removed in onDestroy, so both the listener and the bus registration
        // outlast any single view.
        refreshListeners.add(refreshListener2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflated with no parent and attachToRoot false; the RecyclerView adapter attaches it
        // later as a header row.
        headerView = ActivityContentHelper.inflate(
            LayoutInflater.from(getContext()), R.layout.h5, null, false
        )
        if (view != null) {
            settingButton = view.findViewById(R.id.iv_setting)
            topTitleView = view.findViewById(R.id.tv_top_title)
        }
        if (headerView != null) {
            headerBgView = headerView!!.findViewById(R.id.profile_header_bg)
            nameText = headerView!!.findViewById(R.id.tv_name)
            idText = headerView!!.findViewById(R.id.tv_id)
            avatarView = headerView!!.findViewById(R.id.iv_avatar)
            profileLogText = headerView!!.findViewById(R.id.tv_profile_log)
            headerView!!.findViewById<View?>(R.id.tv_find_game)

            tipViewAnchor = headerView!!.findViewById(R.id.fl_tip_view_anchor)
            innerTipView = headerView!!.findViewById<View?>(R.id.inner_tip_view)
            myGamesTopDivider = headerView!!.findViewById<View?>(R.id.my_games_top_divider)
            walletRootView = headerView!!.findViewById(R.id.cl_wallet_root)
            walletHintView = headerView!!.findViewById(R.id.click_wallet_hint)
            walletWithdrawView = headerView!!.findViewById<View?>(R.id.click_wallet_withdraw)
            walletCoinsView = headerView!!.findViewById(R.id.click_wallet_coins)
            walletCashView = headerView!!.findViewById(R.id.click_wallet_cash)
            gameQuestionMarkView = headerView!!.findViewById(R.id.iv_game_question_mark)
            coinText = headerView!!.findViewById(R.id.tv_coin)
            cashText = headerView!!.findViewById(R.id.tv_cash)
        }

        settingButton?.setOnClickListener(SettingClickListener(this))
        // Sends a show event for the settings button each time the view is created, not on click.
        logButtonClick("setting")

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // new view registers a fresh set without doubling up.
        profileViewModel.avatarUrl.observe(this.viewLifecycleOwner, ProfileAvatarObserver(this))
        profileViewModel.displayName.observe(this.viewLifecycleOwner, ProfileNameObserver(this))
        profileViewModel.userId.observe(this.viewLifecycleOwner, ProfileSubtitleObserver(this))

        profileViewModel.loggedIn.observe(this.viewLifecycleOwner, LoginStateObserver(this))

        headerBgView?.setBackground(ResourceHelper.getDrawableById(R.drawable.bag))

        profileViewModel.walletInfo.observe(
            this.viewLifecycleOwner, WalletBalanceObserver(this)
        )

        profileViewModel.coinBalance.observe(
            this.viewLifecycleOwner, ProfileLabelObserver(this)
        )

        profileViewModel.cashBalanceText.observe(
            this.viewLifecycleOwner, ProfileHintObserver(this)
        )

        walletHintView?.setOnClickListener(HintBubbleClickListener(this))
        walletWithdrawView?.setOnClickListener(WithdrawClickListener(this))
        walletCoinsView?.setOnClickListener(CoinsClickListener(this))
        walletCashView?.setOnClickListener(CashClickListener(this))

        // The title bar is made 45dp plus the status bar height; at density 2 with a 48px status
        // bar that is 90 + 48 = 138px.
        val context = getContext()
        if (context != null) {
            val top: View? = this.topTitleView
            var lp: ViewGroup.LayoutParams? = if (top != null) top.getLayoutParams() else null
            if (lp != null) {
                lp.height = AppUtils2.dpToPx(
                    context, 45f
                ) + AppUtils2.getStatusBarHeight(context)
            }

            if (top != null) {
                top.setLayoutParams(lp)
            }

            val context1 = getContext()
            // Replaces the top padding of the header and the title with the status bar height and
            // keeps the other three sides.
            for (v in arrayOf<View?>(headerView, topTitleView)) {
                if (context1 != null && v != null) {
                    v.setPadding(
                        v.getPaddingLeft(),
                        AppUtils2.getStatusBarHeight(context1),
                        v.getPaddingRight(),
                        v.getPaddingBottom()
                    )
                }
            }

            val context2 = getContext()
            // Keeps the settings button's left, right and bottom margins and sets its top margin
            // to the status bar height; if its params are not MarginLayoutParams, all three kept
            // sides become 0.
            for (v in arrayOf<View?>(settingButton)) {
                if (context2 != null && v != null) {
                    val left: Int
                    lp = v.getLayoutParams()
                    if (lp is ViewGroup.MarginLayoutParams) {
                        left = lp.leftMargin
                    } else {
                        left = 0
                    }

                    val top1 = AppUtils2.getStatusBarHeight(context2)
                    lp = v.getLayoutParams()
                    val right: Int
                    if (lp is ViewGroup.MarginLayoutParams) {
                        right = lp.rightMargin
                    } else {
                        right = 0
                    }

                    lp = v.getLayoutParams()
                    val bottom: Int
                    if (lp is ViewGroup.MarginLayoutParams) {
                        bottom = lp.bottomMargin
                    } else {
                        bottom = 0
                    }

                    MarginHelper.setMargins(v, left, top1, right, bottom)
                }
            }
        }

        // Runs after the views are bound; the header insertion below reads this.adapter only after
        // this call.
        super.onViewCreated(view, savedInstanceState)
        LogManager3.INSTANCE.info("ProfileFragment", "onViewCreated") // 添加日志

        // Add the header view once, under its own view type that is never recycled
        if (headerView != null) {
            val wrapper = this.adapter
            // The header's view type is this result minus 1024.
            val type = wrapper.nextType(-1024, wrapper.headers)

            var found = false

            var i = 0
            while (i < wrapper.headers.size) {
                // Compares by identity (===), so only this exact inflated instance counts as
                // already present, and that case returns early without adding a second entry.
                if (wrapper.headers[i].view === headerView) {
                    found = true
                    break
                }
                i += 1
            }

            if (found) {
                return
            }

            val entry = HeaderAdapterWrapper.HeaderEntry()
            entry.view = headerView
            entry.viewType = type - 1024

            if (wrapper.recyclerView != null) {
                // A pool limit of 0 means the RecyclerView keeps no spare holders of this type, so
                // the single header view is never parked in the pool.
                wrapper.recyclerView!!.recycledViewPool.setMaxRecycledViews(entry.viewType, 0)
            }

            wrapper.headers.add(entry)

            try {
                // The position is the wrapper's item count after the header entry was added, minus
                // one. Any exception from the notify is swallowed, and the entry stays in headers.
                val pos = wrapper.itemCount - 1
                wrapper.wrapped.notifyItemRangeInserted(pos, 1)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun createDataSource(): DataSource<MyGamesResponse, GameInfo> {
        return MyGamesPageList()
    }

    override fun createListAdapter(): RecyclerAdapter<GameInfo> {
        return MyGamesAdapter()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        recyclerView?.setVerticalScrollBarEnabled(false)

        // Status bar height, offset and fade distance are read once, when the listener is created;
        // location is reused on every scroll.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val location = IntArray(2)
            val statusBarHeight: Int = context.let {
                if (it != null) AppUtils2.getStatusBarHeight(it) else ResourceHelper.getDimensionById(
                    R.dimen.rr
                )
            }
            val headerOffset: Int = ResourceHelper.getDimensionById(R.dimen.q7)

            val fadeDistance: Int = ResourceHelper.getDimensionById(R.dimen.ty)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                nameText?.getLocationOnScreen(location)

                // Without a title view there is nothing to fade, so the call stops here.
                val topTitleView = topTitleView ?: return

                val nameText = nameText

                // A detached name view, for example one scrolled off and removed, shows the title
                // fully. If nameText is null, location keeps the previous values, which start at
                // zeros.
                if (nameText != null && !nameText.isAttachedToWindow) {
                    topTitleView.setAlpha(1f)
                    return
                }

                // The name's screen y, minus the status bar height, plus the header offset; a
                // negative value means the name has moved above that line.
                val headerNameOffset = location[1] - statusBarHeight + headerOffset

                // Offset 0 or more gives alpha 0; from -fadeDistance up to 0 the alpha is
                // -offset/fadeDistance (fade 100, offset -40 gives 1 - 60/100 = 0.4); below that
                // it is 1. With fadeDistance 0, any negative offset takes the 1f branch, so
                // nothing is divided by zero.
                topTitleView.setAlpha(
                    if (headerNameOffset >= 0) 0f
                    else (if (headerNameOffset >= -1 * fadeDistance) (1 - (headerNameOffset + fadeDistance).toFloat() / fadeDistance).toFloat()
                    else 1f)
                        .toFloat()
                )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogManager3.INSTANCE.debug("ProfileFragment", "onScrollStateChanged, newState: $newState")
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.dj
    }

    override fun getCategory(): Int {
        return 1
    }

    override fun getPageParams(): String? {
        val params = JsonObject()
        // Page params are a JSON string with the current user id and is_login as 1 or 0.
        params.addProperty("uid", AccountSession.currentUser.userId())
        params.addProperty("is_login", if (AccountSession.isLoggedIn()) 1 else 0)
        return params.toString()
    }

    override fun getPage2(): String? {
        return "PRIROBEX_PROFILE_PAGE"
    }

    override fun shouldAutoLoad(): Boolean {
        return true
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        LogManager3.INSTANCE.info("ProfileFragment", "onCreateView") // 添加日志
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        LogManager3.INSTANCE.info("ProfileFragment", "onStart") // 添加日志
    }

    override fun onResume() {
        super.onResume()
        LogManager3.INSTANCE.info("ProfileFragment", "onResume") // 添加日志
        // Refreshes only while the plugin reports "Profile" as the current tab. Because resumed is
        // set only at the end of this method, the first onResume after the view is created never
        // gets past refreshIfNeeded's guard.
        if (PluginManager.get(
                PrirobexMainPlugin::class.java
            ).currentMainBottomBarType == "Profile"
        ) {
            refreshIfNeeded("onResume")
        }
        // The activity's page logger is reset only on the first resume of this view, when resumed
        // is still false.
        if (!resumed) {
            val activity: FragmentActivity? = getActivity()
            val baseActivity: GifshowActivity? =
                if (activity is BaseActivity) activity else null
            if (baseActivity != null) {
                val pageLogHelper: PageLogHelper? = baseActivity.kwaiPageLogger
                if (pageLogHelper != null) {
                    pageLogHelper.reset()
                }
            }
        }
        val activity: FragmentActivity? = getActivity()
        val pageInfo: PageInfo? =
            if (activity is PageInfo) activity else null
        // Reports a page load to the activity on every resume, if the activity implements
        // PageInfo.
        pageInfo?.onPageLoaded(1)
        resumed = true
    }

    /**
     * Calls release() only when the fragment has resumed and the push-launch flag is set, then
     * clears the flag, so one setting of the flag leads to at most one release.
     */
    fun refreshIfNeeded(reason: String?) {
        if (!resumed) {
            return
        }
        if (!PushLaunchHandler.initialized) {
            return
        }
        LogManager3.INSTANCE.info("ProfileFragment", "refresh by $reason")
        release()
        PushLaunchHandler.initialized = false
    }

    override fun onPause() {
        super.onPause()
        LogManager3.INSTANCE.info("ProfileFragment", "onPause") // 添加日志
    }

    override fun onStop() {
        super.onStop()
        LogManager3.INSTANCE.info("ProfileFragment", "onStop") // 添加日志
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogManager3.INSTANCE.info("ProfileFragment", "onDestroyView") // 添加日志
        // Cleared so that, after the view is recreated, the next onResume again acts as the first
        // one.
        resumed = false
    }

    override fun isClassifyPage(): Boolean {
        return true
    }

    /**
     * Reports a show event with the button type; logEventWithButton below reports a click event
     * instead.
     */
    fun logButtonClick(buttonType: String?) {
        val params = JsonObject()
        params.addProperty("button_type", buttonType)
        PageEventLogger.reportShow(
            "PRIROBEX_PROFILE_PAGE",
            "PROFILE_BUTTON",
            params.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        LogManager3.INSTANCE.info("ProfileFragment", "onDestroy") // 添加日志
        EventBusHelper.unregisterEventBus(this)
        refreshListeners.remove(refreshListener2)
    }

    /**
     * Delivered on the main thread; the event type is only logged, and every type leads to
     * release().
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshWalletEvent) {
        LogManager3.INSTANCE.debug("ProfileFragment", "RefreshWalletEvent type = " + event.type)
        release()
    }

    fun logEventWithButton(event: String?, buttonType: String?) {
        val params = JsonObject()
        params.addProperty("button_type", buttonType)
        // The event name comes from the caller, while the page name is fixed.
        PageEventLogger.reportClick(
            "PRIROBEX_PROFILE_PAGE", event, params.toString()
        )
    }

    override fun onDataLoaded(isRefresh: Boolean, hasMore: Boolean) {
        super.onDataLoaded(isRefresh, hasMore)
        // After the base class handles the load, the wrapped adapter is told that all its data
        // changed, which rebinds every row.
        adapter.wrapped.notifyDataSetChanged()
    }

    /**
     * Initialized at construction, so it exists before onCreate adds it. Manual and automatic
     * refresh both refetch the wallet through the shared view model.
     */
    val refreshListener2: RecyclerFragment.RefreshListener =
        object : RecyclerFragment.RefreshListener {
            override fun onManualRefresh() {
                profileViewModel.fetchWallet()
            }

            override fun onAutoRefresh() {
                profileViewModel.fetchWallet()
            }
        }

    /**
     * Login and logout both reload the user state in the view model before calling release().
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent?) {
        profileViewModel.loadUserState()
        release()
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogoutEvent?) {
        profileViewModel.loadUserState()
        release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogManager3.INSTANCE.info(
            "ProfileFragment", "onHiddenChanged = $hidden, resumed = $resumed"
        )
        // Does nothing before the first resume or after onDestroyView. When the page is shown
        // again, it resets the page logger, reports a page load and checks for a push refresh;
        // when hidden, it reports a page leave.
        if (resumed) {
            if (!hidden) {
                val activity: FragmentActivity? = getActivity()
                val baseActivity: GifshowActivity? =
                    if (activity is BaseActivity) activity else null
                if (baseActivity != null) {
                    val pageLogHelper: PageLogHelper? = baseActivity.kwaiPageLogger
                    if (pageLogHelper != null) {
                        pageLogHelper.reset()
                    }
                }
                val activity2: FragmentActivity? = getActivity()
                val pageInfo: PageInfo? =
                    if (activity2 is PageInfo) activity2 else null
                if (pageInfo != null) {
                    pageInfo.onPageLoaded(1)
                }
                refreshIfNeeded("onHiddenChanged")
            } else {
                val activity: FragmentActivity? = getActivity()
                val pageInfo: PageInfo? =
                    if (activity is PageInfo) activity else null
                if (pageInfo != null) {
                    pageInfo.onPageLeave()
                }
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
