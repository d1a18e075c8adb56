/*
 * Hosts a paged list with pull-to-refresh. A PageList data source fetches items and calls back
 * into this fragment, which pushes them into a RecyclerAdapter wrapped by a HeaderAdapterWrapper,
 * while a StateListener shows the loading state. View creation wires the recycler, refresh layout,
 * data source and loading helper in a fixed order, then starts a first refresh through release().
 * Every refresh, pulled or started by code, first passes an ordered list of RefreshGuard checks
 * that can veto it. Reaching the last row asks the data source for the next page, and lifecycle
 * steps are published as LifecycleEvent values on a subject.
 */
package com.velbeno.gifshow.recycler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.StateListener;
import callbacks2.Releasable;
import app.recycler.state.RecyclerStatePresenter;
import app.text.ViewState;
import app.util7.ActivityContentHelper;

import com.kwai.library.widget.popup.toast.Toaster;
import com.kwai.library.widget.refresh.CustomRefreshLayout;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.torrotra.prirobex.pages.classify.result.ClassifyResultFragment;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.recycler.fragment.TabHostFragment;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;
import com.velbeno.gifshow.widget.ConnectionPopupLogger;

import app.device.DeviceInfo2;
import recycler.scroll.LogScrollListener;
import adapter.HeaderAdapterWrapper;
import diff.ListDiffCallback;
import diff.RecyclerUpdateCallback;
import page.PageCallback;
import page.PageList;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RecyclerFragment<MODEL> extends LazyInitSupportedFragment
        implements Releasable, PageCallback, PageHelper.Listener<MODEL> {
    public static class FinishLoadingEvent {
    }

    public interface RefreshGuard {
        boolean intercept();
    }

    public interface RefreshListener {
        void onAutoRefresh();

        void onManualRefresh();
    }

    /**
     * Triggers paging from scroll callbacks; it is attached in setupRecyclerView and detached in
     * onDestroyView.
     */
    public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        private LoadMoreScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
            // Checking SCROLL_STATE_DRAGGING means a drag that starts while the list
            // already sits at its end still pages.
            if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
                loadMoreIfNeeded(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only forward movement (right or down) can reach the end, so upward or leftward
            // scrolls skip the check.
            if (dx > 0 || dy > 0) {
                loadMoreIfNeeded(recyclerView);
            }
        }

        public void loadMoreIfNeeded(RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Skips the check while nothing is laid out or the data source has no items yet, so an
            // empty list never pages.
            if (layoutManager.getChildCount() > 0 && RecyclerFragment.this.pageList != null && RecyclerFragment.this.pageList.getItems() != null && !RecyclerFragment.this.pageList.getItems().isEmpty()) {
                int itemCount = layoutManager.getItemCount();
                View lastChildView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                if (lastChildView != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lastChildView.getLayoutParams();
                    if (layoutParams != null) {
                        // -2 can never equal itemCount - 1, because itemCount is at least 0, so
                        // nothing loads if the holder lookup throws.
                        int position = -2;
                        // the last child may not be bound to a holder yet
                        try {
                            Objects.requireNonNull(recyclerView.getChildViewHolder(lastChildView), "viewHolder is null");
                            position = layoutParams.getViewAdapterPosition();
                        } catch (NullPointerException e) {
                        }
                        // Loads only when the last laid-out child sits at the last row of the
                        // adapter set on the view. For example, with 20 rows the last child must
                        // report adapter position 19.
                        if (position == itemCount - 1) {
                            RecyclerFragment.this.pageList.loadMore();
                        }
                    }
                }
            }
        }
    }

    /**
     * Vetoes a refresh while the device is offline: it shows a toast, reports the no-network popup
     * and tells the loading helper the first load finished with no error object.
     */
    public final class NetworkErrorGuard implements RefreshGuard {
        private NetworkErrorGuard() {
        }

        @Override
        public boolean intercept() {
            if (NetworkUtils2.isNetworkConnected(DeviceInfo2.getApplication())) {
                return false;
            }

            Toaster.makeTextRes(R.string.d_1);
            ConnectionPopupLogger.reportNoNetPopup();
            if (RecyclerFragment.this.loadingHelper != null) {
                RecyclerFragment.this.loadingHelper.onFinished(true, null);
            }
            return true;
        }
    }
    /**
     * Runs when the user pulls the refresh layout; onViewCreated2 registers it only when
     * isRefreshEnabled() is true.
     */
    public final class PullRefreshListener implements RefreshLayout.OnRefreshListener {
        private PullRefreshListener() {
        }

        @Override
        public void onRefresh() {
            // Guards run in list order, and the first that intercepts stops the spinner and drops
            // the refresh.
            for (RefreshGuard intercept : RecyclerFragment.this.refreshGuards) {
                if (intercept.intercept()) {
                    if (RecyclerFragment.this.refreshLayout != null) {
                        RecyclerFragment.this.refreshLayout.setRefreshing(false);
                    }
                    return;
                }

            }
            if (RecyclerFragment.this.pageList != null) {
                RecyclerFragment.this.pageList.refresh();
                // Listeners hear onManualRefresh only after the data source refresh has been
                // requested.
                for (RefreshListener onManualRefresh : RecyclerFragment.this.refreshListeners) {
                    onManualRefresh.onManualRefresh();
                }
            }
        }
    }


    /**
     * Vetoes a refresh while this fragment sits inside a TabHostFragment that is showing another
     * tab, or while no data source exists yet.
     */
    public final class TabHostGuard implements RefreshGuard {
        private TabHostGuard() {
        }

        @Override
        public boolean intercept() {
            Fragment fragment = RecyclerFragment.this;
            return (fragment.getParentFragment() instanceof TabHostFragment
                    && ((TabHostFragment) fragment.getParentFragment()).getCurrentFragment() != fragment)
                    || RecyclerFragment.this.pageList == null;
        }
    }
    public final PullRefreshListener refreshListener = new PullRefreshListener();
    public final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener();
    public HeaderAdapterWrapper adapter;
    public CustomRecyclerView recyclerView;
    public CustomRefreshLayout refreshLayout;
    public StateListener loadingHelper;
    public RecyclerAdapter<MODEL> listAdapter;
    public PageList<?, MODEL> pageList;
    public PageHelper<MODEL> pageHelper;
    public List<RefreshGuard> refreshGuards;
    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may add or remove listeners while
     * being notified without a ConcurrentModificationException.
     */
    public final List<RefreshListener> refreshListeners = new CopyOnWriteArrayList();
    public final List<PageCallback> pageCallbacks = new CopyOnWriteArrayList();
    /**
     * The subject completes in onDestroy, and any event emitted after that is dropped.
     */
    public PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    public ViewState pageState = new ViewState();
    public View rootView;

    /**
     * Subclasses may override this to supply another loading presenter; onViewCreated2 creates it
     * after the data source.
     */
    public StateListener createLoadingHelper() {
        return new RecyclerStatePresenter(this);
    }

    public abstract RecyclerAdapter<MODEL> createListAdapter();

    public abstract PageList<?, MODEL> createDataSource();

    @Override
    public void onDestroy() {
        // The event goes out before onComplete because a completed PublishSubject ignores later
        // onNext calls.
        this.lifecycleSubject.onNext(new LifecycleEvent(5));
        this.lifecycleSubject.onComplete();
        super.onDestroy();
        if (this.listAdapter != null) {
            try {
                // Errors from releasing the adapter are swallowed so destruction still finishes.
                this.listAdapter.release();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.recyclerView != null) {
            // Cleared so the next onCreateView2 sets it again from its own saved state.
            this.pageState.restored = false;
            this.recyclerView.removeOnScrollListener(this.scrollListener);
            try {
                this.recyclerView.setAdapter(null);
            } catch (Throwable th) {
            }
            if (this.pageList != null) {
                // Unbinding stops the data source from calling back into a fragment with no view;
                // the next onViewCreated2 binds a new one.
                this.pageList.unbind(this);
            }
        }
    }

    @Override
    public void onPageUnSelect() {
        dispatchPageSelected(false);
        this.lifecycleSubject.onNext(new LifecycleEvent(2));
    }

    @Override
    public void onPause() {
        this.lifecycleSubject.onNext(new LifecycleEvent(4));
        super.onPause();
    }

    @Override
    public void onResume() {
        this.lifecycleSubject.onNext(new LifecycleEvent(1));
        super.onResume();
    }

    @Override
    public void release() {
        if (this.refreshGuards != null) {
            for (RefreshGuard intercept : this.refreshGuards) {
                if (intercept.intercept()) {
                    if (this.refreshLayout != null) {
                        this.refreshLayout.setRefreshing(false);
                    }
                    return;
                }
            }
            if (isRefreshEnabled() && this.refreshLayout != null) {
                this.refreshLayout.setRefreshing(true);
            }
            this.pageList.refresh();
            for (RefreshListener onAutoRefresh : this.refreshListeners) {
                onAutoRefresh.onAutoRefresh();
            }
        }
    }

    @Override
    public void onPageSelect() {
        System.currentTimeMillis();
        dispatchPageSelected(true);
        // Refreshes on selection only when the adapter is empty and the loading helper is missing
        // or not ready, such as a tab selected before its first load succeeded.
        if (this.listAdapter != null && this.listAdapter.getCount() == 0 && (this.loadingHelper == null || !this.loadingHelper.isReady())) {
            release();
        }
        this.lifecycleSubject.onNext(new LifecycleEvent(3));
    }

    public void setupRecyclerView() {
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.listAdapter = createListAdapter();
        // The wrapper, not listAdapter, is what the view displays.
        this.adapter = new HeaderAdapterWrapper(this.listAdapter, true);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The network guard is added first, so an offline device shows the toast even when the tab
        // host guard would also veto.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NetworkErrorGuard());
        arrayList.add(new TabHostGuard());
        this.refreshGuards = arrayList;
    }

    @Override
    public void onRefreshChanged(boolean first, boolean empty) {
        // Callbacks that arrive once the activity is gone or finishing are ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        this.loadingHelper.setMuted(first);
        for (PageCallback onRefreshChanged : this.pageCallbacks) {
            onRefreshChanged.onRefreshChanged(first, empty);
        }
        this.lifecycleSubject.onNext(new LifecycleEvent(6));
    }

    @Override
    public void onViewCreated2(View view, Bundle bundle) {
        super.onViewCreated2(view, bundle);
        // Views are looked up in rootView, which onCreateView2 inflated from getLayoutResId().
        this.recyclerView = (CustomRecyclerView) this.rootView.findViewById(R.id.recycler_view);
        this.pageHelper = new PageHelper<>(this);
        this.pageHelper.recyclerView = this.recyclerView;
        if (this.recyclerView != null) {
            this.recyclerView.addOnScrollListener(new LogScrollListener(this.pageHelper));
        }
        this.pageHelper.pageLazyLoadEnabled = false;
        // setupRecyclerView must run before listAdapter.fragment is set below, because it is what
        // creates listAdapter.
        setupRecyclerView();
        this.refreshLayout = (CustomRefreshLayout) this.rootView.findViewById(R.id.refresh_layout);
        if (this.refreshLayout != null) {
            if (isRefreshEnabled()) {
                this.refreshLayout.setNestedScrollingEnabled(true);
                this.refreshLayout.setOnRefreshListener(this.refreshListener);
            } else {
                this.refreshLayout.setEnabled(false);
            }
        }
        // Both the data source and the loading helper exist before bind, since the data callbacks
        // use loadingHelper without a null check.
        this.pageList = createDataSource();
        this.loadingHelper = createLoadingHelper();
        this.pageList.bind(this);
        this.listAdapter.fragment = this;
        // Starts the first load through the guarded refresh path.
        release();
    }

    @Override
    public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records whether state is being restored; onDestroyView clears the flag.
        this.pageState.restored = savedInstanceState != null;
        this.rootView = ActivityContentHelper.inflate(inflater, getLayoutResId(), container, false);
        return this.rootView;
    }

    @Override
    public void onDataLoaded(boolean first, boolean empty) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Uses a DiffUtil pass unless the data source holds exactly one item or the view has
        // exactly one child; in those cases the adapter takes the list and the wrapper redraws
        // everything. For example, 5 old and 7 new items with 5 children go through the diff,
        // while a single new item takes the full redraw.
        if ((this.pageList.getItems() == null || this.pageList.getItems().size() != 1) && (this.recyclerView == null || this.recyclerView.getChildCount() != 1)) {
            ListDiffCallback diffCallback = new ListDiffCallback<>(this.listAdapter.items, this.pageList.getItems());
            // detectMoves is true, so reordered items arrive as move events instead of remove and
            // insert pairs.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
            RecyclerUpdateCallback updateCallback = new RecyclerUpdateCallback(this.listAdapter, this.recyclerView);
            diffResult.dispatchUpdatesTo(updateCallback);
            // A change still pending in the update callback after dispatch is flushed here.
            if (updateCallback.pendingChange) {
                updateCallback.pendingChange = false;
                updateCallback.dispatchChange(3);
            }
        } else {
            this.listAdapter.setItems(this.pageList.getItems());
            this.adapter.notifyDataSetChanged();
        }
        // The adapter takes the new list only after the diff has been computed from its old items.
        this.listAdapter.setItems(this.pageList.getItems());
        // The loading helper gets onStart, then onPause when rows exist, then onStop for an empty
        // list, onResume when more pages remain, or reset on the last page.
        this.loadingHelper.onStart();
        if (!this.listAdapter.isEmpty()) {
            this.loadingHelper.onPause();
        }
        if (this.listAdapter.isEmpty()) {
            this.loadingHelper.onStop();
        } else if (this.pageList.hasMore()) {
            this.loadingHelper.onResume();
        } else {
            this.loadingHelper.reset();
        }
        if (isRefreshEnabled() && this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
        for (PageCallback onDataLoaded : this.pageCallbacks) {
            onDataLoaded.onDataLoaded(first, empty);
        }
        // Classify pages skip the page-loaded report on success.
        if (first && (getActivity() instanceof GifshowActivity) && !isClassifyPage()) {
            ((GifshowActivity) getActivity()).onPageLoaded(1);
        }
        // Posted on the default EventBus after every load that passes the activity check, whether
        // or not it is the first page.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FinishLoadingEvent());
    }

    @Override
    public void onLoadError(boolean first, Throwable th) {
        this.loadingHelper.onStart();

        // Only a failed first page stops the spinner; a failed later page leaves it untouched.
        if (first && isRefreshEnabled() && this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
        // Unlike on success, failure is reported to the activity for classify pages too.
        if (first && (getActivity() instanceof GifshowActivity)) {
            ((GifshowActivity) getActivity()).onPageLoaded(2);
        }
        this.loadingHelper.onFinished(first, th);
        for (PageCallback onLoadError : this.pageCallbacks) {
            onLoadError.onLoadError(first, th);
        }
        // The error is logged only when no page callback is registered to receive it.
        if (this.pageCallbacks.isEmpty()) {
            LogManagerHolder.logManager.logEvent("recycleView_Page_Error", "Error:" + th.getMessage());
        }
    }

    @Override
    public boolean isLazyInitEnabled() {
        return false;
    }

    public int getLayoutResId() {
        return R.layout.ac;
    }

    /**
     * Pull refresh is off only for ClassifyResultFragment, and onViewCreated2 then disables the
     * refresh layout.
     */
    public boolean isRefreshEnabled() {
        return !(this instanceof ClassifyResultFragment);
    }

    /**
     * A list that shows no full-page empty state overrides this.
     */
    public boolean isEmptyViewDisabled() {
        return false;
    }

    public boolean isClassifyPage() {
        return this instanceof com.torrotra.prirobex.pages.classify.result.ClassifyResultFragment;
    }
}
