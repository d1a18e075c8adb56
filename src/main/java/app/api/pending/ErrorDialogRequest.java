package app.api.pending;

import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiActivity;

/**
 * Holds a {@link Dialog} together with its {@link GoogleApiActivity} host.
 */
public final class ErrorDialogRequest {
  /** The host. */
  public final GoogleApiActivity host;
  /** The dialog. */
  public final Dialog dialog;

  /** Creates a request for the given host and dialog. */
  public ErrorDialogRequest(GoogleApiActivity host, Dialog dialog) {
    // Both references are stored as given; neither is checked for null.
    this.host = host;
    this.dialog = dialog;
  }
}
