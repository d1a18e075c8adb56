/*
 * Builds a dialog whose message, buttons, title, icon, custom view and list all come from a
 * DialogController created in the constructor. onCreate reads those settings and shapes the
 * inflated layout from them: it finds views by id, hides the parts that are empty and rearranges
 * panels. The controller gets this dialog and its window, and onCreate stores the views it finds
 * back into the controller, so the controller must be configured before the dialog is first
 * created. show applies a set window width once the window is up, and key presses go first to the
 * controller's scroll view.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;

import com.ralnetra.engine.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.utility.TextUtils;

import styles.DialogStyleables;

import app.game.ui.ButtonClickListener;

import app.util7.ActivityContentHelper;

/**
 * Dialog that delegates all content decisions to its controller and only adds width handling and
 * key routing on top.
 */
public class AppDialog extends Dialog {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Width in pixels or a layout constant applied to the window on every show; the constructor
     * sets -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public int dialogWidth;
    /**
     * Holds every setting and found view for this dialog; onCreate reads its fields and fills in
     * its view references.
     */
    public DialogController controller;

    @Override
    public void show() {
        // The base show runs first, so the window exists and has its attributes before the width
        // is compared and overridden below.
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        int layoutParamsWidth = layoutParams.width;
        int i = this.dialogWidth;
        // Attributes are written back only when the width differs, so repeated shows with an
        // unchanged width skip the extra window update.
        if (layoutParamsWidth != i) {
            layoutParams.width = i;
            mWindow.setAttributes(layoutParams);
        }
    }

