package app.signin;

/**
 * The callbacks for the sign-in client.
 */
public class SignInCallbacks extends SignInCallbacksStub {
}
