/*
 * Drives a RecyclerFragment's placeholder display through BaseStatePresenter callbacks. A footer
 * view is inflated in the constructor and added to the adapter hidden. Each callback sets a
 * PlaceholderHelper state on the RecyclerView and may show a layout through
 * PlaceholderViewBuilder. onStart marks loading and hides the footer, and onPause hides the
 * placeholder. setMuted and onFinished choose between the footer, a full-size layout and an error
 * view. The constructor reads recyclerFragment.recyclerView and adapter, so both must be set
 * before it runs.
 */
package app.recycler.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.recycler.RecyclerFragment;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import errorui.ErrorPresenter;

import com.velbeno.utility.AppContextHolder;

import rx.ClickHandler;

import placeholder.PlaceholderHelper;
import placeholder.PlaceholderState;
import placeholder.PlaceholderViewBuilder;

import presenter.BaseStatePresenter;

import app.util7.ResourceUtils;

/**
 * Shows the loading, empty and error states of a {@link RecyclerFragment}.
 */
public class RecyclerStatePresenter extends BaseStatePresenter {

  public RecyclerFragment<?> recyclerFragment;
  public View placeholderView;
  public final RecyclerView recyclerView;

  @Override
  public void reset() {

  }

  public void showDefaultState() {
    PlaceholderHelper.setState(recyclerView, PlaceholderState.DEFAULT);
  }

  @Override
  public void onStart() {
    PlaceholderHelper.setState(recyclerView, PlaceholderState.LOADING);
    if (placeholderView != null) {
      recyclerFragment.adapter.setFooterVisible(placeholderView, false);
    }
  }

  @Override
  public void onStop() {
    // onStart's loading state and footer hide run first, then the state is reset to DEFAULT before
    // the R.layout.iy placeholder is shown on the RecyclerView.
    onStart();
    showDefaultState();
    RecyclerView recyclerView = this.recyclerView;
    Context context = recyclerView.getContext();
    int layoutId = R.layout.iy;
    new PlaceholderViewBuilder(context, layoutId, true)
        .show(recyclerView, layoutId);
  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {
    PlaceholderHelper.setState(recyclerView, PlaceholderState.HIDDEN);
  }

  /**
   * The footer is added once here and starts GONE, and later calls only toggle it through
   * setFooterVisible.
   */
  public RecyclerStatePresenter(RecyclerFragment<?> recyclerFragment) {
    this.recyclerFragment = recyclerFragment;
    recyclerView = recyclerFragment.recyclerView;
    placeholderView = createPlaceholderView(recyclerView);
    placeholderView.setVisibility(View.GONE);
    recyclerFragment.adapter.addFooterView(placeholderView);
  }

  @Override
  public void setMuted(boolean mute) {
    // Any placeholder is cleared first. When mute is true and refresh is disabled, R.layout.j8 is
    // shown. When mute is true and refresh is enabled, nothing more happens. When mute is false,
    // the footer is revealed.
    onPause();
    showDefaultState();
    if (mute) {
      if (!recyclerFragment.isRefreshEnabled()) {
        RecyclerView recyclerView = this.recyclerView;
        Context context = recyclerView.getContext();
        int layoutId                  = R.layout.j8;
        new PlaceholderViewBuilder(context, layoutId, true)
            .show(recyclerView, layoutId);
      }
    } else if (placeholderView != null) {
      recyclerFragment.adapter.setFooterVisible(placeholderView, true);
    }
  }

  public View createPlaceholderView(ViewGroup group) {
    return com.velbeno.utility.AppUtils2.inflate(
        recyclerView, R.layout.fa);
  }

  @Override
  public void onFinished(boolean emptyList, Throwable e) {
    // A KwaiException with error code 13 returns before anything changes, so the current
    // placeholder and footer stay as they were.
    if (e instanceof KwaiException && ((KwaiException) e).mErrorCode == 13) {
      return;
    }

    onPause();
    // Only a KwaiException supplies a message, and for any other Throwable, null included,
    // errorMsg stays null.
    String errorMsg = null;
    if (e instanceof KwaiException) {
      errorMsg = ((KwaiException) e).mErrorMessage;
    }
    // The full error view is used only when the caller reports an empty list and listAdapter is
    // still empty. A failure with items already listed goes to ErrorPresenter.showError with the
    // app context instead.
    if (emptyList && recyclerFragment.listAdapter.isEmpty()) {
      RecyclerView recyclerView = this.recyclerView;
      Context context = recyclerView.getContext();
      int layoutId = R.layout.j9;
      View errorView = new PlaceholderViewBuilder(context, layoutId, true).show
          (recyclerView, layoutId);
      // Clicks on the retry button go to a ClickHandler built with this presenter and 1.
      errorView.findViewById(R.id.retry_btn).setOnClickListener(new ClickHandler
          (this, 1));
      View parent    = (View) errorView.getParent();
      int  statusBar = com.velbeno.utility.AppUtils2.getStatusBarHeight(
          AppContextHolder.appContext);
      // The padding goes on the error view's parent and places its content below the status bar
      // height plus 50dp.
      parent.setPadding(0, statusBar + ResourceUtils.dpToPx(50.0F), 0, 0);
      // The server message replaces the description text only when it is non-empty, and otherwise
      // the layout's own text stays.
      if (!TextUtils.isEmpty(errorMsg)) {
        ((TextView) errorView.findViewById(R.id.description)).setText(
            errorMsg);
      }
      Singleton.get(ErrorPresenter.class).showErrorInView(e, errorView);
    } else {
      Singleton.get(ErrorPresenter.class).showError(AppContextHolder.appContext, e);
    }
  }
}
