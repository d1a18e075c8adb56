/*
 * Runs once initialization has finished: it puts the presenter's web fragment into the dialog's
 * frg_container and registers the presenter for that fragment's lifecycle. The dialog's window is
 * handed to the fragment before the transaction is committed.
 */
package app.webview.oversea;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.KwaiDialogFragment;

import com.torrotra.snaplaycoin.R;

public final class WebFragmentAttachTask implements com.velbeno.gifshow.webview.yoda.YodaInitCallback {
    public final OverseaWebPresenter presenter;

    public final KwaiDialogFragment dialog;

    public WebFragmentAttachTask(OverseaWebPresenter presenter, KwaiDialogFragment dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onInitFinished() {
        // getDialog() must be non-null here, so the dialog has to exist when this runs.
        presenter.fragment.window = dialog.getDialog().getWindow();
        final FragmentManager fragmentManager = dialog.getChildFragmentManager();
        final FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.frg_container, presenter.fragment, "oversea_draggable_web_fragment");
        // Allowing state loss lets the commit proceed even after the dialog's state has been
        // saved.
        beginTransaction.commitAllowingStateLoss();
        // False limits the callbacks to fragments directly in that manager, leaving out nested
        // child fragments.
        presenter.fragment.requireFragmentManager().registerFragmentLifecycleCallbacks(presenter, false);
    }
}
