/*
 * Holds the content, layout ids and button wiring for the dialog that AppDialog builds. setTitle,
 * setMessage and setButton fill its fields before the dialog is created, and AppDialog.onCreate
 * later stores the views it finds back into it. A click goes through onButtonClickListener, which
 * sends the button's stored Message to a ButtonHandler and then a dismiss message, so the listener
 * call and the dismissal run on the handler's thread in that order. The constructor reads the
 * layout ids from the dialog style, and buttonTranslator realigns the three buttons once their
 * views exist.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.utility.TextUtils;

import styles.DialogStyleables;

import java.lang.ref.WeakReference;

public class DialogController {
    public ListView listView;
    public Handler handler;
    public int checkboxLayoutId;
    public final Context context;
    /**
     * 1 stacks the buttons vertically in AppDialog.onCreate; any other value lays them side by
     * side unless all three are shown.
     */
    public int buttonMode;
    /**
     * Template built by setButton; each click sends a copy, so this message is never sent itself
     * and stays reusable.
     */
    public Message positiveMessage;
    public Message negativeMessage;
    public final Dialog dialog;
    public TextView positiveButton;
    public TextView negativeButton;
    public CharSequence positiveText;
    public boolean showCloseButton;
    /**
     * Background resource for the positive button; the default dialog button drawable leaves the
     * layout's own styling in place.
     */
    public int positiveButtonBackground;
    public CharSequence message;
    public int negativeButtonBackground;
    public TextView messageView;
    public int iconId;
    public TextView titleView;
    public int customPaddingLeft;
    public int customPaddingRight;
    public Runnable buttonTranslator;
    public int customLayoutId;
    public View customView;
    public ScrollView scrollView;
    public int customPaddingTop;
    public View closeButton;
    public int customPaddingBottom;
    public int listLayoutId;
    public boolean hasCustomPadding;
    public final View.OnClickListener onButtonClickListener;
    /**
     * -1 leaves the message view's gravity as laid out.
     */
    public int messageGravity;
    /**
     * -1 means no list row is checked when the dialog is created.
     */
    public int checkedItem;
    public ListAdapter listAdapter;
    public KwaiImageView iconView;
    public CharSequence title;
    public View closeMarginView;
    public CharSequence neutralText;
    public Drawable closeButtonBackground;
    public Message neutralMessage;
    public TextView neutralButton;
    public Drawable iconDrawable;
    public int layoutResId;
    public int listItemLayoutId;
    public Uri iconUri;
    public final Window window;
    public CharSequence negativeText;
    public View customTitleView;
    public int neutralButtonBackground;

    /**
     * Searches depth-first, visiting children from last to first, and stops at the first view
     * whose onCheckIsTextEditor is true; for example, a layout holding a TextView and then an
     * EditText finds the EditText first, and a plain non-editor view returns false.
     */
    public static boolean hasTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int i = vg.getChildCount();
            while (i > 0) {
                i--;
                v = vg.getChildAt(i);
                if (hasTextEditor(v)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the title even before titleView is found, so onCreate can apply it later; an empty
     * title hides the view rather than showing blank text.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delivers button and dismiss messages; it keeps the dialog only through a weak reference, so
     * a pending message doesn't keep a released dialog alive, and a listener may then receive
     * null.
     */
    public static final class ButtonHandler extends Handler {
        public WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            dialogRef = new WeakReference(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // The DialogInterface button ids are -1, -2 and -3, so the dismiss code 1 never
            // collides with them.
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;
                case 1:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }

    /**
     * Same storing and hiding rules as setTitle, applied to the message view.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    public DialogController(Context context, Dialog dialog, Window window) {
        // -1 marks no checked item and no message gravity; onCreate tests for exactly these
        // values.
        checkedItem = -1;
        messageGravity = -1;

        // Moves each button up by its own top offset so that it is drawn at the top of its parent.
        buttonTranslator = new Runnable() {
            @Override
            public void run() {
                if (-neutralButton.getTop() != neutralButton.getTranslationY()) {
                    neutralButton.setTranslationY(-neutralButton.getTop());
                }
                if (-positiveButton.getTop() != positiveButton.getTranslationY()) {
                    positiveButton.setTranslationY(-positiveButton.getTop());
                }
                if (-negativeButton.getTop() != negativeButton.getTranslationY()) {
                    negativeButton.setTranslationY(-negativeButton.getTop());
                }
            }
        };

        onButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoLogHelper.logViewOnClick(view);
                DialogController dialogInterface = DialogController.this;
                Message m;
                if (view == dialogInterface.positiveButton && dialogInterface.positiveMessage != null) {
                    // Message.obtain(orig) copies the template, because a sent message is recycled
                    // after handling and the stored one must serve later clicks.
                    m = Message.obtain(dialogInterface.positiveMessage);
                } else if (view == dialogInterface.negativeButton && dialogInterface.negativeMessage != null) {
                    m = Message.obtain(dialogInterface.negativeMessage);
                } else if (view == dialogInterface.neutralButton && dialogInterface.neutralMessage != null) {
                    m = Message.obtain(dialogInterface.neutralMessage);
                } else {
                    m = null;
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // Any button click dismisses the dialog.
                dialogInterface.handler.obtainMessage(1, dialogInterface.dialog)
                        .sendToTarget();
            }
        };

        this.dialog = dialog;
        this.window = window;
        this.context = context;
        this.handler = new ButtonHandler(dialog);

        // Layout ids are read by index from the alert dialog styleable, with 0 returned for any
        // attribute the style does not set.
        TypedArray a = context.obtainStyledAttributes(null, DialogStyleables.alertDialog,
                com.torrotra.snaplaycoin.R.attr.dialogStyle, 0);


        this.layoutResId = a.getResourceId(3, 0);
        this.listLayoutId = a.getResourceId(1, 0);
        this.listItemLayoutId = a.getResourceId(0, 0);
        this.checkboxLayoutId = a.getResourceId(2, 0);
        a.getResourceId(4, 0);
        a.recycle();
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener,
                          int backgroundRes,
                          Message msg) {
        // A listener becomes a message whose what is the button id and whose obj is the listener,
        // which ButtonHandler casts back and calls; without a listener no message is stored, but a
        // click still dismisses the dialog.
        msg = listener != null ? handler.obtainMessage(whichButton, listener) : null;

        // Only the three DialogInterface button ids are accepted; any other id throws before a
        // field changes.
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveButtonBackground = backgroundRes;
                positiveMessage = msg;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeButtonBackground = backgroundRes;
                negativeMessage = msg;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralButtonBackground = backgroundRes;
                neutralMessage = msg;
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
