package app.login;

import com.torrotra.prirobex.pages.profile.login.LoginBackListener;

import io.reactivex.functions.Consumer;

/**
 * обрабатываем ошибку с сервака при логине
 * */
public final class LoginErrorConsumer<T>
    implements Consumer
{
    public final LoginBackListener listener;

    public LoginErrorConsumer( LoginBackListener listener )
    {
        this.listener = listener;
    }

    public void accept( Object obj )
    {
        // ответ с сервака с ошибкой

        Throwable throwable = ( Throwable ) obj;

        // toString gives the class name plus message, not the stack trace.
        listener.onLoginBack( false, throwable.toString() );
    }
}
