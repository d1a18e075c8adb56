/*
 * A shared, stateless click listener; every click starts the logout and login flow in Logger.
 */
package app.errors;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
  public static final LoginClickListener instance = new LoginClickListener();

  @Override
  public final void onClick(View view) {
    Logger.startLoginActivity();
  }
}
