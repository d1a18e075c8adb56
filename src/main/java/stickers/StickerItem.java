/*
 * Gson-mapped sticker entry that also carries local flags. Identity is the id alone: equals and
 * hashCode compare only mId, so two items with the same id but different URLs are equal. Ids from
 * 0 to 10000 inclusive mark default images.
 */
package stickers;

import com.google.common.base.Objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickerItem implements Serializable {
    //对应json串中的键要保持一致 不能随意修改此bean

    @SerializedName("id")
    public long mId;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("site")
    public long mSite;

    @SerializedName("addSource")
    public int mAddSource;

    @SerializedName("size")
    public long mSize;

    @SerializedName("name")
    public String mName;

    @SerializedName("seqNo")
    public int mSeqNo;

    @SerializedName("height")
    public int mHeight;

    @SerializedName("width")
    public int mWidth;

    @SerializedName("addTime")
    public String mAddTime;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("type")
    public String mType;

    /**
     * This field has no SerializedName, so Gson matches it by the field name itself.
     */
    public boolean mIsSuccess;

    public boolean mIsFailure;

    /**
     * 此贴纸的索引
     */
    public int mPosition;

    /**
     * 是否来源于图片库
     */
    public boolean isGalleryEntry;

    @Override
    public int hashCode() {
        // Consistent with equals, which also uses only mId.
        return Objects.hashCode(mId);
    }

    public boolean isDefaultImage() {
        return mId >= 0 && mId <= 10000L;
    }

    //校验id是否为数字
    public static boolean checkId(String id) {
        // Any parse failure, including null or out-of-range input, returns false; for example,
        // "12a" gives false and "42" gives true.
        try {
            Long.parseLong(id);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Non-numeric ids return false; for example, "500" gives true, "20000" gives false and "-1"
     * gives false.
     */
    public static boolean isGifDefaultImage(String id) {
        long mId;
        if (checkId(id)) {
            mId = Long.parseLong(id);
        } else {
            return false;
        }
        // 默认图从0开始 大于一定量的为sticker
        return mId >= 0 && mId <= 10000L;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals a StickerItem.
        if (obj == null || StickerItem.class != obj.getClass()) {
            return false;
        }
        StickerItem other = (StickerItem) obj;
        return mId == other.mId;
    }
}
