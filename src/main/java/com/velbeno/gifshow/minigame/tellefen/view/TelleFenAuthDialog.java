/*
 * Shows a bottom sheet that asks the current user to grant a permission scope, with a header, a
 * description picked from scope, the user's avatar and name, and deny and allow buttons.
 * onCreateView runs before onViewCreated and both read compact, so compact and scope must be set
 * before the dialog's view is created. onCreateView inflates the layout and makes the sheet
 * non-cancelable. onViewCreated fills each view it finds and wires the buttons to click listeners
 * that are given this dialog.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.fragment.BottomSheetFragment;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.ResourceUtils;
import com.velbeno.gifshow.user.auth.QCurrentUser;
import com.velbeno.utility.AppContextHolder;

import app.account.AccountSession;

import app.auth.AuthManager;

import app.device.DeviceInfo2;

import tellefen.ui.AuthDialogAllowClickListener;
import tellefen.ui.AuthDialogDenyClickListener;

import kotlin.jvm.internal.Intrinsics;

import views.ViewPaddingUtils;

import app.util7.ActivityContentHelper;
import com.velbeno.utility.AppUtils2;

public final class TelleFenAuthDialog extends BottomSheetFragment {
    /**
     * Only "user_info" and "relation,following" produce description text; any other value,
     * including the empty default, leaves the description blank.
     */
    public String scope = "";

    public TextView appNameView;

    public TextView permissionDescView;

    public KwaiImageView itemIconView;

    public TextView itemNameView;

    public TextView refuseButton;

    public TextView confirmButton;

    /**
     * When true, the sheet peeks at half the screen width and the buttons are restyled.
     */
    public boolean compact = false;

    /**
     * Receives the user's choice as a single boolean through doClick.
     */
    public HandleAuthDialogListener authListener;

    public interface HandleAuthDialogListener {
        void doClick(boolean allow);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appNameView = view.findViewById(R.id.tellefen_app_name);
        permissionDescView = view.findViewById(R.id.tellefen_permission_desc);
        itemIconView = view.findViewById(R.id.tellefen_item_icon);
        itemNameView = view.findViewById(R.id.tellefen_item_name);
        refuseButton = view.findViewById(R.id.tellefen_refuse_btn);
        confirmButton = view.findViewById(R.id.tellefen_confirm_btn);

        // Each view is null-checked, so a layout without one of these ids still shows the rest.
        if (appNameView != null) {
            String title = ActivityContentHelper.getStringById(R.string.c8m) + " | ";
            String appName;
            // a failed lookup is tried once more
            try {
                appName = ActivityContentHelper.getString(AppContextHolder.appContext.getResources(), R.string.aky);
            } catch (Exception e) {
                appName = ActivityContentHelper.getString(AppContextHolder.appContext.getResources(), R.string.aky);
            }
            appNameView.setText(title + appName);
        }
        if (permissionDescView != null) {
            // For example, scope "user_info" selects R.string.akx and "relation,following" selects
            // R.string.alc. The comparison is exact, so "following,relation" matches neither and
            // gives "".
            permissionDescView.setText(Intrinsics.areEqual(scope, "user_info") ? ActivityContentHelper.getString(getResources(), R.string.akx) :
                    Intrinsics.areEqual(scope, "relation,following") ? ActivityContentHelper.getString(getResources(), R.string.alc) :
                            "");
        }
        // The same user object supplies both the avatar and the name below.
        QCurrentUser qCurrentUser = AccountSession.currentUser;

        if (itemIconView != null) {
            // the avatar url is filled in lazily
            if (qCurrentUser.icon == null) {
                AuthManager instance = AuthManager.INSTANCE;
                // The avatar is written back onto the user, so later dialogs use it without asking
                // AuthManager again.
                qCurrentUser.icon = AuthManager.authInfo.getAvatar();
            }
            itemIconView.bindUrl(qCurrentUser.icon);
        }
        if (itemNameView != null) {
            itemNameView.setText(qCurrentUser.getName());
        }
        if (refuseButton != null) {
            refuseButton.setOnClickListener(new AuthDialogDenyClickListener(this));
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new AuthDialogAllowClickListener(this));
        }
        // The compact restyle runs after the listeners are set and changes only appearance. The
        // refuse button loses its background, so it looks like plain text with new bottom padding.
        // setTextSize(16) is in sp.
        if (compact) {
            if (refuseButton != null) {
                refuseButton.setBackground(null);
                ViewPaddingUtils.setPadding(refuseButton, refuseButton.getPaddingLeft(), refuseButton.getPaddingTop(),
                        refuseButton.getPaddingRight(), ResourceUtils.getDimensionById(R.dimen.rz));
                refuseButton.setTextSize(16);
                refuseButton.setTextColor(ResourceUtils.getColorById(R.color.a1h));
                refuseButton.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            }
            if (confirmButton != null) {
                ViewPaddingUtils.setPadding(confirmButton, confirmButton.getPaddingLeft(), confirmButton.getPaddingTop(),
                        confirmButton.getPaddingRight(), ResourceUtils.getDimensionById(R.dimen.u7));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (compact) {
            // For example, a screen 1080 pixels wide gives a peek height of 540.
            this.peekHeight = AppUtils2.getScreenWidth(DeviceInfo2.getApplication()) / 2;
        }
        // Back presses and outside touches do not close the sheet, so it goes away only through
        // code such as the button listeners.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The layout is not attached here because the fragment attaches the returned view itself.
        return ActivityContentHelper.inflate(inflater, R.layout.hy, container, false);
    }
}
