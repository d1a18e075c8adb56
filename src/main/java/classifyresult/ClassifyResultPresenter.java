package classifyresult;

import android.view.View;
import android.widget.TextView;

import com.torrotra.prirobex.pages.classify.result.ClassifyResultFragment;
import com.torrotra.snaplaycoin.R;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import errorui.ErrorPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import panel.ResourceInjectComparator;

import state.StateManager;
import state.ViewState;

/**
 * The states of a category's game list, shown over the result fragment's list: loading while the
 * first page of an empty list loads, the empty state, and a full-page error with retry. The
 * error page's show and its retry click are logged through the two callbacks.
 */
public final class ClassifyResultPresenter extends ResourceInjectComparator {
    private final ClassifyResultFragment mFragment;
    private final Function1<Object, Unit> mShowLogger;
    private final Function1<Object, Unit> mClickLogger;

    public ClassifyResultPresenter(ClassifyResultFragment fragment, Function1<Object, Unit> showLogger,
            Function1<Object, Unit> clickLogger) {
        mFragment = fragment;
        mShowLogger = showLogger;
        mClickLogger = clickLogger;
    }

    /** The container the list sits in, so the states cover the list, not its refresh layout. */
    private View root() {
        View list = mFragment.rootView;
        return list != null && list.getParent() instanceof View ? (View) list.getParent() : list;
    }

    @Override
    public void resetLayout() {
        StateManager.hide(root(), ViewState.EMPTY);
        StateManager.hide(root(), new ViewState(R.layout.j9));
    }

    @Override
    public void showLoadingState() {
        StateManager.hide(root(), ViewState.LOADING);
    }

    @Override
    public void showNoGamesState() {
        resetLayout();
        StateManager.hide(root(), ViewState.LOADING);
        StateManager.show(root(), ViewState.EMPTY);
    }

    @Override
    public void hidePromo() {
    }

    @Override
    public void showPromo() {
    }

    @Override
    public void updateLoading(boolean isLoading) {
        StateManager.hide(root(), ViewState.LOADING);
        if (isLoading && mFragment.pageList != null && mFragment.pageList.getItems().isEmpty()) {
            resetLayout();
            StateManager.show(root(), ViewState.LOADING);
        }
    }

    /**
     * Error code 13 shows nothing. An empty list gets the full-page error with retry; otherwise
     * the rows stay and the error goes to the error presenter.
     */
    @Override
    public void showError(boolean isEmpty, Throwable error) {
        if (error instanceof KwaiException && ((KwaiException) error).mErrorCode == 13) {
            return;
        }
        showLoadingState();
        if (!isEmpty || mFragment.pageList == null || !mFragment.pageList.getItems().isEmpty()) {
            Singleton.get(ErrorPresenter.class).showError(AppContextHolder.appContext, error);
            return;
        }
        View errorView = StateManager.show(root(), new ViewState(R.layout.j9));
        if (errorView == null) {
            return;
        }
        View retry = errorView.findViewById(R.id.retry_btn);
        if (retry != null) {
            retry.setOnClickListener(view -> {
                resetLayout();
                mFragment.release();
                mClickLogger.invoke("retry");
            });
        }
        String message = error instanceof KwaiException ? ((KwaiException) error).mErrorMessage : null;
        TextView description = errorView.findViewById(R.id.description);
        if (description != null && !TextUtils.isEmpty(message)) {
            description.setText(message);
        }
        mShowLogger.invoke("retry");
    }
}
