/*
 * Kotlin no-argument function that starts the Facebook login on a stored LoginActivity when
 * invoked.
 */
package app.login;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginActivityGetter implements Function0 {
    public final Object activity;

   /**
    * activity must be a LoginActivity or invoke throws ClassCastException; kind is not stored.
    */
   public LoginActivityGetter( Object activity, int kind) {
      this.activity = activity;
   }

  public final Object invoke() {
       return LoginActivity.invokeFacebookLogin((LoginActivity) activity);
    }
}
