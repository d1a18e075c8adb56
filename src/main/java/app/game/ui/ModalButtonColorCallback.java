package app.game.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;
import kotlin.jvm.internal.Ref;

/**
 * Builds the game's modal from the dialog layout and gives its buttons the colors the game asked
 * for; an empty color keeps the layout's.
 */
public final class ModalButtonColorCallback implements PopupInterface.ViewStateCallback {
    public final Ref.ObjectRef cancelColor;
    public final Ref.ObjectRef confirmColor;

    public ModalButtonColorCallback(Ref.ObjectRef cancelColor, Ref.ObjectRef confirmColor) {
        this.cancelColor = cancelColor;
        this.confirmColor = confirmColor;
    }

    @Override
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = ActivityContentHelper.inflate(inflater, R.layout.dialog_popup, container, false);
        applyColor(view.findViewById(R.id.negative), (String) cancelColor.element);
        applyColor(view.findViewById(R.id.positive), (String) confirmColor.element);
        return view;
    }

    private static void applyColor(View button, String color) {
        if (button instanceof TextView && !TextUtils.isEmpty(color)) {
            ((TextView) button).setTextColor(Color.parseColor(color));
        }
    }
}
