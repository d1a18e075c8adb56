/*
 * Shared RxJava error consumer for the login notice request; it logs the failure under the
 * PrirobexLoginHttpManager tag, and a non-Throwable argument would throw ClassCastException.
 */
package app.login;

import io.reactivex.functions.Consumer;

import app.logging2.LogManager3;

public final class LoginNoticeErrorConsumer<T>
    implements Consumer
{
    public static final LoginNoticeErrorConsumer INSTANCE = new LoginNoticeErrorConsumer<>();

    public void accept( Object obj )
    {
        Throwable throwable = ( Throwable ) obj;

        LogManager3.INSTANCE.error( "PrirobexLoginHttpManager", "loginNotice fail: " + throwable );
    }
}
