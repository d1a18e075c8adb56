/*
 * Four row states, each giving a text color and whether the row accepts clicks. Colors are read
 * from the shared SheetStyle returned by SheetStyle.holder.get(), so they reflect any theme
 * overrides that style loaded. Only Disable refuses clicks.
 */
package popup.sheet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SheetItemStatus {
    Highlight(null) {
        @Override
        public int getItemTextColor() {
            // The first call to holder.get() builds the SheetStyle, including its theme lookup.
            return SheetStyle.holder.get().highlightTextColor;
        }

        @Override
        public boolean isEnableClick() {
            return true;
        }
    },
    Disable(null) {
        @Override
        public int getItemTextColor() {
            return SheetStyle.holder.get().disableTextColor;
        }

        @Override
        public boolean isEnableClick() {
            return false;
        }
    },
    Enable(null) {
        @Override
        public int getItemTextColor() {
            return SheetStyle.holder.get().enableTextColor;
        }

        @Override
        public boolean isEnableClick() {
            return true;
        }
    },
    Primary(null) {
        @Override
        public int getItemTextColor() {
            return SheetStyle.holder.get().primaryTextColor;
        }

        @Override
        public boolean isEnableClick() {
            return true;
        }
    };

    SheetItemStatus() {
    }

    SheetItemStatus(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns a color resource id, not a resolved color, because SheetStyle stores R.color ids.
     */
    public abstract int getItemTextColor();

    public abstract boolean isEnableClick();
}
