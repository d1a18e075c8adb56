package app.signin;

import com.google.android.gms.internal.base.zab;

/**
 * Binder stub base for the ISignInCallbacks interface.
 */
public abstract class SignInCallbacksStub extends zab {
	public SignInCallbacksStub() {
        // This descriptor must match the interface token the remote side writes.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
