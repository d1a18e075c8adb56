/*
 * Handles the login notice reply as a JSON string and, during a cooling-off period, schedules a
 * LoginEvent.
 */
package app.login;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import app.logging2.LogManager3;

import com.velbeno.utility.Handlers;

public final class LoginNoticeConsumer<T>
    implements Consumer
{
    public static final LoginNoticeConsumer INSTANCE = new LoginNoticeConsumer<>();

    public void accept( Object obj )
    {
        String content = ( String ) obj;

        // A null reply is skipped without any log.
        if( content != null )
        {
            LogManager3.INSTANCE.debug( "PrirobexLoginHttpManager", "loginNotice success" );
            try
            {
                JSONObject loginInfoJson = new JSONObject( content );

                // getInt throws if the key is missing or not convertible to an int, which lands in
                // the catch below and is only logged.
                int isCoolingOffPeriod = loginInfoJson.getInt( "isCoolingOffPeriod" );

                // For example {"isCoolingOffPeriod":1} posts LoginEventPoster on the main handler
                // after 2000 ms, while 0 does nothing more.
                if( isCoolingOffPeriod == 1 )
                {
                    Handlers.MAIN_HANDLER.postDelayed( LoginEventPoster.INSTANCE, 2000L );
                }
            }
            catch ( Exception e )
            {
                LogManager3.INSTANCE.error( "PrirobexLoginHttpManager", "loginNotice error: " + e );
            }
        }
    }
}
