package listener;

import android.view.View;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenAboutActivity;

/**
 * Click handler of a page's views, chosen by type: 0 is the about page's back button.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            TelleFenAboutActivity.onBackClick((TelleFenAboutActivity) target, view);
        }
    }
}
