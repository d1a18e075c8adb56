package com.velbeno.gifshow.zygote.login.activity;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import signin.SignInClient;
import signin.SignInResult;
import signin.SignInResultMapper;

import signinapi.SignInApiHelper;
import signinapi.SignInCredentialStore;
import signinapi.SilentSignInOperation;

import pendingresult.ImmediatePendingResult;

import app.api.pending.PendingSignInResult;

import apiutil.ApiExceptionConverter;
import app.connection.ApiExceptionFactory;
import app.connection.EqualityUtils;
import app.connection.Preconditions2;
import apiutil.ResultConverters;
import app.connection.StatusResultListener;

import logging.SignInLogger;

import app.devinfo2.ActivityResultFactory;

import activitycallback.ActivityResultCallback;

/**
 * Runs Google sign-in and reports back through setResult. Success is RESULT_OK with the
 * auth_token, open_id and has_email extras. Every other outcome is RESULT_CANCELED with an error
 * intent. Each path either finishes the activity or opens the interactive sign-in page.
 */
public class GoogleSSOActivity extends BaseActivity {

    /**
     * launch 之前，是否需要清理掉原始的登录缓存
     */
    public static final String KEY_NEED_SIGN_OUT = "KEY_NEED_SIGN_OUT";

    /**
     * Google 账户登录的 Toolkit
     */
    private SignInClient mClient;

    /**
     * Callback，以取消结果结束登录流程
     */
    private void onCanceled() {
        // Cancellation still carries an error intent, so callers that read the error always find a
        // cause.
        setResult(Activity.RESULT_CANCELED, ActivityResultFactory.createErrorIntent(new RuntimeException("cancel")));
        finish();
    }

    /**
     * This passes the silent flag, so a failed silent task opens the interactive page instead of
     * ending the activity.
     */
    private void onSignInTaskComplete(Task<GoogleSignInAccount> task) {
        handleSignInResult(task, true);
    }

    /**
     * Callback，拿到所需要的登录凭证之后的回调方法
     *
     * @param idToken google 账号的 id token
     * @param hasEmail 对应的 google 账号是否有邮箱
     */
    private void onSucceed(String idToken, boolean hasEmail, String openId) {
        // Callers read these extra keys by name, so renaming any of them breaks the caller.
        Intent intent = new Intent();
        intent.putExtra("auth_token", idToken);
        intent.putExtra("open_id", openId);
        intent.putExtra("has_email", hasEmail);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Failures also return RESULT_CANCELED. An ApiException is rewrapped so that only its message
     * is kept.
     */
    private void onFailed(Throwable e) {
        int resultCode = Activity.RESULT_CANCELED;
        Intent resultData;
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
        // Passing 0, 0 turns off the transition animation for this screen.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        // If the intent or the extra is missing, no sign-out happens.
        boolean signOutBeforeLaunch = getIntent() != null && getIntent().getBooleanExtra(KEY_NEED_SIGN_OUT, false);

        signIn(signOutBeforeLaunch);
    }

    @Override
    public String getUrl() {
        return "ks://lite_login";
    }

    private void signIn(boolean needSignOutBeforeLaunch) {
        // 构建options
        GoogleSignInOptions baseOptions = GoogleSignInOptions.m;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(baseOptions, "null reference");
        Set<Scope> scopes = new HashSet<>(baseOptions.c);
        boolean serverAuthCodeRequested = baseOptions.f;
        boolean forceCodeForRefreshToken = baseOptions.g;
        String serverClientId = baseOptions.h;
        Account account = baseOptions.d;
        String hostedDomain = baseOptions.i;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.v0(baseOptions.j);
        String logSessionId = baseOptions.k;
        // The server client id is fixed. Options that already carry a different non-null id are
        // rejected here.
        Preconditions2.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        Preconditions2.checkArgument(serverClientId == null
                        || serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope redundantScope = GoogleSignInOptions.q;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // Line 145 has already added a scope, so the set is never empty here and this branch
        // always runs.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken,
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
        mClient = new SignInClient(this, options);

        // This has to come before the saved-result lookup below for the clear to take effect on
        // it.
        if (needSignOutBeforeLaunch) {
            // clear auth credential cache
            mClient.clearState();
        }

        // 静默登录：优先使用已保存且未过期的登录结果
        GoogleApiClient apiClient = mClient.apiClient;
        Context context = mClient.context;
        GoogleSignInOptions clientOptions = mClient.options;
        // In mode 3 no silent attempt is made, and a result with no account is produced at once.
        boolean isFallbackMode = mClient.getImplementationMode() == 3;
        SignInLogger logger = SignInApiHelper.logger;
        logger.log("silentSignIn()");
        logger.log("getEligibleSavedSignInResult()");
        Objects.requireNonNull(clientOptions, "null reference");
        SignInCredentialStore optionsStore = SignInCredentialStore.getInstance(context);
        GoogleSignInOptions savedOptions;
        // The store is read while holding its own lock, and the same is done for the account
        // below.
        synchronized (optionsStore) {
            savedOptions = optionsStore.savedOptions;
        }
        SignInResult savedResult;
        if (savedOptions != null) {
            Account savedAccount = savedOptions.d;
            Account requestedAccount = clientOptions.d;
            // A saved result is reused only under these conditions. The account must match, and
            // two nulls count as a match. The flag checks must pass as coded. The saved t0() set
            // must contain every entry the request asks for.
            if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount))
                    && !clientOptions.f
                    && ((!clientOptions.e || savedOptions.e && EqualityUtils.equal(clientOptions.h, savedOptions.h))
                    && new HashSet<>(savedOptions.t0()).containsAll(new HashSet<>(clientOptions.t0())))) {
                SignInCredentialStore accountStore = SignInCredentialStore.getInstance(context);
                GoogleSignInAccount savedSignInAccount;
                synchronized (accountStore) {
                    savedSignInAccount = accountStore.savedAccount;
                }
                // Expiry is compared in seconds and has to be more than 300 s away. For example,
                // with i = 10000, a time of 9699 is accepted and 9700 is rejected.
                if (savedSignInAccount != null
                        && System.currentTimeMillis() / 1000L < savedSignInAccount.i - 300L) {
                    savedResult = new SignInResult(savedSignInAccount, Status.g);
                } else {
                    savedResult = null;
                }
            } else {
                savedResult = null;
            }
        } else {
            savedResult = null;
        }
        PendingSignInResult pendingResult;
        // Both the saved and fallback routes complete immediately, while the last route waits on
        // an asynchronous silent operation.
        if (savedResult != null) {
            logger.log("Eligible saved sign in result found");
            BasePendingResult result = new ImmediatePendingResult<>(apiClient);
            result.f(savedResult);
            pendingResult = new PendingSignInResult<>(result);
        } else if (isFallbackMode) {
            SignInResult signInRequiredResult = new SignInResult(null, new Status(4, null));
            BasePendingResult result = new ImmediatePendingResult<>(apiClient);
            result.f(signInRequiredResult);
            pendingResult = new PendingSignInResult<>(result);
        } else {
            logger.log("trySilentSignIn()");
            com.google.android.gms.common.api.internal.a_2 silentOperation =
                    apiClient.a(new SilentSignInOperation(apiClient, context, clientOptions));
            pendingResult = new PendingSignInResult<>(silentOperation);
        }
        SignInResultMapper resultMapper = SignInClient.resultMapper;
        ApiExceptionConverter exceptionConverter = ResultConverters.apiExceptionConverter;
        TaskCompletionSource source = new TaskCompletionSource<>();
        // This listener copies the pending result into the task source, using the mapper and
        // converter for success and failure.
        pendingResult.addStatusListener(new StatusResultListener(pendingResult, source, resultMapper, exceptionConverter));

