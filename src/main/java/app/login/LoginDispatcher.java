package app.login;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginDispatcher
    implements Function0
{
    public final int kind;
    public final Object target;

    public final Object invoke()
    {
        // Kind 0 needs target to be a LoginActivity, else ClassCastException (the HandlerThread
        // kind is split out to channel.ThreadHandlerSupplier).
        switch( kind )
        {
            case 0:
            default:
                return LoginActivity.invokeGoogleLogin( ( LoginActivity ) target );
        }
    }

    public LoginDispatcher( Object target, int kind )
    {
        this.kind = kind;
        this.target = target;
    }
}