    public AppDialog(Context context, int themeResId) {
        // The theme goes through resolveTheme before the superclass sees it, so passing 0 still
        // gives the dialog its default style.
        super(context, resolveTheme(themeResId));
        this.dialogWidth = -2;
        // getContext is used rather than the argument because after super it returns the context
        // wrapped with the resolved theme.
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view;
        int hasButtons;
        int hasIcon;
        boolean hasTitle;
        super.onCreate(savedInstanceState);
        DialogController dialog_controller = this.controller;

        // The title feature must be turned off before setContentView, because window features
        // cannot be requested once content is set.
        dialog_controller.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog = dialog_controller.dialog;
        dialog.setContentView(dialog_controller.layoutResId);
        Window window = dialog_controller.window;
        ViewGroup mContainerPanel = window.findViewById(R.id.parentPanel);
        Window window2 = dialog_controller.window;
        ViewGroup topPanel = window2.findViewById(R.id.contentPanel);
        Window window3 = dialog_controller.window;
        dialog_controller.scrollView = window3.findViewById(R.id.scrollView);
        dialog_controller.scrollView.setFocusable(false);
        Window window4 = dialog_controller.window;
        dialog_controller.messageView = window4.findViewById(android.R.id.message);
        // The message view is optional in the layout; when it is absent, the whole message and
        // list handling below is skipped.
        if (dialog_controller.messageView != null) {

            if (!TextUtils.isEmpty(dialog_controller.message)) {
                int i = dialog_controller.messageGravity;
                // A gravity of -1 means none was chosen, so the view keeps the gravity from its
                // layout.
                if (i != -1) {
                    dialog_controller.messageGravity = i;
                    TextView textView = dialog_controller.messageView;
                    if (!(textView == null || dialog_controller.messageGravity == -1)) {
                        textView.setGravity(dialog_controller.messageGravity);
                    }
                }
                dialog_controller.setMessage(dialog_controller.message);
            } else {
                dialog_controller.messageView.setVisibility(View.GONE);
                // With no message, the scroll view is left without its text child.
                dialog_controller.scrollView.removeView(dialog_controller.messageView);
                // A list takes the scroll view's exact slot in its parent. For example, if the
                // scroll view is child 1, it is removed and the list is added at index 1, filling
                // the parent. With neither message nor list, the whole content panel is hidden.
                if (dialog_controller.listView != null) {
                    ViewGroup mScrollParent = (ViewGroup) dialog_controller.scrollView.getParent();
                    int index = mScrollParent.indexOfChild(dialog_controller.scrollView);
                    mScrollParent.removeViewAt(index);
                    mScrollParent.addView(dialog_controller.listView, index, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    topPanel.setVisibility(View.GONE);
                }
            }
        }
        Window window7 = dialog_controller.window;
        dialog_controller.positiveButton = window7.findViewById(android.R.id.button1);
        // All three buttons share one click listener from the controller, which can tell them
        // apart by view.
        dialog_controller.positiveButton.setOnClickListener(dialog_controller.onButtonClickListener);
        // hasButtons is a bit mask: 1 for positive, 2 for negative and 4 for neutral. A button
        // with empty text is hidden and adds no bit.
        if (TextUtils.isEmpty(dialog_controller.positiveText)) {
            dialog_controller.positiveButton.setVisibility(View.GONE);
            hasButtons = 0;
        } else {
            dialog_controller.positiveButton.setText(dialog_controller.positiveText);
            dialog_controller.positiveButton.setVisibility(View.VISIBLE);
            // A background other than the default button drawable also switches the text to white
            // (-1 is opaque white as a color int) so it stays readable on the custom background.
            if (dialog_controller.positiveButtonBackground != com.torrotra.snaplaycoin.R.drawable.dialogButtonBackground) {
                dialog_controller.positiveButton.setTextColor(-1);
                dialog_controller.positiveButton.setBackgroundResource(dialog_controller.positiveButtonBackground);
            }
            hasButtons = 1;
        }
        Window window8 = dialog_controller.window;
        dialog_controller.negativeButton = window8.findViewById(android.R.id.button2);
        dialog_controller.negativeButton.setOnClickListener(dialog_controller.onButtonClickListener);
        if (TextUtils.isEmpty(dialog_controller.negativeText)) {
            dialog_controller.negativeButton.setVisibility(View.GONE);
        } else {
            dialog_controller.negativeButton.setText(dialog_controller.negativeText);
            dialog_controller.negativeButton.setVisibility(View.VISIBLE);
            if (dialog_controller.negativeButtonBackground != com.torrotra.snaplaycoin.R.drawable.dialogButtonBackground) {
                dialog_controller.negativeButton.setTextColor(-1);
                dialog_controller.negativeButton.setBackgroundResource(dialog_controller.negativeButtonBackground);
            }
            // OR keeps the bits already set. Positive plus negative gives 3, and all three buttons
            // give 7.
            hasButtons |= 2;
        }
        Window window9 = dialog_controller.window;
        dialog_controller.neutralButton = window9.findViewById(android.R.id.button3);
        dialog_controller.neutralButton.setOnClickListener(dialog_controller.onButtonClickListener);
        if (TextUtils.isEmpty(dialog_controller.neutralText)) {
            dialog_controller.neutralButton.setVisibility(View.GONE);
        } else {
            dialog_controller.neutralButton.setText(dialog_controller.neutralText);
            dialog_controller.neutralButton.setVisibility(View.VISIBLE);
            if (dialog_controller.neutralButtonBackground != com.torrotra.snaplaycoin.R.drawable.dialogButtonBackground) {
                dialog_controller.neutralButton.setTextColor(-1);
                dialog_controller.neutralButton.setBackgroundResource(dialog_controller.neutralButtonBackground);
            }
            hasButtons |= 4;
        }
        ViewGroup.MarginLayoutParams neutralParams = (ViewGroup.MarginLayoutParams) dialog_controller.neutralButton.getLayoutParams();
        ViewGroup.MarginLayoutParams postiveParams = (ViewGroup.MarginLayoutParams) dialog_controller.positiveButton.getLayoutParams();
        ViewGroup.MarginLayoutParams negativeParams = (ViewGroup.MarginLayoutParams) dialog_controller.negativeButton.getLayoutParams();
        // Stack the buttons vertically in vertical mode or when all three buttons are shown.
        if (dialog_controller.buttonMode == 1 || hasButtons == 7) {
            Window window10 = dialog_controller.window;
            LinearLayout mButtonPanel = (LinearLayout) window10.findViewById(R.id.buttonPanel);
            mButtonPanel.setOrientation(LinearLayout.VERTICAL);
            mButtonPanel.removeView(dialog_controller.negativeButton);
            mButtonPanel.removeView(dialog_controller.positiveButton);
            // The gap that separated buttons side by side becomes a gap below each button, and the
            // width fills the panel because the row is now a column.
            negativeParams.bottomMargin = negativeParams.rightMargin;
            negativeParams.rightMargin = 0;
            negativeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            neutralParams.bottomMargin = neutralParams.rightMargin;
            neutralParams.rightMargin = 0;
            neutralParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            postiveParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Removing and re-adding puts the positive button at index 0 (top) and the negative
            // button at the end; the neutral button keeps its place.
            mButtonPanel.addView(dialog_controller.positiveButton, 0, negativeParams);
            mButtonPanel.addView(dialog_controller.negativeButton, postiveParams);
        } else {
            // Outside stacked mode the controller's buttonTranslator runnable is queued on the
            // neutral button four times, at 500 ms steps up to 2 seconds, and an attach-state
            // listener built from the controller is registered on that button.
            dialog_controller.neutralButton.postDelayed(dialog_controller.buttonTranslator, 500);
            dialog_controller.neutralButton.postDelayed(dialog_controller.buttonTranslator, 1000);
            dialog_controller.neutralButton.postDelayed(dialog_controller.buttonTranslator, 1500);
            dialog_controller.neutralButton.postDelayed(dialog_controller.buttonTranslator, 2000);
            dialog_controller.neutralButton.addOnAttachStateChangeListener(
                    new ButtonDetachListener(dialog_controller));
        }

        ViewGroup mTopPanel = window.findViewById(R.id.topPanel);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(dialog_controller.context, null,
                DialogStyleables.alertDialog, com.torrotra.snaplaycoin.R.attr.dialogStyle, 0);
        // A custom title replaces the standard title row and icon entirely.
        View customTitle = dialog_controller.customTitleView;

        ViewGroup.LayoutParams lp;
        if (customTitle != null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The custom title goes in at the index of the stored title view, taking its position
            // in the top panel.
            int index = mTopPanel.indexOfChild(dialog_controller.titleView);
            mTopPanel.addView(dialog_controller.customTitleView, index, lp);
            Window window6 = dialog_controller.window;
            window6.findViewById(R.id.alertTitle).setVisibility(View.GONE);
            Window window_1 = dialog_controller.window;
            window_1.findViewById(android.R.id.icon).setVisibility(View.GONE);

        } else {
            // The icon is shown if any of its three sources is set.
            hasIcon = (dialog_controller.iconId != 0) || (dialog_controller.iconDrawable != null) || (dialog_controller.iconUri != null) ? 1 : 0;
            hasTitle = !TextUtils.isEmpty(dialog_controller.title);
            Window window_1 = dialog_controller.window;
            dialog_controller.titleView = window_1.findViewById(R.id.alertTitle);
            if (hasTitle) {
                dialog_controller.setTitle(dialog_controller.title);
            } else {
                dialog_controller.titleView.setVisibility(View.GONE);
            }
            Window window5 = dialog_controller.window;
            dialog_controller.iconView = window5.findViewById(android.R.id.icon);
            if (hasIcon != 0) {
                // Sources are tried in a fixed order: resource id, then drawable, then URI. With
                // both an id and a URI set, only the id is used.
                if (dialog_controller.iconId != 0) {
                    ActivityContentHelper.setImageResource(dialog_controller.iconView, dialog_controller.iconId);
                } else if (dialog_controller.iconDrawable != null) {
                    dialog_controller.iconView.setImageDrawable(dialog_controller.iconDrawable);
                } else if (dialog_controller.iconUri != null) {
                    KwaiImageView dialogIcon = dialog_controller.iconView;
                    dialogIcon.bindUri(dialog_controller.iconUri, 0, 0);
                }
            } else {
                dialog_controller.iconView.setVisibility(View.GONE);
            }
        }
        Window window_2 = dialog_controller.window;
        view = window_2.findViewById(R.id.buttonPanel);
        // With no visible button the whole panel is hidden, and the optional spacer is shown so
        // the text does not end flush with the dialog edge.
        if (hasButtons == 0) {
            view.setVisibility(View.GONE);
            Window window_3 = dialog_controller.window;
            View spacer = window_3.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }
        Window window_4 = dialog_controller.window;
        FrameLayout mCustomPanel = window_4.findViewById(R.id.customPanel);
        View customPanelContent = dialog_controller.customView;
        // A ready view takes precedence over a layout id. The layout is inflated against the
        // custom panel for layout parameters but not attached, because it is added to the inner
        // custom frame further down.
        if (customPanelContent == null) {
            if (dialog_controller.customLayoutId != 0) {
                customPanelContent = ActivityContentHelper.inflate(LayoutInflater.from(dialog_controller.context), dialog_controller.customLayoutId, mCustomPanel, false);
            } else {
                customPanelContent = null;
            }
        }
        dialog_controller.closeMarginView = dialog_controller.window.findViewById(com.torrotra.snaplaycoin.R.id.close_margin_view);
        dialog_controller.closeButton = dialog_controller.window.findViewById(com.torrotra.snaplaycoin.R.id.dialog_close_btn);
        dialog_controller.closeButton.setBackground(dialog_controller.closeButtonBackground);
        // With the close button shown, the container's padding is cleared.
        if (dialog_controller.showCloseButton) {
            mContainerPanel.setPadding(0, 0, 0, 0);
            dialog_controller.closeButton.setVisibility(View.VISIBLE);
            // The close button gets its own listener built from the controller and code 1,
            // separate from the shared button listener.
            dialog_controller.closeButton.setOnClickListener(new ButtonClickListener(dialog_controller, 1));
            dialog_controller.closeMarginView.setVisibility(View.VISIBLE);
        } else {
            dialog_controller.closeButton.setVisibility(View.GONE);
            dialog_controller.closeMarginView.setVisibility(View.GONE);
        }
        // 1 when custom content exists, from either a given view or an inflated layout, otherwise
        // 0.
        int hasCustomView = 0;
        if (customPanelContent != null) {
            hasCustomView = 1;
        }
        // Without a text editor in the custom content, the input method is kept from showing.
        if (!(hasCustomView != 0 && DialogController.hasTextEditor(customPanelContent))) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (hasCustomView != 0) {
            FrameLayout mCustom = window.findViewById(R.id.custom);
            mCustom.addView(customPanelContent, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Custom padding replaces the frame's layout padding on all four sides only when the
            // controller asks for it.
            if (dialog_controller.hasCustomPadding) {
                mCustom.setPadding(dialog_controller.customPaddingLeft, dialog_controller.customPaddingTop,
                        dialog_controller.customPaddingRight, dialog_controller.customPaddingBottom);
            }
            // With a list present, a zero weight stops the custom panel from sharing the leftover
            // height that the list would otherwise fill. The cast requires the panel's parent to
            // be a LinearLayout.
            if (dialog_controller.listView != null) {
                ((LinearLayout.LayoutParams) mCustomPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            mCustomPanel.setVisibility(View.GONE);
        }
        ListView lv = dialog_controller.listView;
        // The list is filled only when both the view and the adapter exist.
        if (lv != null && dialog_controller.listAdapter != null) {
            lv.setAdapter(dialog_controller.listAdapter);
            int checkedItem = dialog_controller.checkedItem;
            // -1 means no checked item. Otherwise the row is marked checked and scrolled into
            // view, for example checkedItem 3 checks and selects row 3.
            if (checkedItem > -1) {
                lv.setItemChecked(checkedItem, true);
                lv.setSelection(checkedItem);
            }
        }
        // The styled attributes must be recycled once onCreate is finished with them.
        a.recycle();
    }

    public static int resolveTheme(int themeResId) {
        // Any nonzero id is used as given, and only 0 falls back to the library's dialog theme.
        if (themeResId != 0) {
            return themeResId;
        }
        return com.torrotra.snaplaycoin.R.style.dialogTheme;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scroll view gets the key first, for example arrow keys that scroll a long message.
        // Because of short-circuiting, the default handling runs only when there is no scroll view
        // or it did not consume the event.
        return controller.scrollView != null && controller.scrollView.executeKeyEvent(event) || super.onKeyDown(
                keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key releases follow the same order as key presses, so the scroll view sees matching down
        // and up events.
        return controller.scrollView != null && controller.scrollView.executeKeyEvent(event) || super.onKeyUp(
                keyCode, event);
    }
}
