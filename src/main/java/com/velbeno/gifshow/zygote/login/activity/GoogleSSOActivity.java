/*
 * Runs a Google sign-in with no transition animation and hands the outcome back to the caller as
 * an activity result. On success, the result intent carries the id token, the account id and
 * whether the account has an email. Otherwise it is RESULT_CANCELED with an error intent. onCreate
 * reads the sign-out flag and calls signIn, which stores the client in mClient and tries a silent
 * sign-in first. If that yields no token, handleSignInResult launches the interactive prompt with
 * request code 0. Its result comes back through onActivityResult into handleSignInResult in
 * non-silent mode, and every terminal path calls finish.
 */
package com.velbeno.gifshow.zygote.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.TextUtils;

import app.devinfo2.ActivityResultFactory;

import callback.ActivityResultCallback;

public class GoogleSSOActivity extends BaseActivity {

    /**
     * launch 之前，是否需要清理掉原始的登录缓存
     */
    public static final String KEY_NEED_SIGN_OUT = "KEY_NEED_SIGN_OUT";

    /**
     * Google 账户登录的 Toolkit
     */
    private GoogleSignInClient mClient;

    /**
     * Callback，以取消结果结束登录流程
     */
    private void onCanceled() {
        // Reached when the user leaves the interactive prompt, when that prompt yields an empty
        // token, or when no client exists; the caller gets a RuntimeException whose message is
        // "cancel".
        setResult(Activity.RESULT_CANCELED, ActivityResultFactory.createErrorIntent(new RuntimeException("cancel")));
        finish();
    }

    private void onSignInTaskComplete(Task<GoogleSignInAccount> task) {
        // Completion listener for a silent sign-in that was not yet successful; it passes
        // isSilentSignIn true, so a failure or empty token leads to the interactive prompt rather
        // than ending the flow.
        handleSignInResult(task, true);
    }

    /**
     * Callback，拿到所需要的登录凭证之后的回调方法
     *
     * @param idToken google 账号的 id token
     * @param hasEmail 对应的 google 账号是否有邮箱
     */
    private void onSucceed(String idToken, boolean hasEmail, String openId) {
        Intent intent = new Intent();
        // The caller reads these three extras by key, so renaming a key breaks it; "auth_token"
        // holds the Google id token.
        intent.putExtra("auth_token", idToken);
        intent.putExtra("open_id", openId);
        intent.putExtra("has_email", hasEmail);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onFailed(Throwable e) {
        int resultCode = Activity.RESULT_CANCELED;
        Intent resultData;
        // An ApiException is rewrapped as a plain RuntimeException carrying only its message; any
        // other throwable is passed unchanged.
        if (e instanceof ApiException) {
            ApiException ae = (ApiException) e;
            resultData = ActivityResultFactory.createErrorIntent(new RuntimeException(ae.getMessage()));
        } else {
            resultData = ActivityResultFactory.createErrorIntent(e);
        }
        setResult(resultCode, resultData);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState);
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        // A null intent or a missing extra means no sign-out before the silent attempt.
        boolean signOutBeforeLaunch = getIntent() != null && getIntent().getBooleanExtra(KEY_NEED_SIGN_OUT, false);

        signIn(signOutBeforeLaunch);
    }

    @Override
    public String getUrl() {
        return "ks://lite_login";
    }

    private void signIn(boolean needSignOutBeforeLaunch) {
        // 构建options: the id token for the fixed server client id, and the email
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        // Kept in a field because handleSignInResult reads it later to build the interactive
        // sign-in intent.
        mClient = GoogleSignIn.getClient(this, options);

        // This has to come before the silent sign-in below for the clear to take effect on it.
        if (needSignOutBeforeLaunch) {
            // clear auth credential cache
            mClient.signOut();
        }

        // 静默登录：优先使用已保存且未过期的登录结果
        Task<GoogleSignInAccount> silentTask = mClient.silentSignIn();
        // A task that has already succeeded is handled at once; otherwise the listener runs when
        // it finishes, whether it succeeds or fails.
        if (silentTask.isSuccessful()) {
            handleSignInResult(silentTask, true);
        } else {
            silentTask.addOnCompleteListener(this::onSignInTaskComplete);
        }
    }

    /**
     * 处理登录结果
     */
    private void handleSignInResult(Task<GoogleSignInAccount> account,
                                    boolean isSilentSignIn) {
        try {
            // getResult throws the ApiException when the task failed. In silent mode the exception
            // is only printed and control falls through to the prompt; in non-silent mode it ends
            // the flow via onFailed.
            GoogleSignInAccount googleAccount = account.getResult(ApiException.class);
            String authToken = googleAccount.getIdToken();
            if (!TextUtils.isEmpty(authToken)) {
                onSucceed(authToken, !TextUtils.isEmpty(googleAccount.getEmail()), googleAccount.getId());
                return;
            }
        } catch (ApiException e) {
            e.printStackTrace();
            if (!isSilentSignIn) {
                onFailed(e);
                return;
            }
        }
        // 静默登录失败或未拿到 id token 时，拉起登录页
        if (isSilentSignIn) {
            // With no client there is nothing to launch, so the flow ends as cancelled.
            GoogleSignInClient client = mClient;
            if (client != null) {
                Intent signInIntent = client.getSignInIntent();
                // Request code 0 must match the case in onActivityResult, or the result is ignored
                // and this activity stays open.
                startActivityForResult(signInIntent, 0);
            } else {
                onCanceled();
            }
        } else {
            onCanceled();
        }
    }

    /**
     * 登录 intent 流程的回调事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing data or a missing account fails the task with the status that came
                    // back.
                    Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
                    // isSilentSignIn is false here, so a failure or empty token finishes the
                    // activity instead of reopening the prompt.
                    handleSignInResult(signInTask, false);
                } else {
                    onCanceled();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
        super.onResume();
    }

    /**
     * 调用 activity 进行 google 登录授权
     *
     * @param activity 登陆的 context
     * @param needLogout true 表示需要登出已登录账户
     * @param callback 登录的结果回调
     */
    public static void startAuthForCallback(Context activity, int requestId, boolean needLogout, ActivityResultCallback callback) {
        // Only a GifshowActivity context gets the result routed to the callback under requestId.
        // Any other context just starts this activity, and the callback and requestId go unused.
        Intent intent = new Intent(activity, GoogleSSOActivity.class);
        intent.putExtra(KEY_NEED_SIGN_OUT, needLogout);

        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).startActivityForCallback(intent, requestId, callback);
        } else {
            activity.startActivity(intent);
        }
    }
}