        Task<GoogleSignInAccount> silentTask = source.getTask();
        // A task that has already succeeded is handled right away. Anything else is handled
        // through the completion listener, which also fires for a task that is already finished.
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
            GoogleSignInAccount googleAccount = account.getResult(ApiException.class);
            String authToken = googleAccount.getIdToken();
            if (!TextUtils.isEmpty(authToken)) {
                // has_email is true only when the account's email is non-empty.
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
            SignInClient client = mClient;
            if (client != null) {
                Context context = client.context;
                int mode = client.getImplementationMode();
                // modeIndex 2 (mode 3) uses the APPAUTH action and modeIndex 3 (mode 4) uses the
                // plain intent. Every other mode gets the NO_IMPL action, except mode 0, which
                // throws a NullPointerException.
                int modeIndex = mode - 1;
                if (mode == 0) {
                    throw null;
                }
                Intent signInIntent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions options = client.options;
                        SignInApiHelper.logger.log("getNoImplementationSignInIntent()");
                        signInIntent = SignInApiHelper.createSignInIntent(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        signInIntent = SignInApiHelper.createSignInIntent(context, client.options);
                    }
                } else {
                    GoogleSignInOptions options = client.options;
                    SignInApiHelper.logger.log("getFallbackSignInIntent()");
                    signInIntent = SignInApiHelper.createSignInIntent(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // Request code 0 has to match the case handled in onActivityResult.
                startActivityForResult(signInIntent, 0);
            } else {
                // Without a client, the interactive page cannot be built, so the flow is
                // cancelled.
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

        // Only request code 0 is handled, and every other code is ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    SignInLogger logger = SignInApiHelper.logger;
                    SignInResult signInResult;
                    // Missing data or a missing account still gives a result, built from Status.i
                    // or from the status that came back.
                    if (data == null) {
                        signInResult = new SignInResult(null, Status.i);
                    } else {
                        Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                        GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                        if (signInAccount == null) {
                            signInResult = new SignInResult(null, status == null ? Status.i : status);
                        } else {
                            signInResult = new SignInResult(signInAccount, Status.g);
                        }
                    }
                    GoogleSignInAccount resultAccount = signInResult.account;
                    // The task succeeds only when status.t0() is true and an account is present.
                    // Otherwise it fails with an exception built from that status.
                    Task<GoogleSignInAccount> signInTask = signInResult.status.t0() && resultAccount != null
                            ? Tasks.forResult(resultAccount)
                            : Tasks.forException(ApiExceptionFactory.fromStatus(signInResult.status));
                    // Passing false makes a failure here end the activity instead of opening the
                    // page again.
                    handleSignInResult(signInTask, false);
                } else {
                    // Any non-OK result from the sign-in page cancels the flow.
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
        Intent intent = new Intent(activity, GoogleSSOActivity.class);
        intent.putExtra(KEY_NEED_SIGN_OUT, needLogout);

        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).startActivityForCallback(intent, requestId, callback);
        } else {
            activity.startActivity(intent);
        }
    }
}
