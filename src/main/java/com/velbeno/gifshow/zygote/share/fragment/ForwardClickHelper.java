package com.velbeno.gifshow.zygote.share.fragment;

public final class ForwardClickHelper {
  /**
   * Intentionally empty. Cancelling from a grid page does nothing beyond this call.
   */
  public static void notifyCancel(SystemMoreGridFragment.OnForwardItemClickListener listener) {
    // no default handling on cancel
  }
}
