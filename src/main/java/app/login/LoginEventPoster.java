/*
 * Shared Runnable that posts a new LoginEvent to the default EventBus each time it runs.
 */
package app.login;

import com.velbeno.gifshow.events.LoginEvent;

public final class LoginEventPoster implements Runnable
{
    public static final LoginEventPoster INSTANCE = new LoginEventPoster();

    public final void run()
    {
        org.greenrobot.eventbus.EventBus.getDefault().post( new LoginEvent() );
    }
}
