/*
 * Turns the cancellation of a dialog into a failed response for a pending command handler. On
 * cancel, a non-null listener receives code -1 with "ad cancel" as both message strings and no
 * JSON data; with a null listener nothing happens.
 */
package zt.game.activityui;

import android.content.DialogInterface;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

public final class DialogCancelForwarder implements DialogInterface.OnCancelListener {
  public final CmdHandlerCompleteListener listener;

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    CmdHandlerCompleteListener cmdHandlerCompleteListener = this.listener;
    if (cmdHandlerCompleteListener != null) {
      cmdHandlerCompleteListener.onResponse(-1, "ad cancel", null, "ad cancel");
    }
  }

  public DialogCancelForwarder(CmdHandlerCompleteListener cmdHandlerCompleteListener) {
    this.listener = cmdHandlerCompleteListener;
  }
}
