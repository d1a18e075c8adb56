package c50;

import com.velbeno.gifshow.webview.yoda.fragment.dialog.OverseaDraggableWebFragment;

/**
 * Links a web page to the draggable half page that shows it.
 */
public class DraggablePageListener {
    public final OverseaDraggableWebFragment container;

    public DraggablePageListener(OverseaDraggableWebFragment container) {
        this.container = container;
    }
}
