/*
 * Bottom-sheet popup configured by a SheetBuilder. onPopupCreate reads the inflated layout and
 * shows or hides the bold title, title, spacer, title line and title container depending on which
 * texts exist. It then sets up the bottom button and the RecyclerView with the builder's adapter,
 * and runs the builder's decorations last. A button click can dismiss the sheet before forwarding
 * to the builder's SheetClickListener. The hasTitle flag set during title setup decides whether
 * the title line and container appear and whether the list clips its own corners.
 */
package popup.sheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.PopupAnimation;
import app.bundle.ExperimentHelper;
import app.bundle.ResourceLoadInfo;
import app.util7.ActivityContentHelper;
import app.util7.ResourceUtils;
import bubble.BubbleConsumer;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import divider.DrawableDividerDecoration;
import res.ColorResources;

import java.util.ArrayList;
import java.util.List;

public class SheetDialog extends Popup implements View.OnClickListener {
    /**
     * Becomes true once either title view is shown; while it stays false, the list gets a rounded
     * clip.
     */
    public boolean hasTitle;

    public SheetDialog(SheetBuilder builder) {
        super(builder);
    }

    @Override
    public boolean shouldFitSystemWindows() {
        return false;
    }

    @Override
    public void onClick(View v) {
        AutoLogHelper.logViewOnClick(v);
        SheetBuilder sheetBuilder = (SheetBuilder) builder;
        // Only the bottom button is handled, since it is the only view this dialog registers
        // itself on.
        if (v.getId() == R.id.tv_button) {
            if (sheetBuilder.dismissOnClick) {
                cancel(3);
            }

            // The listener runs after cancel, so it is still called when the sheet dismisses on
            // click.
            SheetClickListener listener = sheetBuilder.clickListener;
            if (listener != null) {
                listener.onClick(this, v);
            }
        }

    }

    @Override
    public void onPopupCreate(Bundle savedInstanceState) {
        // The builder carries no bold title text, so only text set in the layout can show it
        TextView boldTitleView = (TextView) findView(R.id.tv_title_bold);
        if (boldTitleView != null) {
            // Because TextUtils.isEmpty(null) is true, the outcome depends only on the layout's
            // own text: the view is hidden when that text is empty and shown in bold otherwise.
            if (TextUtils.isEmpty(null) && TextUtils.isEmpty(boldTitleView.getText())) {
                boldTitleView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(null)) {
                    boldTitleView.setText(null);
                }

                boldTitleView.getPaint().setFakeBoldText(true);
                boldTitleView.setVisibility(View.VISIBLE);
                this.hasTitle = true;
            }
        }

