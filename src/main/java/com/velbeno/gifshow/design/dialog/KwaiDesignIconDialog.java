/*
 * Builds its content from public fields that the caller sets before the dialog is shown.
 * onCreateDialog reads cancelable, onCreateView reads title and message once and hands this
 * fragment to each button's listener, and onCancel and onDismiss forward to the optional listeners
 * after the fragment's own handling. Changing a field after the view exists does not update the
 * shown view.
 */
package com.velbeno.gifshow.design.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torrotra.snaplaycoin.R;

import app.dialog.DialogConfirmListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogDismissOnClick;

/**
 * Design dialog with an icon, a title, a message, a confirm and a cancel button and a close icon.
 * Confirm dismisses and then calls clickListener; cancel and close only dismiss. Being a dialog
 * fragment, it goes away with its activity.
 */
public class KwaiDesignIconDialog extends DialogFragment {

    public interface OnClickListener {
        void onClick(KwaiDesignIconDialog dialog);
    }

    public CharSequence title;
    public CharSequence message;
    public OnClickListener clickListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnCancelListener cancelListener;
    public boolean cancelable = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // cancelable is applied each time the dialog is built, so it has to be set before showing;
        // setting it later does not reach this call.
        setCancelable(cancelable);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_design_icon_dialog, container, false);
        ((TextView) view.findViewById(R.id.design_dialog_title)).setText(title);
        TextView messageView = view.findViewById(R.id.design_dialog_message);
        messageView.setText(message);
        // Only null hides the message row; an empty string still leaves an empty but visible row.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // Each button listener gets this fragment, so it can dismiss it and read clickListener.
        view.findViewById(R.id.design_dialog_confirm).setOnClickListener(new DialogConfirmListener(this));
        view.findViewById(R.id.design_dialog_cancel).setOnClickListener(new DialogDismissListener(this));
        view.findViewById(R.id.design_dialog_close).setOnClickListener(new DialogDismissOnClick(this));
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The fragment's own cancel handling runs before cancelListener, which may be null.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first, then dismissListener if one was set.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
