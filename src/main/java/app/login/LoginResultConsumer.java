/*
 * Handles the login reply. On result 1 it stores the user id, tokens, name and avatar into
 * AuthManager and the current account, saves AuthManager, queues LoginNoticeTask on the main
 * handler and reports success to the listener. Any other result reports failure with the code as
 * text. A null reply does nothing, so the listener is never called for it.
 */
package app.login;

import com.torrotra.prirobex.pages.profile.login.LoginBackListener;
import com.velbeno.gifshow.user.auth.QCurrentUser;
import com.velbeno.utility.TextUtils;

import app.account.AccountSession;

import app.auth.AuthManager;

import com.velbeno.utility.Handlers;

import io.reactivex.functions.Consumer;

public final class LoginResultConsumer<T>
    implements Consumer
{
    public final LoginBackListener listener;

    public LoginResultConsumer( LoginBackListener listener )
    {
        this.listener = listener;
    }

    /**
     * обрабатываем ответ с сервака при логине
     * */
    public void accept( Object obj )
    {
        // Throws ClassCastException if the stream emits anything but a LoginResponse.
        LoginResponse response = ( LoginResponse ) obj;

        if( response != null )
        {
            LoginBackListener listener = this.listener;

            if( response.getResult() == 1 )
            {
                String userId = response.getUserId();

                if( userId != null && !TextUtils.isEmpty(userId) )
                {
                    // Skipped for null or empty ids, so an empty id never overwrites authInfo.
                    AuthManager.authInfo.setUserId( userId );
                }

                String service_token = response.getServiceToken();

                if( service_token != null && !TextUtils.isEmpty(service_token) )
                {
                    QCurrentUser currentUser = AccountSession.currentUser;

                    // Stored under the coingame.api_st name, whichever of the two JSON keys
                    // supplied it.
                    currentUser.saveToken("coingame.api_st", service_token);
                }

                String passToken = response.getPassToken();

                if( passToken != null && !TextUtils.isEmpty(passToken) )
                {
                    QCurrentUser currentUser = AccountSession.currentUser;

                    currentUser.saveToken("gifshow_pass_token", passToken);
                }

                String security = response.getSecurity();

                if ( security != null && !TextUtils.isEmpty(security) )
                {
                    QCurrentUser currentUser = AccountSession.currentUser;

                    currentUser.saveToken("gifshow_security_token", security);
                }

                LoginResponse.UserInfo2 userInfo2 = response.getUserInfo();

                if ( userInfo2 != null )
                {
                    QCurrentUser currentUser = AccountSession.currentUser;

                    // сохраняем имё
                    String userName = userInfo2.getName();

                    // The name goes only to AuthManager.authInfo, while the icon below also goes
                    // to currentUser.icon; only null is checked here, so an empty string is still
                    // stored.
                    if ( userName != null )
                    {
                        // сохраняем и в authManager
                        AuthManager.authInfo.setName( userName );
                    }

                    // сохраняем ссылку на авку
                    String icon = userInfo2.getIcon();

                    if ( icon != null )
                    {
                        currentUser.icon = icon;

                        // сохраняем и в authManager
                        AuthManager.authInfo.setIcon( icon );
                    }
                }

                // Saving runs while holding the lock on the object AccountSession.currentUser
                // refers to, the account whose tokens and icon were just changed.
                synchronized (AccountSession.currentUser)
                {
                    // сохраняем данные
                    AuthManager authManager = AuthManager.INSTANCE;

                    authManager.save();
                }

                LoginNoticeTask task = LoginNoticeTask.INSTANCE;

                // Posted with zero delay instead of run inline, so the notice request and its
                // LoginEvent start in a later message on the main handler's thread.
                Handlers.MAIN_HANDLER.postDelayed( task, 0L );

                listener.onLoginBack( true, null );
            }
            else
            {
                // For example result 0 reports false with the text "result =0".
                String str = "result =" + response.getResult();

                listener.onLoginBack( false, str );
            }
        }
    }
}
