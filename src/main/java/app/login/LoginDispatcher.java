package app.login;

import android.os.Handler;
import android.os.HandlerThread;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginDispatcher
    implements Function0
{
    public final int kind;
    public final Object target;

    public final Object invoke()
    {
        // Kind 0 needs target to be a LoginActivity; any other kind needs a HandlerThread, else
        // ClassCastException.
        switch( kind )
        {
            case 0:
                return LoginActivity.invokeGoogleLogin( ( LoginActivity ) target );
            default:
                {
                    HandlerThread thread = ( HandlerThread ) target;
                    // getLooper returns null if the thread was never started.
                    return new Handler( thread.getLooper() );
                }
        }
    }

    public LoginDispatcher( Object target, int kind )
    {
        this.kind = kind;
        this.target = target;
    }
}
