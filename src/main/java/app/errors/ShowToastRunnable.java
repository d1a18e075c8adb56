/*
 * Runnable posted by the disk-full path that shows the fixed error toast, honouring the stored
 * canToast flag.
 */
package app.errors;

import com.torrotra.snaplaycoin.R;

public final class ShowToastRunnable implements Runnable {
  public final boolean show;

  public ShowToastRunnable(boolean show) {
    this.show = show;
  }

  @Override
  public final void run() {
    Logger.showToastResId(this.show, true, R.string.da7);
  }
}
