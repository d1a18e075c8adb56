/*
 * Defers one offset update: the constructor captures a container, a view and an offset, and run
 * later passes all three to the container's updateOffset.
 */
package app.draggable;

import android.view.View;

import com.velbeno.gifshow.webview.yoda.fragment.dialog.DragContainerView;

public final class DragUpdateTask implements Runnable
{
    public final DragContainerView container;
    public final View view;
    public final int offset;

    public DragUpdateTask(DragContainerView container, View view, int offset) {
        this.container = container;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void run() {
        container.updateOffset(view, offset);
    }
}
