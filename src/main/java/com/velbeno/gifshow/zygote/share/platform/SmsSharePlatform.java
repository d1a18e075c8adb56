/*
 * SMS share target that is always reported installed and has no package name. share and
 * shareLinkText run the same steps. Each checks READ_CONTACTS, logs a dialog event and clears
 * smsPermissionGranted if it is missing, and builds an interactive permission request with code
 * 945 and tag sms-share. Each then subscribes a consumer that acts on the answer and reports share
 * stats. They differ only in the consumer: SmsAuthorizationConsumer for share and
 * SmsPermissionConsumer for shareLinkText.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.util.InteractivePermissionUtil;

import permissions.PermissionDialog;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;
import app.share2.ShareStatsReporter;
import app.util7.ActivityContentHelper;
import app.util7.PermissionSettingsNavigator;

import io.reactivex.internal.functions.Functions;

public class SmsSharePlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {

    /**
     * Whether READ_CONTACTS was already held when the latest share began; rewritten on each call
     * before subscribing, and read by the consumer to decide whether to log dialog clicks.
     */
    public boolean smsPermissionGranted;

    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    public SmsSharePlatform(KwaiActivity kwaiactivity) {
        super(kwaiactivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return ActivityContentHelper.getResString(resources, R.string.e68);
    }

    @Override
    public void share(ShareModel sharemodel, ShareListener sharelistener) {
        PermissionDialog permissiondialog = new PermissionDialog(activity);
        // When the permission is missing, a client event named sms_authorization_dialog with
        // action 1153 is logged before the request is built.
        if (!PermissionSettingsNavigator.isPermissionGranted(activity, "android.permission.READ_CONTACTS")) {
            ClientEvent.DialogEvent dialogevent = new ClientEvent.DialogEvent();
            dialogevent.name = "sms_authorization_dialog";
            dialogevent.action = 1153;
            LogManagerHolder.logManager.logClientEvent(4, dialogevent, null);
            smsPermissionGranted = false;
        } else {
            smsPermissionGranted = true;
        }
        InteractivePermissionUtil.Builder builder = InteractivePermissionUtil.create();
        builder.permissionDialog = permissiondialog;
        builder.activity = activity;
        builder.permission = "android.permission.READ_CONTACTS";
        // 945 is the request code for the permission prompt, separate from 2449 used when the
        // consumer launches the share.
        builder.requestCode = 945;
        builder.tag = "sms-share";
        builder.title = R.string.uh;
        builder.content = R.string.uk;
        builder.positiveButton = R.string.uj;
        builder.negativeButton = R.string.ui;
        // Errors from the permission stream go to Functions.emptyConsumer and are dropped, so the
        // listener hears nothing in that case.
        builder.build().subscribe(new SmsAuthorizationConsumer(this, sharemodel, sharelistener), Functions.emptyConsumer());
        // Stats are reported once subscribed, whatever the user answers.
        ShareStatsReporter.reportShareToApp(sharemodel, "sms");
    }

    @Override
    public void shareLinkText(ShareModel sharemodel, ShareListener sharelistener) {
        PermissionDialog permissiondialog = new PermissionDialog(activity);
        if (!PermissionSettingsNavigator.isPermissionGranted(activity, "android.permission.READ_CONTACTS")) {
            ClientEvent.DialogEvent dialogevent = new ClientEvent.DialogEvent();
            dialogevent.name = "sms_authorization_dialog";
            dialogevent.action = 1153;
            LogManagerHolder.logManager.logClientEvent(4, dialogevent, null);
            smsPermissionGranted = false;
        } else {
            smsPermissionGranted = true;
        }
        InteractivePermissionUtil.Builder builder = InteractivePermissionUtil.create();
        builder.permissionDialog = permissiondialog;
        builder.activity = activity;
        builder.permission = "android.permission.READ_CONTACTS";
        builder.requestCode = 945;
        builder.tag = "sms-share";
        builder.title = R.string.uh;
        builder.content = R.string.uk;
        builder.positiveButton = R.string.uj;
        builder.negativeButton = R.string.ui;
        builder.build().subscribe(new SmsPermissionConsumer(this, sharemodel, sharelistener), Functions.emptyConsumer());
        ShareStatsReporter.reportShareToApp(sharemodel, "sms");
    }

    @Override
    public String getPackageName() {
        // Returns null because this target names no app package.
        return null;
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_sms;
    }

    @Override
    public String getKey() {
        return "sms";
    }

    @Override
    public boolean isInstalled() {
        // Reported installed on every device without any check.
        return true;
    }
}
