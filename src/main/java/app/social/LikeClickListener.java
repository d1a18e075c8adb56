package app.social;

import android.view.View;

import com.facebook.share.widget.LikeView;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import app.fensatix.FensaTix;

public class LikeClickListener implements View.OnClickListener {
    public final LikeView likeView;

    public LikeClickListener(LikeView likeView) {
        this.likeView = likeView;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Logged before the shield check, so the click is recorded even when the action is
        // skipped.
        AutoLogHelper.logViewOnClick(view);
        // After FensaTix has reported this listener, clicks do nothing; anything thrown goes to
        // FensaTix instead of propagating.
        if (!FensaTix.isReported(this)) {
            try {
                likeView.c();
            } catch (Throwable th) {
                FensaTix.handleCrash(th, this);
            }
        }
    }
}
