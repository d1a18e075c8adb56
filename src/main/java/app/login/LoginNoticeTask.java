/*
 * Shared Runnable that fires the wallet loginNotice request and posts a LoginEvent.
 */
package app.login;

import com.velbeno.gifshow.events.LoginEvent;

import app.wallet2.WalletApi;

import schedulers.AppSchedulers;

public final class LoginNoticeTask implements Runnable
{
    public static final LoginNoticeTask INSTANCE = new LoginNoticeTask();

    public void run()
    {
        // Resubscribes up to 3 times on error, runs on the io scheduler and delivers on the main
        // scheduler.
        WalletApi.service.loginNotice()
            .retry( 3L )
            .subscribeOn( AppSchedulers.io )
            .observeOn( AppSchedulers.main )
            .subscribe( LoginNoticeConsumer.INSTANCE, LoginNoticeErrorConsumer.INSTANCE );

        // Posted right after subscribing, without waiting for the reply.
        org.greenrobot.eventbus.EventBus.getDefault().post( new LoginEvent() );
    }
}
