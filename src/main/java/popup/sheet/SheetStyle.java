/*
 * Lazily built singleton holding resource ids for sheet colors, dimensions and icons, plus a
 * divider flag. The constructor starts from built-in defaults. If ThemeRegistry finds a theme for
 * SheetDialog, that theme's SHEET attributes override the defaults attribute by attribute.
 * Holder.get() creates the instance on first use under a lock and returns the same object
 * afterwards; SheetItemStatus reads its text colors from it.
 */
package popup.sheet;

import android.content.res.TypedArray;

import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;
import app.res.Styleable;
import theme.ThemeRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SheetStyle {
    /**
     * Created lazily by Holder.get().
     */
    public static SheetStyle instance;
    public static final SheetStyle.Holder holder = new SheetStyle.Holder(null);
    /**
     * Field initializers run before the constructor body, so themeId is set in time for the check
     * below; -1 skips all theme overrides.
     */
    public final int themeId = ThemeRegistry.INSTANCE.findThemeId(SheetDialog.class.getName());
    public int titleTextSize;
    public int contentTextSize;
    public int paddingTop;
    public int paddingBottom;
    public int paddingStart;
    public int itemSpacing;
    public int itemHeight;
    public int backgroundColor;
    public int dividerColor;
    public int enableTextColor;
    public int highlightTextColor;
    public int disableTextColor;
    public int primaryTextColor;
    public int iconColor;
    public int titleColor;
    public int buttonColor;
    public int pressedColor;
    public int dimColor;
    public boolean showDivider;
    /**
     * -1 means no icon unless the theme supplies one.
     */
    public int leftIconRes;
    public int rightIconRes;
    public int closeIconRes;

    public SheetStyle(DefaultConstructorMarker marker) {
        this.titleColor = R.color.sheet_primary_text;
        this.backgroundColor = R.color.sheet_background;
        this.dividerColor = R.color.sheet_divider;
        this.enableTextColor = R.color.sheet_enable_text;
        this.highlightTextColor = R.color.sheet_highlight_text;
        this.disableTextColor = R.color.sheet_disable_text;
        this.primaryTextColor = R.color.sheet_primary_text;
        this.iconColor = R.color.sheet_icon;
        this.buttonColor = R.color.sheet_button_text;
        this.pressedColor = R.color.sheet_pressed;
        this.dimColor = R.color.sheet_dim;
        // Size and spacing fields hold dimension resource ids, not pixel values.
        this.titleTextSize = R.dimen.sheet_title_text_size;
        this.contentTextSize = R.dimen.sheet_content_text_size;
        this.paddingTop = R.dimen.sheet_spacing;
        this.paddingBottom = R.dimen.sheet_spacing;
        this.paddingStart = R.dimen.sheet_spacing;
        this.itemSpacing = R.dimen.sheet_corner_radius;
        this.itemHeight = R.dimen.sheet_spacing;
        this.showDivider = true;
        this.leftIconRes = -1;
        this.rightIconRes = -1;
        this.closeIconRes = -1;
        if (this.themeId != -1) {
            // Reads through the application context, so AppContextHolder.appContext must be set
            // before the first get().
            TypedArray array = AppContextHolder.appContext.obtainStyledAttributes(this.themeId, Styleable.SHEET);
            // Each getResourceId call keeps the current default when the theme leaves that
            // attribute unset; the numbers are indices into Styleable.SHEET.
            this.titleTextSize = array.getResourceId(13, this.titleTextSize);
            this.contentTextSize = array.getResourceId(6, this.contentTextSize);
            this.paddingTop = array.getResourceId(2, this.paddingTop);
            this.paddingBottom = array.getResourceId(1, this.paddingBottom);
            this.paddingStart = array.getResourceId(3, this.paddingStart);
            this.itemSpacing = array.getResourceId(16, this.itemSpacing);
            this.itemHeight = array.getResourceId(15, this.itemHeight);
            this.backgroundColor = array.getResourceId(18, this.backgroundColor);
            this.dividerColor = array.getResourceId(20, this.dividerColor);
            this.enableTextColor = array.getResourceId(12, this.enableTextColor);
            this.highlightTextColor = array.getResourceId(9, this.highlightTextColor);
            this.disableTextColor = array.getResourceId(8, this.disableTextColor);
            this.primaryTextColor = array.getResourceId(11, this.primaryTextColor);
            this.iconColor = array.getResourceId(0, this.iconColor);
            this.titleColor = array.getResourceId(14, this.titleColor);
            this.buttonColor = array.getResourceId(5, this.buttonColor);
            this.pressedColor = array.getResourceId(7, this.pressedColor);
            this.dimColor = array.getResourceId(10, this.dimColor);
            // The divider setting is a boolean attribute, so it is read with getBoolean and
            // defaults to true.
            this.showDivider = array.getBoolean(17, this.showDivider);
            this.leftIconRes = array.getResourceId(19, this.leftIconRes);
            this.rightIconRes = array.getResourceId(21, this.rightIconRes);
            this.closeIconRes = array.getResourceId(4, this.closeIconRes);
            // The TypedArray is recycled only after every attribute has been read.
            array.recycle();
        }

    }

    public static final class Holder {
        /**
         * Synchronizing on the single static Holder means concurrent first calls still create only
         * one instance.
         */
        public final synchronized SheetStyle get() {
            if (SheetStyle.instance == null) {
                SheetStyle.instance = new SheetStyle(null);
            }

            SheetStyle style = SheetStyle.instance;
            return style;
        }

        public Holder(DefaultConstructorMarker marker) {
        }
    }
}
