package app.webview.oversea;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.torrotra.snaplaycoin.R;

import app.ui.bar.StatusBarController;

/**
 * The status bar manager of a page shown in a fragment: the fragment's own status spacer when its
 * view has one, else the host activity's; window is the one the page was opened with (may be null).
 */
public class OverseaStatusBarManager extends StatusBarController {
    public final Window window;

    public OverseaStatusBarManager(Window window, Fragment fragment, YodaBaseWebView webView) {
        super(fragment.requireActivity(), webView);
        this.window = window;
        View view = fragment.getView();
        View space = view != null ? view.findViewById(R.id.status_space) : null;
        if (space != null) {
            this.statusSpace = space;
        }
    }
}
