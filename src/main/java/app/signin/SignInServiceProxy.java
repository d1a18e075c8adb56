/*
 * Wraps a binder so calls go out under the ISignInService interface descriptor.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/**
 * Binder proxy for the ISignInService interface.
 */
public final class SignInServiceProxy extends zaa {

    public SignInServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }
}
