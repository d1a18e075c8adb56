/*
 * Switches a recycler fragment's list between its states: a no-games placeholder, an empty footer,
 * a promo footer for longer lists, and a full-page error with retry. Footers are added to and
 * removed from the fragment's adapter, while full-page states are shown or hidden on rootView
 * through StateManager and StateInflater. showPromo and hidePromo swap emptyView and promoView as
 * footers. User actions and shown states are reported through the two string callbacks as
 * "find_game" or "retry".
 */
package com.torrotra.prirobex.pages.profile.mygames

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dalrario.oversea.game.PrirobexMainPlugin
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.autolog.AutoLogHelper
import com.velbeno.gifshow.recycler.RecyclerFragment
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.AppUtils2
import com.velbeno.utility.AppUtils2 as LayoutInflateUtils
import com.velbeno.utility.TextUtils
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.Singleton
import errorui.ErrorPresenter as ErrorHandler
import com.velbeno.utility.AppContextHolder
import panel.ResourceInjectComparator
import com.velbeno.gifshow.log.AppUtils2 as DimenUtils
import state.StateInflater
import state.StateManager
import state.ViewState

class MyGamesStatePanel(
    @JvmField val fragment: RecyclerFragment<*>,
    @JvmField val container: ViewGroup?,
    @JvmField val rootView: View?,
    @JvmField val actionCallback: (String) -> Unit,
    @JvmField val secondaryActionCallback: (String) -> Unit,
) : ResourceInjectComparator() {

    @JvmField
    var promoView: View? = null

    @JvmField
    var emptyView: View? = AppUtils2.inflate(container, R.layout.j7).also {
        it?.visibility = View.GONE
        fragment.adapter.addFooterView(it)
    }

    /**
     * Returns the panel to a neutral layout: no container offset, no empty or j9 error state, and
     * the empty footer hidden.
     */
    override fun resetLayout() {
        setTopMargin(0)
        StateManager.hide(rootView, ViewState.EMPTY)
        StateManager.hide(rootView, ViewState(R.layout.j9))
        emptyView?.let { fragment.adapter.setFooterVisible(it, false) }
    }

    /**
     * Despite its name, this hides the h8 state on rootView; updateLoading and showError call it
     * to clear that state first.
     */
    override fun showLoadingState() {
        StateManager.hide(rootView, createLoadingState())
    }

    fun createLoadingState(): ViewState {
        return ViewState(R.layout.h8)
    }

    override fun showNoGamesState() {
        resetLayout()
        StateManager.hide(rootView, ViewState.LOADING)
        // The shown view may be null, in which case no click listener is wired but actionCallback
        // still fires.
        val contentView = StateManager.show(rootView, createLoadingState())
        contentView?.findViewById<View>(R.id.tv_find_game)
            ?.setOnClickListener {
                AutoLogHelper.logViewOnClick(it)
                // Tapping the button moves to the Home tab before reporting the tap.
                PluginManager.get(PrirobexMainPlugin::class.java).switchBottomTab(
                    "Home",
                    null
                )
                secondaryActionCallback.invoke("find_game")
            }
        actionCallback.invoke("find_game")
    }

    override fun hidePromo() {
        val promo = promoView ?: return
        // If emptyView is null the comparison is null, not false, so nothing is re-added; it is
        // only restored when it exists but is no longer a footer.
        if (emptyView?.let { fragment.adapter.containsFooterView(it) } == false) {
            fragment.adapter.addFooterView(emptyView)
        }
        fragment.adapter.removeFooterView(promo)
    }

    override fun showPromo() {
        // Promo appears only when the list adapter holds more than 6 items; with exactly 6, or no
        // adapter, it returns early.
        if ((fragment.listAdapter?.count ?: 0) <= 6) return
        if (promoView == null && fragment.recyclerView != null) {
            // Inflated once on first need and reused by later calls.
            promoView = fragment.recyclerView?.let { LayoutInflateUtils.inflate(it, R.layout.f7) }
        }
        val promo = promoView ?: return
        fragment.adapter.removeFooterView(emptyView)
        if (!fragment.adapter.containsFooterView(promo)) fragment.adapter.addFooterView(promo)
    }

    override fun updateLoading(isLoading: Boolean) {
        showLoadingState()
        StateManager.hide(rootView, ViewState.LOADING)
        hidePromo()
        if (isLoading) {
            // The full-page empty state is skipped while items exist or when the fragment disables
            // it.
            if (fragment.pageList.items.size > 0) return
            if (fragment.isEmptyViewDisabled()) return
            // Pushes the container down by dimen ra before showing the j7 state.
            setTopMargin(DimenUtils.getDimensionById(R.dimen.ra))
            rootView?.apply {
                StateInflater(context, R.layout.j7, true).showIn(this, R.layout.j7)
            }

        } else {
            emptyView?.let { fragment.adapter.setFooterVisible(it, true) }
        }
    }

    override fun showError(isEmpty: Boolean, error: Throwable) {
        // Errors with code 13 are dropped without changing any view.
        if (error is KwaiException && error.mErrorCode == 13) {
            return
        }
        showLoadingState()
        var message: String? = null
        if (error is KwaiException) {
            message = error.mErrorMessage
        }
        // A full-page error appears only when the caller reports emptiness and the page list
        // really has no items; otherwise the error goes through ErrorHandler with the app context.
        if (isEmpty && fragment.pageList.items.isEmpty()) {
            val errorView = rootView?.run {
                val errorView = StateInflater(context, R.layout.j9, true)
                    .showIn(this, R.layout.j9)
                errorView.findViewById<View>(R.id.retry_btn)
                    ?.setOnClickListener {
                        AutoLogHelper.logViewOnClick(it)
                        // Retry releases the fragment before reporting.
                        fragment.release()
                        secondaryActionCallback.invoke("retry")
                    }
                val loadingFailedPanel = errorView.findViewById<View>(R.id.loading_failed_panel)
                val layoutParams = loadingFailedPanel?.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    // Only applied when the panel sits in a FrameLayout; other layout params keep
                    // their margin.
                    layoutParams.topMargin = DimenUtils.getDimensionById(R.dimen.u4)
                    loadingFailedPanel?.layoutParams = layoutParams
                }
                errorView
            }
            // A non-empty server message replaces the description text.
            if (!TextUtils.isEmpty(message)) (errorView?.findViewById<View>(R.id.description) as TextView?)?.text =
                message
            errorView?.let { Singleton.get(ErrorHandler::class.java).showErrorInView(error, it) }
        } else {
            Singleton.get(ErrorHandler::class.java).showError(AppContextHolder.appContext, error)
            actionCallback.invoke("retry")
        }
    }

    fun setTopMargin(topMargin: Int) {
        val layoutParams = container?.layoutParams
        // No-op when the container is null or its params carry no margins.
        if (layoutParams !is ViewGroup.MarginLayoutParams) return
        layoutParams.topMargin = topMargin
        container?.layoutParams = layoutParams
    }

}
