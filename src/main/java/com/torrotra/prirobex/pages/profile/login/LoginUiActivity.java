/*
 * Shows the sign-in choices and hands the user's pick back to the caller only as a result code: 21
 * for Google, 22 for Facebook, and 77 for the close button or back. It starts no sign-in itself.
 * onCreate reads the page name, inflates the layout and binds the views, then runs initView.
 * initView sets the heading by login state, adds touch feedback, shows or hides the Google item
 * according to LoginChannelConfig and builds the agreement text with two tappable links. Link taps
 * pass through one shared listener, which logs a click stat under pageName.
 */
package com.torrotra.prirobex.pages.profile.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.login.PrivacyPolicyClickListener;
import app.login.TermsOfServiceClickListener;

import com.google.gson.JsonObject;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.widget.LinkStyleSpan;
import com.velbeno.utility.StringUtils2;

import app.links.CoinGameUrls;

import statusbar.StatusBarUtils;

import loginstate.TouchFeedback;
import app.account.AccountSession;

import kotlin.Unit;

import app.config.ConfigCache;

import game.stats.FrogGameStats;

import switchconfig.SwitchConfigItem;
import switchconfig.SwitchConfigManager;

import app.util7.ActivityContentHelper;

import kotlin.jvm.functions.Function1;

import loginconfig.LoginChannelConfig;

import page.PageContract;

