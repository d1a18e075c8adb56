package app.signin;

import app.binder.BaseStub;

/**
 * Binder stub base for the ISignInCallbacks interface.
 */
public abstract class SignInCallbacksStub extends BaseStub {
	public SignInCallbacksStub() {
        // This descriptor must match the interface token the remote side writes.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
