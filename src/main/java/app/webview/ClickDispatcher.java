package app.webview;

import android.view.View;

import com.velbeno.gifshow.webview.yoda.fragment.dialog.OverseaDraggableWebFragment;

/**
 * One click listener for the web pages' buttons; the kind says which button it is (2: the close
 * button of a draggable page).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            OverseaDraggableWebFragment.onCloseClicked((OverseaDraggableWebFragment) target, view);
        }
    }
}