public final class LoginUiActivity extends BaseActivity implements PageContract, View.OnClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * View fields stay null until bindViewId runs, and they stay null if the layout lacks the id,
     * so each use below checks for null.
     */
    private View clFacebookItem;
    private View clGoogleItem;
    private ImageView loginClose;
    private TextView loginLabel;
    private TextView loginSubLabel;
    private String pageName = "";
    private TextView tvProtocol;

    private final void setOverridePendingTransition() {
        // The same enter/exit animation pair is applied when the activity opens and when it
        // finishes.
        overridePendingTransition(R.anim.as, R.anim.ax);
    }

    @Override
    public void finish() {
        super.finish();
        setOverridePendingTransition();
    }

    @Override
    public void immersive() {
        StatusBarUtils.applyImmersive(this);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives 77 and
        // closes as well.
        setResult(77);
        super.onBackPressed();
    }

    private final void bindViewId() {
        this.loginLabel = (TextView) findViewById(R.id.login_label);
        this.loginSubLabel = (TextView) findViewById(R.id.login_sub_label);
        this.loginClose = (ImageView) findViewById(R.id.login_close);
        this.clGoogleItem = findViewById(R.id.cl_google_item);
        this.clFacebookItem = findViewById(R.id.cl_facebook_item);
        this.tvProtocol = (TextView) findViewById(R.id.tv_protocol);
    }

    private final void initView() {
        // Signed-out users get both a heading and a sub heading. Signed-in users get a heading
        // built from a template filled with another string, and the sub heading keeps its layout
        // text.
        if (!AccountSession.isLoggedIn()) {
            TextView textView = this.loginLabel;
            if (textView != null) {
                textView.setText(ActivityContentHelper.getStringRes(R.string.ald));
            }
            TextView textView2 = this.loginSubLabel;
            if (textView2 != null) {
                textView2.setText(ActivityContentHelper.getStringRes(R.string.ale));
            }
        } else {
            TextView textView3 = this.loginLabel;
            if (textView3 != null) {
                String stringRes = ActivityContentHelper.getStringRes(R.string.c2x);
                textView3.setText(StringUtils2.fillPlaceholders(stringRes, ActivityContentHelper.getStringRes(R.string.c8m)));
            }
        }
        // Both channel rows share the same touch listener for press feedback.
        for (View view : new View[]{this.clGoogleItem, this.clFacebookItem}) {
            if (view != null) {
                view.setOnTouchListener(TouchFeedback.LISTENER);
            }
        }
        // Google visibility follows config.
        if (!LoginChannelConfig.isGoogleLoginEnabled()) {
            View view2 = this.clGoogleItem;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        } else {
            View view3 = this.clGoogleItem;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
        }
        TextView textView4 = this.tvProtocol;
        // One listener serves both links; it receives the agreement name and logs a click stat
        // with it.
        Function1<String, Unit> protocolClickListener = agreement -> initView$lambda$0(this, agreement);
        if (textView4 != null) {
            String termsOfService = getString(R.string.c65);
            String privacyPolicy = getString(R.string.c63);
            // Both link titles are searched for in the filled template; m0 and m01 are their start
            // indexes, or 0 when a title is absent.
            String protocolText = StringUtils2.fillPlaceholders(ActivityContentHelper.getStringRes(R.string.c31), ActivityContentHelper.getStringRes(R.string.c8m));
            SpannableString spannableString = new SpannableString(protocolText);
            int m0 = kotlin.text.StringsKt.contains(protocolText, termsOfService, false) ? kotlin.text.StringsKt.indexOf(protocolText, termsOfService, 0, false) : 0;
            // A link is added only when its title starts past index 0 and ends within the text.
            // For example, a text of length 60 with a 16-character title at index 30 gives a span
            // over 30..46.
            if (m0 > 0 && termsOfService.length() + m0 <= spannableString.length()) {
                // Loads the shared URL config on first use, the same way the home screen does, and
                // takes its terms-of-service URL.
                if (ConfigCache.coinGameUrls == null) {
                    SwitchConfigManager configManager = SwitchConfigManager.Holder.INSTANCE;
                    Object defaultUrls = new CoinGameUrls();
                    SwitchConfigItem configValue = configManager.getItem("prirobex_global_config");
                    ConfigCache.coinGameUrls = (CoinGameUrls) (configValue != null ? configValue.getValue(CoinGameUrls.class, defaultUrls) : defaultUrls);
                }
                CoinGameUrls coinGameUrls = ConfigCache.coinGameUrls;
                kotlin.jvm.internal.Intrinsics.checkNotNull(coinGameUrls);
                String protocolService = coinGameUrls.protocolService;
                // The span gets the config URL, a fixed scheme string and a click listener, and is
                // drawn bold, without underline, in a fixed colour.
                LinkStyleSpan linkStyleSpan = new LinkStyleSpan(this, protocolService, "prirobex://protocol/service", new TermsOfServiceClickListener(protocolClickListener));
                linkStyleSpan.underlineText = false;
                linkStyleSpan.fakeBoldText = true;
                linkStyleSpan.useDefaultColor = false;
                linkStyleSpan.linkColor = ActivityContentHelper.getColor(R.color.a1a);
                // SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge does not extend
                // the link.
                spannableString.setSpan(linkStyleSpan, m0, termsOfService.length() + m0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int m01 = kotlin.text.StringsKt.contains(protocolText, privacyPolicy, false) ? kotlin.text.StringsKt.indexOf(protocolText, privacyPolicy, 0, false) : 0;
            // The privacy policy link follows the same index rule and styling, with the privacy
            // URL and its own scheme string.
            if (m01 > 0 && privacyPolicy.length() + m01 <= spannableString.length()) {
                if (ConfigCache.coinGameUrls == null) {
                    SwitchConfigManager configManager = SwitchConfigManager.Holder.INSTANCE;
                    Object defaultUrls = new CoinGameUrls();
                    SwitchConfigItem configValue = configManager.getItem("prirobex_global_config");
                    ConfigCache.coinGameUrls = (CoinGameUrls) (configValue != null ? configValue.getValue(CoinGameUrls.class, defaultUrls) : defaultUrls);
                }
                CoinGameUrls coinGameUrls2 = ConfigCache.coinGameUrls;
                kotlin.jvm.internal.Intrinsics.checkNotNull(coinGameUrls2);
                String protocolPrivacy = coinGameUrls2.protocolPrivacy;
                LinkStyleSpan linkStyleSpan2 = new LinkStyleSpan(this, protocolPrivacy, "prirobex://protocol/privacy", new PrivacyPolicyClickListener(protocolClickListener));
                linkStyleSpan2.underlineText = false;
                linkStyleSpan2.fakeBoldText = true;
                linkStyleSpan2.useDefaultColor = false;
                linkStyleSpan2.linkColor = ActivityContentHelper.getColor(R.color.a1a);
                spannableString.setSpan(linkStyleSpan2, m01, privacyPolicy.length() + m01, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView4.setText(spannableString);
            // A highlight colour of 0 removes the tap highlight, and LinkMovementMethod is needed
            // for the spans to receive taps.
            textView4.setHighlightColor(0);
            textView4.setMovementMethod(new LinkMovementMethod());
        }
    }

    private final void reportProtocolClickDig(String agreement) {
        String str = this.pageName;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("agreement", agreement);
        FrogGameStats.logClick(str, "PRIROBEX_LOGIN_POPUP", jsonObject.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState);
        setOverridePendingTransition();
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("key_intent_page_name");
        // The page name is read before the views are built, so click stats from the links always
        // carry it.
        this.pageName = stringExtra == null ? "" : stringExtra;
        ActivityContentHelper.setContentViewLayout(this, R.layout.a5);
        // bindViewId must run before initView, since initView acts only on views that were found.
        bindViewId();
        initView();
    }

    @Override
    public void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Each recognised view id sets its result code before finishing, so the caller reads it in
        // onActivityResult; a null view or any other id does nothing.
        if (valueOf != null && valueOf.intValue() == R.id.login_close) {
            setResult(77);
            finish();
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_google_item) {
            setResult(21);
            finish();
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_facebook_item) {
            setResult(22);
            finish();
        }
    }

    private static final Unit initView$lambda$0(LoginUiActivity activity, String agreement) {
        activity.reportProtocolClickDig(agreement);
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
        super.onResume();
    }

    @Override
    public String getUrl() {
        return "prirobex://login_ui";
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker m_2Var) {
        }
    }
}
