/*
 * Gson-mapped goods record whose fields follow the serialized names; updateBy refreshes one
 * instance from another, and getCoverUrl picks a single cover image.
 */
package goods;

import com.velbeno.utility.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo implements Serializable {

    @SerializedName("activeStatus")
    public int mActiveStatus;

    @SerializedName("currency")
    public String mCurrency;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("detailUrl")
    public String mDetailUrl;

    @SerializedName("display")
    public boolean mDisplay;

    @SerializedName("displayItemPrice")
    public String mDisplayItemPrice;

    @SerializedName("displayMarketPrice")
    public String mDisplayMarketPrice;

    @SerializedName("imageUrl")
    public String mImageUrl;

    @SerializedName("imageUrls")
    public String[] mImageUrls;

    @SerializedName("itemId")
    public String mItemId;

    @SerializedName("itemPrice")
    public String mItemPrice;

    @SerializedName("marketPrice")
    public String mMarketPrice;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("type")
    public String mType;

    /**
     * Copies every field except mDescription and mType; the image array is assigned by reference,
     * so both records then share one array. mDetailUrl is overwritten only when the source value
     * is non-empty, so a missing URL keeps the old one.
     */
    public void updateBy(GoodsInfo source) {
        this.mItemId = source.mItemId;
        this.mTitle = source.mTitle;
        this.mImageUrl = source.mImageUrl;
        this.mImageUrls = source.mImageUrls;
        this.mItemPrice = source.mItemPrice;
        this.mMarketPrice = source.mMarketPrice;
        this.mDisplayItemPrice = source.mDisplayItemPrice;
        this.mDisplayMarketPrice = source.mDisplayMarketPrice;
        this.mCurrency = source.mCurrency;
        this.mActiveStatus = source.mActiveStatus;
        this.mDisplay = source.mDisplay;
        if (!TextUtils.isEmpty(source.mDetailUrl)) {
            this.mDetailUrl = source.mDetailUrl;
        }
    }

    /**
     * Prefers mImageUrl, otherwise the first entry of mImageUrls; with mImageUrl empty and
     * mImageUrls {"", "b"} the result is null, since only the first entry is checked.
     */
    public String getCoverUrl() {
        if (!TextUtils.isEmpty(this.mImageUrl)) {
            return this.mImageUrl;
        }
        String[] imageUrls = this.mImageUrls;
        if (imageUrls == null || imageUrls.length <= 0 || TextUtils.isEmpty(imageUrls[0])) {
            return null;
        }
        return this.mImageUrls[0];
    }
}
