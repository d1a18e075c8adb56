/*
 * An about screen that shows a version label, closes when its left button is clicked, and answers
 * the PageInfo queries with fixed values. onCreate sets the layout and fills the label. Both
 * onCreate and onResume call onPageLoaded(1) after their super call, and every lifecycle and click
 * method calls AutoLogHelper before anything else.
 */
package com.torrotra.prirobex.pages.profile.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import app.device.DeviceInfo2;

import com.velbeno.gifshow.log.PageInfo;

import strings.KeyPrefixer;

import app.util7.ActivityContentHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AboutActivity extends BaseActivity implements PageInfo, View.OnClickListener {
    public static final AboutCompanion Companion = new AboutCompanion(null);

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
        super.onResume();
        onPageLoaded(1);
    }

    @Override
    public void onClick(View v) {
        AutoLogHelper.logViewOnClick(v);
        // A null view gives a null id, so the check below fails and nothing happens; any id other
        // than left_btn is also ignored.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityContentHelper.setContentView(this, R.layout.a2);
        TextView textView = (TextView) findViewById(R.id.version_tv);
        // If the layout has no version_tv, the label is left unset. Otherwise the text is the
        // builder's result for the character V followed by DeviceInfo2.deviceStatus.
        if (textView != null) {
            textView.setText(KeyPrefixer.newBuilder('V').append(DeviceInfo2.deviceStatus).toString());
        }
        onPageLoaded(1);
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public String getPage2() {
        return "ABOUT_PAGE";
    }

    @Override
    public String getUrl() {
        return "prirobex://about";
    }

    public static final class AboutCompanion {
        public AboutCompanion(DefaultConstructorMarker marker) {}
    }
}
