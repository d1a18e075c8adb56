/*
 * Holds fifteen boolean flags, each named for a live-room feature to disable. Gson fills them from
 * JSON through the SerializedName keys, and the object moves between Android components as a
 * Parcelable. The no-argument constructor passes all fifteen as false to the full constructor.
 * writeToParcel and LiveBizLimitsCreator.createFromParcel must write and read the flags in the
 * same fixed order, one int per flag, or a round trip restores them to the wrong fields. equals,
 * hashCode and toString each cover the same fifteen fields, so a flag added to one must be added
 * to all of them.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LiveBizLimits implements Parcelable {
    /**
     * Android's Parcel machinery finds this by reflection under the exact name CREATOR, so it must
     * stay public, static and named this way.
     */
    public static final Parcelable.Creator<LiveBizLimits> CREATOR = new LiveBizLimitsCreator();

    /**
     * 礼物面板是否禁用
     */
    @SerializedName("disableGiftPanel")
    private boolean disableGiftPanel;

    /**
     * 免费礼物挂件是否禁用
     */
    @SerializedName("disableFreeGiftPendant")
    private boolean disableFreeGiftPendant;

    /**
     * banner是否禁用
     */
    @SerializedName("disableBanner")
    private boolean disableBanner;

    /**
     * 幸运抽奖是否禁用
     */
    @SerializedName("disableLuckyBox")
    private boolean disableLuckyBox;

    /**
     * 开宝箱是否禁用
     */
    @SerializedName("disableTreasureBox")
    private boolean disableTreasureBox;

    /**
     * 裂变任务是否禁用
     */
    @SerializedName("disableFissionTask")
    private boolean disableFissionTask;

    /**
     * Gson matches the key string and not the field name, so renaming this field alone keeps JSON
     * mapping intact, while changing the key string does not.
     */
    @SerializedName("disableInticateGuide")
    private boolean disableInticateGuide;

    @SerializedName("disableTractionGuide")
    private boolean disableTractionGuide;

    @SerializedName("disableInformGuide")
    private boolean disableInformGuide;

    /**
     * 购物车是否禁用
     */
    @SerializedName("disableCart")
    private boolean disableCart;

    /**
     * 购物车气泡是否禁用
     */
    @SerializedName("disableCartPop")
    private boolean disableCartPop;

    /**
     * 爆卖是否禁用
     */
    @SerializedName("disableHotSell")
    private boolean disableHotSell;

    /**
     * 公告牌是否禁用
     */
    @SerializedName("disableBulletinBoard")
    private boolean disableBulletinBoard;

    /**
     * 送礼激励是否禁用
     */
    @SerializedName("disableGiftIncentive")
    private boolean disableGiftIncentive;

    /**
     * 火箭卡片是否禁用
     */
    @SerializedName("disableRocketCard")
    private boolean disableRocketCard;

    /**
     * Every flag starts false. When Gson builds the object through this no-argument constructor,
     * keys absent from the JSON leave their flags false.
     */
    public LiveBizLimits() {
        this( false, false, false, false,
                false, false, false, false,
                false, false, false, false,
                false, false, false);
    }

    /**
     * Parameters are positional and follow the parcel order. createFromParcel passes fifteen reads
     * straight in, so swapping two parameters here silently swaps two flags after a round trip.
     */
    public LiveBizLimits(boolean disableGiftPanel, boolean disableFreeGiftPendant, boolean disableBanner, boolean disableLuckyBox, boolean disableTreasureBox, boolean disableFissionTask, boolean disableInticateGuide, boolean disableTractionGuide, boolean disableInformGuide, boolean disableCart, boolean disableCartpop, boolean disableHotsell, boolean disableBulletinboard, boolean disableGiftincentive, boolean disableRocketcard) {
        this.disableGiftPanel = disableGiftPanel;
        this.disableFreeGiftPendant = disableFreeGiftPendant;
        this.disableBanner = disableBanner;
        this.disableLuckyBox = disableLuckyBox;
        this.disableTreasureBox = disableTreasureBox;
        this.disableFissionTask = disableFissionTask;
        this.disableInticateGuide = disableInticateGuide;
        this.disableTractionGuide = disableTractionGuide;
        this.disableInformGuide = disableInformGuide;
        this.disableCart = disableCart;
        this.disableCartPop = disableCartpop;
        this.disableHotSell = disableHotsell;
        this.disableBulletinBoard = disableBulletinboard;
        this.disableGiftIncentive = disableGiftincentive;
        this.disableRocketCard = disableRocketcard;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes a whole int, 1 for true and 0 for false. The reader turns any nonzero
        // int into true.
        dest.writeInt(this.disableGiftPanel ? 1 : 0);
        dest.writeInt(this.disableFreeGiftPendant ? 1 : 0);
        dest.writeInt(this.disableBanner ? 1 : 0);
        dest.writeInt(this.disableLuckyBox ? 1 : 0);
        dest.writeInt(this.disableTreasureBox ? 1 : 0);
        dest.writeInt(this.disableFissionTask ? 1 : 0);
        dest.writeInt(this.disableInticateGuide ? 1 : 0);
        dest.writeInt(this.disableTractionGuide ? 1 : 0);
        dest.writeInt(this.disableInformGuide ? 1 : 0);
        dest.writeInt(this.disableCart ? 1 : 0);
        dest.writeInt(this.disableCartPop ? 1 : 0);
        dest.writeInt(this.disableHotSell ? 1 : 0);
        dest.writeInt(this.disableBulletinBoard ? 1 : 0);
        dest.writeInt(this.disableGiftIncentive ? 1 : 0);
        dest.writeInt(this.disableRocketCard ? 1 : 0);
    }

    @Override
    public int hashCode() {
        // Folds the flags in field order with the multiply-by-31 step, wrapping on int overflow.
        // If only disableRocketCard is true the result is 1. If only the ninth flag,
        // disableInformGuide, is true, six more multiplications give 31^6 = 887503681.
        int result = this.disableGiftPanel ? 1 : 0;
        result = 31 * result + (this.disableFreeGiftPendant ? 1 : 0);
        result = 31 * result + (this.disableBanner ? 1 : 0);
        result = 31 * result + (this.disableLuckyBox ? 1 : 0);
        result = 31 * result + (this.disableTreasureBox ? 1 : 0);
        result = 31 * result + (this.disableFissionTask ? 1 : 0);
        result = 31 * result + (this.disableInticateGuide ? 1 : 0);
        result = 31 * result + (this.disableTractionGuide ? 1 : 0);
        result = 31 * result + (this.disableInformGuide ? 1 : 0);
        result = 31 * result + (this.disableCart ? 1 : 0);
        result = 31 * result + (this.disableCartPop ? 1 : 0);
        result = 31 * result + (this.disableHotSell ? 1 : 0);
        result = 31 * result + (this.disableBulletinBoard ? 1 : 0);
        result = 31 * result + (this.disableGiftIncentive ? 1 : 0);
        result = 31 * result + (this.disableRocketCard ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // An identity match returns at once without checking the fields.
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types, and the class is final, so no subclass can
        // break symmetry.
        if (!(other instanceof LiveBizLimits)) {
            return false;
        }
        LiveBizLimits that = (LiveBizLimits) other;
        // Compares flags one by one in field order and returns false at the first difference.
        if (this.disableGiftPanel != that.disableGiftPanel) {
            return false;
        }
        if (this.disableFreeGiftPendant != that.disableFreeGiftPendant) {
            return false;
        }
        if (this.disableBanner != that.disableBanner) {
            return false;
        }
        if (this.disableLuckyBox != that.disableLuckyBox) {
            return false;
        }
        if (this.disableTreasureBox != that.disableTreasureBox) {
            return false;
        }
        if (this.disableFissionTask != that.disableFissionTask) {
            return false;
        }
        if (this.disableInticateGuide != that.disableInticateGuide) {
            return false;
        }
        if (this.disableTractionGuide != that.disableTractionGuide) {
            return false;
        }
        if (this.disableInformGuide != that.disableInformGuide) {
            return false;
        }
        if (this.disableCart != that.disableCart) {
            return false;
        }
        if (this.disableCartPop != that.disableCartPop) {
            return false;
        }
        if (this.disableHotSell != that.disableHotSell) {
            return false;
        }
        if (this.disableBulletinBoard != that.disableBulletinBoard) {
            return false;
        }
        if (this.disableGiftIncentive != that.disableGiftIncentive) {
            return false;
        }
        if (this.disableRocketCard != that.disableRocketCard) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The builder stops at the last label. The final flag and the closing ')' are passed
        // separately to q_2.appendAndBuild, and its return value becomes the string.
        return androidx.recyclerview.widget.q_2.appendAndBuild(new StringBuilder("LiveBizLimits(disableGiftPanel=")
                .append(this.disableGiftPanel)
                .append(", disableFreeGiftPendant=").append(this.disableFreeGiftPendant)
                .append(", disableBanner=").append(this.disableBanner)
                .append(", disableLuckyBox=").append(this.disableLuckyBox)
                .append(", disableTreasureBox=").append(this.disableTreasureBox)
                .append(", disableFissionTask=").append(this.disableFissionTask)
                .append(", disableInticateGuide=").append(this.disableInticateGuide)
                .append(", disableTractionGuide=").append(this.disableTractionGuide)
                .append(", disableInformGuide=").append(this.disableInformGuide)
                .append(", disableCart=").append(this.disableCart)
                .append(", disableCartPop=").append(this.disableCartPop)
                .append(", disableHotSell=").append(this.disableHotSell)
                .append(", disableBulletinBoard=").append(this.disableBulletinBoard)
                .append(", disableGiftIncentive=").append(this.disableGiftIncentive)
                .append(", disableRocketCard="), this.disableRocketCard, ')');
    }

    /**
     * Implements the raw Parcelable.Creator, so its methods return Object. The typed CREATOR field
     * is what gives callers a LiveBizLimits.
     */
    public static final class LiveBizLimitsCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            // The array has the requested length, holds only nulls and is typed LiveBizLimits[],
            // so typed parcel array reads can store into it.
            return new LiveBizLimits[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each readInt takes the next int in the
            // order writeToParcel wrote it. Any nonzero value, not only 1, becomes true.
            return new LiveBizLimits(in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0,in.readInt() != 0);
        }
    }


}
