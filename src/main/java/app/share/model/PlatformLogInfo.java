/*
 * Holds the logged fields of one share platform entry: its log name, grid row and column, red-dot
 * flag and tips. The ShareTarget constructor copies these from the target, while the name-only
 * constructor sets showRedDot to false and tips to null. equals, hashCode and toString cover all
 * five fields and handle nulls, so instances compare by value and work as hash keys.
 */
package app.share.model;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformLogInfo {

    public final String platformName;

    /**
     * The field is boxed, but both constructors take an int, so row and column are never null when
     * built through them.
     */
    public final Integer row;

    public final Integer column;

    public final Boolean showRedDot;

    public final ShareModel.Tips tips;

    public PlatformLogInfo(ShareTarget target, int row, int column) {
        this.platformName = target.getLogName();
        this.row = row;
        this.column = column;
        this.showRedDot = target.isShowRedDot();
        this.tips = target.tips;
    }

    /**
     * Used for entries without a ShareTarget, so there is never a red dot or tips.
     */
    public PlatformLogInfo(String platformName, int row, int column) {
        this.platformName = platformName;
        this.row = row;
        this.column = column;
        this.showRedDot = Boolean.FALSE;
        this.tips = null;
    }

    /**
     * Fields are compared with Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * uses equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlatformLogInfo)) {
            return false;
        }

        PlatformLogInfo that = (PlatformLogInfo) o;

        if (!Intrinsics.areEqual(this.platformName, that.platformName)) return false;
        if (!Intrinsics.areEqual(this.row, that.row)) return false;
        if (!Intrinsics.areEqual(this.column, that.column)) return false;
        if (!Intrinsics.areEqual(this.showRedDot, that.showRedDot)) return false;
        if (!Intrinsics.areEqual(this.tips, that.tips)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order with multiplier 31 and counts null as 0, so objects
        // that are equal always hash alike.
        int result = platformName == null ? 0 : platformName.hashCode();
        result = 31 * result + (row == null ? 0 : row.hashCode());
        result = 31 * result + (column == null ? 0 : column.hashCode());
        result = 31 * result + (showRedDot == null ? 0 : showRedDot.hashCode());
        result = 31 * result + (tips == null ? 0 : tips.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Output looks like PlatformLogInfo(platformName=x, row=0, column=2, showRedDot=false,
        // tips=null).
        return new StringBuilder("PlatformLogInfo(platformName=").append(platformName).append(", row=").append(row).append(", column=").append(column).append(", showRedDot=").append(showRedDot).append(", tips=").append(tips).append(')').toString();
    }

}
