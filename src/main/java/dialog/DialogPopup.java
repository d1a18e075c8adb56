/*
 * Builds and runs a dialog-style popup. DialogPopupBuilder collects texts, button listeners, icon,
 * input and list settings, and create() wraps them in a DialogPopup. When the popup is created,
 * onPopupCreate fills whichever optional views the layout provides, hides views left without text,
 * wires this object as the click listener, registers a keyboard layout listener for an input field
 * and finally runs the builder's actions. onClick sends button presses to the builder's listeners
 * and then dismisses or cancels the popup. onPopupDestroy undoes the keyboard registration and
 * hides the soft keyboard, using the keyboardListener and editText fields set during creation.
 */
package dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.n;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remoteconfig.ShrinkFadeAnimationHelper;
import app.util7.ActivityContentHelper;

import com.kwai.library.widget.compatimageview.CompatImageView;
import com.kwai.library.widget.popup.common.KeyboardLayoutListener;
import com.kwai.library.widget.popup.common.KeyboardVisibilityUtils;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupManager;
import com.kwai.library.widget.popup.common.WidgetUtils;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import tasks.GameReadyChecker;

import bubble.BubbleConsumer;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RootDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public class DialogPopup extends Popup implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Created in onPopupCreate only when the layout has an input field; onPopupDestroy uses it as
     * the key to find and detach the matching global layout listener.
     */
    public KeyboardVisibilityUtils.OnKeyboardVisibilityListener keyboardListener;
    /**
     * Set from the layout's input view in onPopupCreate; null when the layout has none, which
     * makes onPopupDestroy return early.
     */
    public EditText editText;

    public DialogPopup(DialogPopupBuilder builder) {
        super(builder);
    }

    /**
     * Settings are plain public fields that DialogPopup reads back through its builder reference
     * in onPopupCreate and onClick.
     */
    public static class DialogPopupBuilder extends Builder {
        public CharSequence content;
        /**
         * When true, every handled button press also dismisses or cancels the popup after its
         * listener has run.
         */
        public boolean dismissOnButton = true;
        public CharSequence negativeText;
        public ButtonClickListener negativeListener;
        public CharSequence positiveText;
        public ButtonClickListener positiveListener;
        /**
         * Run in list order at the end of onPopupCreate, after all standard views are set up.
         */
        public List<BubbleConsumer<DialogPopup>> actions = new ArrayList();
        public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        /**
         * -1 means no placeholder or failure image is set on the icon; any other value is passed
         * to ActivityContentHelper.getDrawable as a resource id.
         */
        public int iconRadius = -1;
        public int gravity;
        public boolean showClose = true;
        /**
         * -1 keeps the layout's input type; any other value is applied to the input field and may
         * switch on password masking.
         */
        public int inputType = -1;
        public int maxLines = 1;
        /**
         * Only matters when the input text is empty: false then disables the positive button.
         */
        public boolean enablePositive = true;
        public CharSequence title;
        /**
         * Sorted in place into ascending order before the list view is set up.
         */
        public List<Integer> selectedItems = new ArrayList();
        /**
         * When null at creation, a LinearLayoutManager is made and stored back here.
         */
        public RecyclerView.LayoutManager layoutManager;


        public int extraFlag = -1;

        /** False when the caller shows the built dialog itself; create() never shows it. */
        public boolean autoShow = true;

        public DialogPopupBuilder(Activity activity) {
            super(activity);
            popupType = "popup_type_dialog";
            conflictStrategy = PopupInterface.ConflictStrategy.SAME_TYPE;
            // -16777216 is opaque black (0xFF000000); the alpha 255 * 0.3 truncates to 76, giving
            // a backdrop about 30% opaque.
            background = new ColorDrawable(-16777216);
            this.background.setAlpha((int) (255 * 0.3));
            inAnimatorCallback = n.dialogInAnimator;
            outAnimatorCallback = ShrinkFadeAnimationHelper.SHRINK_FADE_SECONDARY;
        }


        @Override
        public DialogPopup create() {
            return new DialogPopup(this);
        }


        /**
         * The unchecked cast lets subclass builders chain calls without losing their type; a
         * mismatched T fails with ClassCastException at the call site. activity.getText keeps any
         * styling in the resource string.
         */
        public <T extends DialogPopupBuilder> T setTitleResId(int resId) {
            title = activity.getText(resId);
            return (T) this;
        }

        public <T extends DialogPopupBuilder> T setPositiveTextResId(int res) {
            positiveText = activity.getText(res);
            return (T) this;
        }


        public <T extends DialogPopupBuilder> T setNegativeTextResId(int res) {
            negativeText = activity.getText(res);
            return (T) this;
        }


        public <T extends DialogPopupBuilder> T setContentResId(int res) {
            content = activity.getText(res);
            return (T) this;
        }
    }

    @Override
    public boolean shouldFitSystemWindows() {
        return false;
    }


    /**
     * A resource id of 0 short-circuits to 0f with no resource lookup, so all four icon corner
     * radii below come out as 0.
     */
    public final float getDimensionPx(int radiusDimen) {
        return radiusDimen == 0 ? 0.0f : ActivityContentHelper.getDimension(this.contentView.getResources(), radiusDimen);
    }

    public void updatePositiveEnabled(CharSequence s) {
        TextView positiveTv = (TextView) this.findView(R.id.positive);
        if (positiveTv == null) {
            return;
        }
        // Disabled only when the text is empty and enablePositive is false; for example, empty
        // text with enablePositive true still leaves the button enabled. A layout without a
        // positive view makes this a no-op.
        if ((TextUtils.isEmpty(s)) && !((DialogPopupBuilder) builder).enablePositive) {
            positiveTv.setEnabled(false);
            return;
        }

        ((DialogPopupBuilder) this.builder).getClass();
        positiveTv.setEnabled(true);
    }

    @Override
    public void onPopupDestroy(Bundle state) {
        // Nothing was registered when the layout had no input field.
        if (editText == null) {
            return;
        }
        // LISTENERS.remove drops the map entry and returns the layout listener stored in
        // onPopupCreate, which is then detached from the decor view's observer.
        builder.activity.getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(KeyboardVisibilityUtils.LISTENERS.remove(keyboardListener));
        IBinder windowToken = editText.getWindowToken();
        Handler handler = WidgetUtils.MAIN_HANDLER;
        // A null window token means the field is no longer attached, so there is no keyboard
        // window to hide.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) PopupManager.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Logged first for every click, before any listener runs or the popup is dismissed.
        AutoLogHelper.logViewOnClick(view);
        DialogPopupBuilder builder = (DialogPopupBuilder) this.builder;
        int id = view.getId();
        // The listener runs before the popup is dismissed, so it still acts on an open popup.
        if (id == R.id.positive) {
            ButtonClickListener listener = builder.positiveListener;
            if (listener != null) {
                listener.onButtonClick(this, view);
            }

            ((DialogPopupBuilder) this.builder).getClass();
            ((DialogPopupBuilder) this.builder).getClass();
            ((DialogPopupBuilder) this.builder).getClass();

            if (builder.dismissOnButton) {
                // Only the positive button goes through tryDismiss; negative, extra and close all
                // use cancel.
                this.tryDismiss(4);
            }
        } else if (id == R.id.negative) {
            ButtonClickListener listener = builder.negativeListener;
            if (listener != null) {
                listener.onButtonClick(this, view);
            }

            if (builder.dismissOnButton) {
                this.cancel(3);
            }
        } else if (id == R.id.extra) {
            // The extra and close buttons have no listener of their own; they only cancel when
            // dismissOnButton is set.
            DialogPopupBuilder dialogPopupBuilder = builder;
            dialogPopupBuilder.getClass();

            if (dialogPopupBuilder.dismissOnButton) {
                this.cancel(3);
            }
        } else if (id == R.id.close) {
            DialogPopupBuilder dialogPopupBuilder2 = builder;
            dialogPopupBuilder2.getClass();

            if (dialogPopupBuilder2.dismissOnButton) {
                this.cancel(3);
            }
        }
    }

    @Override
    public void onPopupCreate(Bundle args) {
        TextView titleTv = (TextView) this.findView(com.ralnetra.engine.R.id.title);
        if (titleTv != null) {
            // Builder text overrides the layout. Otherwise the view stays visible only if the
            // layout supplied text.
            if (!TextUtils.isEmpty(((DialogPopupBuilder) builder).title)) {
                titleTv.setText(((DialogPopupBuilder) builder).title);
                titleTv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setVisibility(TextUtils.isEmpty(titleTv.getText()) ? View.GONE : View.VISIBLE);
            }
        }

        TextUtils.isEmpty(((DialogPopupBuilder) builder).title);

        TextView contentTv = (TextView) findView(com.ralnetra.engine.R.id.content);
        if (contentTv != null) {
            if (!TextUtils.isEmpty(((DialogPopupBuilder) builder).content)) {
                contentTv.setText(((DialogPopupBuilder) builder).content);
                // LinkMovementMethod makes link spans in the content clickable.
                contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                contentTv.setVisibility(View.VISIBLE);
            } else {
                contentTv.setVisibility(TextUtils.isEmpty(contentTv.getText()) ? View.GONE : View.VISIBLE);
            }

            int titlePaddingTop = ((DialogPopupBuilder) builder).gravity;
            // The builder's gravity is handed to TextTask, which runs only once the content view
            // has been laid out.
            WidgetUtils.runAfterLayout(contentTv, new TextTask(titlePaddingTop, contentTv, 0));
        }

        TextView detailTv = (TextView) this.findView(R.id.detail);
        if (detailTv != null) {
            ((DialogPopupBuilder) builder).getClass();
            if (!TextUtils.isEmpty(null)) {
                detailTv.setText(null);
                detailTv.setVisibility(View.VISIBLE);
            } else {
                detailTv.setVisibility(TextUtils.isEmpty(detailTv.getText()) ? View.GONE : View.VISIBLE);
            }
        }

        DialogPopupBuilder dialogPopupBuilder = (DialogPopupBuilder) super.builder;
        View dialogButtonOneDivider = this.findView(R.id.first_button_line);
        TextView positiveButton = (TextView) this.findView(R.id.positive);
        if (positiveButton != null) {
            if (!TextUtils.isEmpty(dialogPopupBuilder.positiveText)) {
                positiveButton.setText(dialogPopupBuilder.positiveText);
                positiveButton.setVisibility(View.VISIBLE);
            } else {
                positiveButton.setVisibility(TextUtils.isEmpty(positiveButton.getText()) ? View.GONE : View.VISIBLE);
            }
            // A click listener is attached only to a visible button, so a hidden one never reaches
            // onClick.
            if (positiveButton.getVisibility() == View.VISIBLE) {
                positiveButton.setOnClickListener(this);
            }
        }
        if (dialogButtonOneDivider != null) {
            // The divider mirrors the positive button's visibility, so a layout with this divider
            // must also have a positive button.
            dialogButtonOneDivider.setVisibility(positiveButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
        View dialogButtonTwoDivider = this.findView(R.id.second_button_line);
        TextView negativeButton = (TextView) findView(R.id.negative);
        if (negativeButton != null) {
            if (!TextUtils.isEmpty(dialogPopupBuilder.negativeText)) {
                negativeButton.setText(dialogPopupBuilder.negativeText);
                negativeButton.setVisibility(View.VISIBLE);
            } else {
                negativeButton.setVisibility(TextUtils.isEmpty(negativeButton.getText()) ? View.GONE : View.VISIBLE);
            }
            if (negativeButton.getVisibility() == View.VISIBLE) {
                negativeButton.setOnClickListener(this);
            }
        }
        if (dialogButtonTwoDivider != null) {
            // Same rule for the second divider and the negative button.
            dialogButtonTwoDivider.setVisibility(negativeButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

        View dialogButtonThreeDivider = this.findView(R.id.third_button_line);
        TextView extraButton = (TextView) findView(R.id.extra);
        if (extraButton != null) {
            dialogPopupBuilder.getClass();
            if (!TextUtils.isEmpty(null)) {
                extraButton.setText(null);
            } else {
                // Falls back to the dialog_extra_button string resource for the label.
                extraButton.setText(R.string.dialog_extra_button);
            }

            // Always clickable; its visibility is settled below together with the close button.
            extraButton.setOnClickListener(this);
        }

        // With both an extra button and a close button, the extra button takes the close role.
        View dialogCloseButton = this.findView(R.id.close);
        // Example: with both views present and showClose false, both are hidden; with only a close
        // view, showClose alone decides its visibility.
        if (dialogCloseButton != null && extraButton != null) {
            extraButton.setVisibility(dialogPopupBuilder.showClose ? View.VISIBLE : View.GONE);
            dialogCloseButton.setVisibility(View.GONE);
        } else if (dialogCloseButton != null) {
            dialogCloseButton.setVisibility(dialogPopupBuilder.showClose ? View.VISIBLE : View.GONE);
            dialogCloseButton.setOnClickListener(this);
        }


        if (dialogButtonThreeDivider != null) {
            // The third divider follows the extra button, so the layout must provide the extra
            // button along with it.
            dialogButtonThreeDivider.setVisibility(extraButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

        View iconImageView = this.findView(com.ralnetra.engine.R.id.icon);
        if (iconImageView != null) {
            DialogPopupBuilder popupBuilder = (DialogPopupBuilder) this.builder;
            popupBuilder.getClass();

            if (iconImageView instanceof CompatImageView) {
                CompatImageView imageView = (CompatImageView) iconImageView;


                float radius = this.getDimensionPx(0);
                float topRadius = this.getDimensionPx(0);
                float leftRadius = this.getDimensionPx(0);
                float rightRadius = this.getDimensionPx(0);
                RoundingParams radii = new RoundingParams();
                // The four corner values are all 0 here, so the icon's corners stay square.
                radii.setCornersRadii(radius, topRadius, rightRadius, leftRadius);
                imageView.getHierarchy().setRoundingParams(radii);

                imageView.setCompatScaleType(popupBuilder.scaleType);
                // The same iconRadius value supplies both the placeholder and the failure image.
                if (((DialogPopupBuilder) builder).iconRadius != -1) {
                    GenericDraweeHierarchy hierar = imageView.getHierarchy();
                    int out = 1;
                    int roundInPx = ((DialogPopupBuilder) builder).iconRadius;
                    hierar.setPlaceholderImage(ActivityContentHelper.getDrawable(imageView.getResources(), roundInPx));
                    GenericDraweeHierarchy hierar22 = imageView.getHierarchy();
                    int out2 = 5;
                    int roundInPx2 = ((DialogPopupBuilder) builder).iconRadius;
                    hierar22.setFailureImage(ActivityContentHelper.getDrawable(imageView.getResources(), roundInPx2));
                }

                imageView.getLayoutParams();
                Drawable drawable = imageView.getDrawable();
                // Visible only with a drawable that is not an empty root drawable lacking a controller.
                imageView.setVisibility((drawable != null
                        && (!(drawable instanceof RootDrawable) || imageView.getController() != null)
                        ? 0 : 1) == 0 ? View.VISIBLE : View.GONE);
            }
        }

        this.editText = (EditText) this.findView(R.id.input);
        EditText editText = this.editText;
        if (editText != null) {
            DialogPopupBuilder popupBuilder = (DialogPopupBuilder) this.builder;
            popupBuilder.getClass();

            if (!TextUtils.isEmpty(null)) {
                editText.setHint(null);
            }
            if (!TextUtils.isEmpty(null)) {
                editText.setText(null);
                throw null;
            }

            View clearView = this.findView(R.id.input_clear);
            // maxLines defaults to 1, so the input stays single-line unless the builder raises it.
            editText.setMaxLines(dialogPopupBuilder.maxLines);
            if (dialogPopupBuilder.inputType != -1) {
                editText.setInputType(dialogPopupBuilder.inputType);
                // 128 is the password variation and 224 the web password variation. The variation
                // is compared whole (inputType & 0xff0), so others such as visible password (144)
                // stay readable.
                int variation = dialogPopupBuilder.inputType & 0xff0;
                if (variation == 128 || variation == 224) {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            // The watcher gets this popup, the builder and the clear view.
            editText.addTextChangedListener(new InputTextWatcher(this, dialogPopupBuilder, false, clearView));
            // Kept in the field so onPopupDestroy can find its layout listener.
            this.keyboardListener = new KeyboardTranslationListener(this);
            long delay;
            View dropView;
            Popup.Builder baseBuilder = this.builder;
            // A popup added to its own window watches its root layout and passes 100L as the
            // keyboard task delay; otherwise the activity's decor view is watched with a delay of
            // 0.
            if (baseBuilder.addToWindow) {
                dropView = this.rootLayout;
                delay = 100L;
            } else {
                delay = 0;
                dropView = baseBuilder.activity.getWindow().getDecorView();
            }
            // Each keyboard listener gets at most one global layout listener.
            KeyboardVisibilityUtils.OnKeyboardVisibilityListener listener = this.keyboardListener;
            WeakHashMap<KeyboardVisibilityUtils.OnKeyboardVisibilityListener, ViewTreeObserver.OnGlobalLayoutListener> listeners = KeyboardVisibilityUtils.LISTENERS;
            if (listeners.get(listener) == null) {
                // The view and the keyboard listener are held weakly and the map has weak keys, so
                // this registration keeps neither of them alive.
                WeakReference<View> viewReference = new WeakReference<>(dropView);
                WeakReference<KeyboardVisibilityUtils.OnKeyboardVisibilityListener> listenerReference = new WeakReference<>(listener);
                KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(viewReference, listenerReference);
                dropView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                listeners.put(listener, layoutListener);
            }
            // Runs once the input field has been laid out, with the delay chosen above.
            WidgetUtils.runAfterLayout(this.editText, new DelayedShowKeyboardTask(this, delay));
        }

        RecyclerView recyclerView = (RecyclerView) this.findView(R.id.recycler_view);
        if (recyclerView != null) {
            DialogPopupBuilder popupBuilder = (DialogPopupBuilder) this.builder;
            if (popupBuilder.layoutManager != null) {
                recyclerView.setLayoutManager(popupBuilder.layoutManager);
            } else {
                LinearLayoutManager manager = new LinearLayoutManager(builder.activity);
                popupBuilder.layoutManager = manager;
                recyclerView.setLayoutManager(manager);
            }

            // Integer natural order, e.g. [5, 1, 3] becomes [1, 3, 5]; the builder's own list is
            // reordered.
            Collections.sort(popupBuilder.selectedItems);
            // The adapter is cleared here, and further list work is left to GameReadyChecker,
            // which runs after the RecyclerView is laid out.
            recyclerView.setAdapter(null);
            GameReadyChecker recyclerTask = new GameReadyChecker(popupBuilder, recyclerView, 3);
            WidgetUtils.runAfterLayout(recyclerView, recyclerTask);
        }

        // Actions run last, so they see and can change every view set up above;
        // DialogPopupUtil.applyStyle adds one of them.
        for (BubbleConsumer<DialogPopup> action : ((DialogPopupBuilder) builder).actions) {
            action.apply(this);
        }


    }

}