        SheetBuilder sheetBuilder = (SheetBuilder) builder;
        TextView titleView = (TextView) findView(R.id.tv_title);
        if (titleView != null) {
            // A title from the builder takes priority over layout text; the view is hidden only
            // when both are empty.
            if (TextUtils.isEmpty(sheetBuilder.title) && TextUtils.isEmpty(titleView.getText())) {
                titleView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(sheetBuilder.title)) {
                    titleView.setText(sheetBuilder.title);
                }

                titleView.setVisibility(View.VISIBLE);
                this.hasTitle = true;
            }
        }

        View titleSpace = findView(R.id.title_space);
        if (titleSpace != null) {
            TextView boldTitle = (TextView) findView(R.id.tv_title_bold);
            TextView title = (TextView) findView(R.id.tv_title);
            // The spacer appears only when both titles are visible, to separate them.
            boolean bothTitlesVisible = boldTitle != null && boldTitle.getVisibility() == View.VISIBLE && title != null && title.getVisibility() == View.VISIBLE;
            titleSpace.setVisibility(bothTitlesVisible ? View.VISIBLE : View.GONE);
        }

        View titleLine = findView(R.id.v_title_line);
        if (titleLine != null) {
            titleLine.setVisibility(this.hasTitle ? View.VISIBLE : View.GONE);
        }

        View titleContainer = findView(R.id.container_title);
        if (titleContainer != null) {
            titleContainer.setVisibility(this.hasTitle ? View.VISIBLE : View.GONE);
        }

        TextView buttonView = (TextView) findView(R.id.tv_button);
        if (buttonView != null) {
            // Builder text replaces the layout text. Without builder text, the button stays
            // visible only if the layout gave it text.
            if (!TextUtils.isEmpty(sheetBuilder.buttonText)) {
                buttonView.setText(sheetBuilder.buttonText);
                buttonView.setVisibility(View.VISIBLE);
            } else {
                buttonView.setVisibility(!TextUtils.isEmpty(buttonView.getText()) ? View.VISIBLE : View.GONE);
            }

            // The click handler is attached only to a visible button.
            if (buttonView.getVisibility() == View.VISIBLE) {
                buttonView.setOnClickListener(this);
            }

            buttonView.getPaint().setFakeBoldText(true);
        }

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        if (recyclerView != null) {
            Activity activity = builder.activity;
            // LinearLayoutManager defaults to a vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(sheetBuilder.adapter);
            // The divider is a 0.5 dp rectangle filled with sheet_divider_line and drawn through
            // DrawableDividerDecoration.
            if (sheetBuilder.useDivider) {
                ShapeDrawable divider = new ShapeDrawable(new RectShape());
                divider.getPaint().setColor(ColorResources.getColor(recyclerView.getContext(), R.color.sheet_divider_line));
                divider.setIntrinsicHeight(ResourceUtils.dpToPx(0.5F));
                recyclerView.addItemDecoration(new DrawableDividerDecoration(divider));
            }

            // When a title sits above the list, the list is not the top edge of the sheet, so only
            // untitled sheets get the rounded clip, with both radii taken from
            // sheet_corner_radius.
            if (!this.hasTitle) {
                Context context = recyclerView.getContext();
                float topRadius = ActivityContentHelper.getDimension(context.getResources(), R.dimen.sheet_corner_radius);
                Context context1 = recyclerView.getContext();
                float bottomRadius = ActivityContentHelper.getDimension(context1.getResources(), R.dimen.sheet_corner_radius);
                recyclerView.addItemDecoration(new RoundedClipItemDecoration(recyclerView, topRadius, bottomRadius));
            }
        }

        // Decorations run after all setup, so they can override any view state set above.
        for (BubbleConsumer<SheetDialog> decoration : ((SheetBuilder) builder).decorations) {
            decoration.apply(this);
        }

    }

    public static class SheetBuilder extends Popup.Builder {
        public SheetIndexedClickListener indexedClickListener;
        public SheetClickListener clickListener;
        public SheetDialog dialog;
        public CharSequence title;
        public CharSequence buttonText;
        public List<SheetItem> items;
        public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
        /**
         * True by default, so a button click closes the sheet unless the caller turns this off.
         */
        public boolean dismissOnClick = true;
        public List<BubbleConsumer<SheetDialog>> decorations = new ArrayList<>();
        /**
         * Starts at -1.
         */
        public int index = -1;
        public boolean useDivider = true;
        /** The row layout for an adapter that inflates its rows itself. */
        public int layoutRes;

        @Override
        public Popup create() {
            // Stores the new dialog in this builder as well as returning it.
            return dialog = new SheetDialog(this);
        }

        public SheetBuilder(Activity context) {
            super(context);
            popupType = "popup_type_dialog";
            conflictStrategy = PopupInterface.ConflictStrategy.SAME_TYPE;
            (background = new ColorDrawable(-16777216)).setAlpha(76);
            ExperimentHelper inAnimation = ExperimentHelper.INSTANCE;
            // The enter and exit animations wrap the shared ExperimentHelper and ResourceLoadInfo
            // instances in PopupAnimation.
            inAnimatorCallback = new PopupAnimation(inAnimation);
            ResourceLoadInfo outAnimation = ResourceLoadInfo.INSTANCE;
            outAnimatorCallback = new PopupAnimation(outAnimation);
        }
    }
}
