/*
 * Runnable that makes the given NewProgressFragment's progressView visible. It must run on the UI
 * thread because it touches a view.
 */
package rx;

import android.view.View;

import com.velbeno.gifshow.fragment.NewProgressFragment;

public class ShowProgressRunnable implements Runnable {
    public final NewProgressFragment fragment;

    public ShowProgressRunnable(NewProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.progressView.setVisibility(View.VISIBLE);
    }
}
