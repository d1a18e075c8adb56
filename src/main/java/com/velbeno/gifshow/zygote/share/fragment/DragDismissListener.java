/*
 * Drag listener that closes the share-platform sheet once a drag passes the layout's slop: it
 * dismisses the fragment first, then reports the cancellation through onCancel with the fragment's
 * dialog.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import com.velbeno.gifshow.widget.NestedParentRelativeLayout;

public final class DragDismissListener implements NestedParentRelativeLayout.OnDragEventListener {

  public final SharePlatformsFragment fragment;

  @Override
  public final void onDragOutDragSlop() {
    SharePlatformsFragment this_ = this.fragment;
    int i = SharePlatformsFragment.DEFAULT_INDEX;
    this_.dismiss();
    this_.onCancel(this_.getDialog());
  }

  public DragDismissListener(SharePlatformsFragment sharePlatformsFragment) {
    this.fragment = sharePlatformsFragment;
  }
}
